/*
 * Shows three centred option buttons. Each click applies one variant setting on the game's variant
 * object, then fades out and shows the SETTINGS screen. updateLabels refreshes the button texts
 * from the variant, and getTitle reads the title from it. The back button returns to the same
 * SETTINGS screen without changing anything.
 */
package app.screens;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import cardgame.CardGame;

/**
 * Settings sub-screen with three options; choosing one applies it and
 * returns to the settings screen.
 */
public class SettingsScreen extends BaseMenuScreen {

    private final TextButton firstOptionButton;
    private final TextButton secondOptionButton;
    private final TextButton thirdOptionButton;
    private final Table buttonTable;

    public SettingsScreen(CardGame game) {
        super(game);

        // Option buttons
        buttonTable = new Table();
        buttonTable.center();
        buttonTable.setFillParent(true);
        stage.addActor(buttonTable);

        firstOptionButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The choice is applied before the fade starts, so it holds even while the screen
                // is still animating out.
                SettingsScreen.this.game.getVariant().useVariantOne();
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        SettingsScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        });
        // Cells keep each button's own size, so the three buttons stack at their natural widths.
        buttonTable.add(firstOptionButton).size(firstOptionButton.getWidth(), firstOptionButton.getHeight());
        buttonTable.row();

        secondOptionButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SettingsScreen.this.game.getVariant().useVariantTwo();
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        SettingsScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        });
        buttonTable.add(secondOptionButton).size(secondOptionButton.getWidth(), secondOptionButton.getHeight());
        buttonTable.row();

        thirdOptionButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SettingsScreen.this.game.getVariant().useVariantThree();
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        SettingsScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        });
        buttonTable.add(thirdOptionButton).size(thirdOptionButton.getWidth(), thirdOptionButton.getHeight());
        buttonTable.row();

        // Packing after the three rows are added sizes the table to its buttons, and center()
        // keeps it in the middle of the stage.
        buttonTable.pack();
    }

    @Override
    protected String getTitle() {
        return game.getVariant().getLanguageLabel();
    }

    @Override
    protected void updateLabels() {
        super.updateLabels();
        // Texts are read from the variant on every refresh, so a newly applied choice shows the
        // next time labels are updated.
        firstOptionButton.setText(game.getVariant().getRussianLabel());
        secondOptionButton.setText(game.getVariant().getEnglishLabel());
        thirdOptionButton.setText(game.getVariant().getTrumpRule());
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected Runnable getBackAction() {
        return new Runnable() {
            @Override
            public void run() {
                game.showScreen(ScreenId.SETTINGS);
            }
        };
    }

    @Override
    protected void fadeIn() {
        super.fadeIn();
        // Slides up 20 units into its rest position at the origin while fading in over 0.5 s.
        buttonTable.addAction(Actions.sequence(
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
        // onComplete waits for the 0.5 s fade and slide, so the next screen appears only after the
        // table has left.
        buttonTable.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.fadeOut(0.5f, Interpolation.exp5Out),
                        Actions.moveTo(0f, -20.0f, 0.5f, Interpolation.exp5Out)
                ),
                Actions.run(onComplete)
        ));
    }
}
