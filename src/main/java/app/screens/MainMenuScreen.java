/*
 * Builds the start menu once in the constructor: a logo near the top, a bottom-anchored column of
 * three text buttons and a lower row of three icon buttons. Each button starts the shared
 * fade-out, and when the menu table's fade completes, the game object starts or continues a
 * session or opens another screen. updateLabels sets the button texts from the current variant and
 * decides whether the continue button shows. The back action ends the application.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import cardgame.CardGame;

/**
 * Main menu: Logo + action buttons, and a bottom row with Settings, Stats and Feedback.
 */
public class MainMenuScreen extends BaseMenuScreen {

    private final Table menuTable;
    private final Image logoImage;
    private final TextButton newGameButton;
    private final TextButton continueButton;
    private final TextButton rulesButton;
    private final Table bottomTable;

    public MainMenuScreen(CardGame game) {
        super(game);

        // Logo
        Texture logo = new Texture(Gdx.files.internal("logo.png"));
        logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        logoImage = new Image();
        // define size bounds
        logoImage.setBounds(0.0F, 0.0F, 512.0F, 512.0F);
        // place into stage
        logoImage.setPosition(stage.getWidth() / 2.0F - 256.0F, stage.getHeight() - 512.0F);
        // set image
        logoImage.setDrawable(new TextureRegionDrawable(new TextureRegion(logo)));
        stage.addActor(logoImage);

        // Menu buttons
        menuTable = new Table();
        // The table fills the stage and stacks its rows 100 units above the bottom edge.
        menuTable.bottom().padBottom(100.0F);
        menuTable.setFillParent(true);
        stage.addActor(menuTable);

        newGameButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.newGame();
                    }
                });
            }
        });
        // Each cell is sized to its button's own width and height, so the table does not stretch
        // the buttons.
        menuTable.add(newGameButton).size(newGameButton.getWidth(), newGameButton.getHeight());
        menuTable.row();

        continueButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.continueGame();
                    }
                });
            }
        });
        menuTable.add(continueButton).size(continueButton.getWidth(), continueButton.getHeight());
        menuTable.row();

        rulesButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.RULES);
                    }
                });
            }
        });
        menuTable.add(rulesButton).size(rulesButton.getWidth(), rulesButton.getHeight());
        menuTable.row();

        // Packing after all rows are added sizes the table to its content.
        menuTable.pack();

        // Bottom row: Settings / Stats / Feedback icons
        bottomTable = new Table();
        bottomTable.bottom();
        bottomTable.padBottom(50.0F);
        // The row spans the full scale width, so the expanded cells can push the help icon to the
        // right edge.
        bottomTable.setWidth(this.game.getScale());
        stage.addActor(bottomTable);

        bottomTable.add(createSettingsButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        })).left().padLeft(50.0F);

        // Stats sits at the left of an expanding cell, and the help cell expands too. The spare
        // width is shared between them, leaving the settings icon at the far left and the help
        // icon at the far right.
        bottomTable.add(createStatsButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.STATS);
                    }
                });
            }
        })).left().expandX();

        bottomTable.add(createHelpButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.FEEDBACK);
                    }
                });
            }
        })).right().padRight(50.0F).expandX();

        bottomTable.row();
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected boolean catchesBackKey() {
        return false;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected void updateLabels() {
        super.updateLabels();
        newGameButton.setText(game.getVariant().getNewGameLabel());
        continueButton.setText(game.getVariant().getWarningText());
        rulesButton.setText(game.getVariant().getRulesLabel());
        // RETURN GAME shows only while a game runs; re-evaluated on every updateLabels.
        continueButton.setVisible(game.isSessionActive());
    }

    @Override
    protected Runnable getBackAction() {
        return new Runnable() {
            @Override
            public void run() {
                Gdx.app.exit();
                System.exit(-1);
            }
        };
    }

    @Override
    protected void fadeIn() {
        super.fadeIn();
        logoImage.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.fadeIn(0.5f)
        ));
        // The table starts 20 units below its rest point and rises to (0, 0) while fading in over
        // 0.5 s. The fill-parent table rests at the origin.
        menuTable.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.moveBy(0f, -20.0f),
                Actions.parallel(
                        Actions.fadeIn(0.5f),
                        Actions.moveTo(0f, 0f, 0.5f, Interpolation.exp5In)
                )
        ));
        bottomTable.addAction(Actions.sequence(
                Actions.alpha(0f),
                Actions.moveBy(0f, -20.0f),
                Actions.parallel(
                        Actions.fadeIn(0.5f),
                        Actions.moveTo(0f, 0f, 0.5f, Interpolation.exp5In)
                )
        ));
    }

    @Override
    protected void fadeOutThen(Runnable onComplete) {
        super.fadeOutThen(onComplete);
        logoImage.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        // Only the menu table's sequence runs onComplete, after its 0.5 s fade and slide. The logo
        // and bottom row animate for the same time in parallel.
        menuTable.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.fadeOut(0.5f, Interpolation.exp5Out),
                        Actions.moveTo(0f, -20.0f, 0.5f, Interpolation.exp5Out)
                ),
                Actions.run(onComplete)
        ));
        bottomTable.addAction(

                Actions.parallel(
                        Actions.fadeOut(0.5f, Interpolation.exp5Out),
                        Actions.moveTo(0f, -20.0f, 0.5f, Interpolation.exp5Out)
                )
        );
    }
}
