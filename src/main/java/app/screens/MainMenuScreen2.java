/*
 * Settings menu. Four stacked text buttons open the cards, card back, background and language
 * screens. A bottom row of icon buttons toggles sound, dialogs and last round, or opens the delay
 * settings. Navigation clicks first run the fade-out and only switch screen when the button
 * column's fade finishes. Toggles flip a game setting, read their checked state back from the
 * stored setting and show a toast whose text depends on the new value. Captions and the title come
 * from the current variant and are refreshed on each show.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainMenuScreen2 extends BaseMenuScreen {
    /**
     * Column of navigation buttons anchored to the bottom with 100 units of padding; its fade-out
     * carries the pending screen change.
     */
    protected final Table buttonTable;
    private final TextButton cardsButton;
    private final TextButton cardBackButton;
    private final TextButton backgroundButton;
    private final TextButton languageButton;
    protected final Table menuTable;
    private final ImageButton soundButton;
    private final ImageButton dialogButton;
    private final ImageButton lastRoundButton;
    private final ImageButton delayButton;

    public MainMenuScreen2(CardGame game) {
        super(game);
        buttonTable = new Table();
        // Navigation buttons go in one column, with row called after each cell.
        buttonTable.bottom().padBottom(100);
        buttonTable.setFillParent(true);
        stage.addActor(buttonTable);

        // Text starts empty and is set in updateLabels. size() pins the cell to the button's
        // preset 560 by 200.
        cardsButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The screen switch is wrapped so it runs only when fadeOutThen's animation ends,
                // not at click time.
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.CARDS);
                    }
                });
            }
        });
        buttonTable.add(cardsButton).size(cardsButton.getWidth(), cardsButton.getHeight());
        buttonTable.row();

        cardBackButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.CARD_BACK);
                    }
                });
            }
        });
        buttonTable.add(cardBackButton).size(cardBackButton.getWidth(), cardBackButton.getHeight());
        buttonTable.row();

        backgroundButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.BACKGROUND);
                    }
                });
            }
        });
        buttonTable.add(backgroundButton).size(backgroundButton.getWidth(), backgroundButton.getHeight());
        buttonTable.row();

        languageButton = createTextButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.LANGUAGE);
                    }
                });
            }
        });
        buttonTable.add(languageButton).size(languageButton.getWidth(), languageButton.getHeight());
        buttonTable.row();

        menuTable = new Table();
        menuTable.bottom();
        menuTable.padBottom(50);
        // Width equals the viewport's world width, so the row spans the stage; unlike buttonTable,
        // it does not fill its parent.
        menuTable.setWidth(game.getScale());
        stage.addActor(menuTable);

        soundButton = createSoundButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The checked state is read back from settings after the toggle, not flipped
                // locally, so the icon matches the stored value.
                game.toggleSound();
                soundButton.setChecked(game.getSettings().isSoundOn());
                // Toast text is chosen by the new setting: one variant string when on, another
                // when off.
                MainMenuScreen2.this.setMessage(game.getSettings().isSoundOn() ?
                        game.getVariant().getVictoryText() :
                        game.getVariant().getHintText());
            }
        });
        // Initial checked state mirrors settings at construction time.
        soundButton.setChecked(game.getSettings().isSoundOn());
        // Row layout: sound hugs the left with 50 units of padding, the two expandX cells share
        // the leftover width, and delay hugs the right with 50 units of padding.
        menuTable.add(soundButton).left().padLeft(50);

        dialogButton = createDialogButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.toggleDialog();
                dialogButton.setChecked(game.getSettings().isDialogOn());
                MainMenuScreen2.this.setMessage(game.getSettings().isDialogOn() ?
                        game.getVariant().getShowDialogsLabel() :
                        game.getVariant().getEndRule());
            }
        });
        dialogButton.setChecked(game.getSettings().isDialogOn());
        menuTable.add(dialogButton).left().expandX();

        lastRoundButton = createLastRoundButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.toggleLastRound();
                lastRoundButton.setChecked(game.getSettings().isLastRoundOn());
                MainMenuScreen2.this.setMessage(game.getSettings().isLastRoundOn() ?
                        game.getVariant().getSpecialRuleNote() :
                        game.getVariant().getHideLastTrickLabel());
            }
        });
        lastRoundButton.setChecked(game.getSettings().isLastRoundOn());
        menuTable.add(lastRoundButton).right().expandX();

        // Unlike the other icons, this one navigates, so it goes through the fade-out like the
        // text buttons.
        delayButton = createDelayButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.DELAY_SETTINGS);
                    }
                });
            }
        });
        menuTable.add(delayButton).right().padRight(50);
        menuTable.row();
    }

    @Override
    protected String getTitle() {
        return game.getVariant().getSettingsLabel();
    }

    @Override
    protected void updateLabels() {
        // Keeps the base title handling before setting the captions for the current variant.
        super.updateLabels();
        cardsButton.setText(game.getVariant().getScoreSummary());
        cardBackButton.setText(game.getVariant().getTipText());
        backgroundButton.setText(game.getVariant().getBackgroundTitle());
        languageButton.setText(game.getVariant().getLanguageTitle());
    }

    @Override
    protected Runnable getBackAction() {
        return new Runnable() {
            @Override
            public void run() {
                game.showScreen(ScreenId.MENU);
            }
        };
    }

    @Override
    protected void fadeIn() {
        super.fadeIn();
        // Both tables jump 20 units down and turn transparent, then slide back to (0,0) while
        // fading in over 0.5 s. buttonTable rests at (0,0) because it fills its parent, and
        // menuTable is never moved elsewhere.
        buttonTable.addAction(Actions.sequence(Actions.alpha(0), Actions.moveBy(0, -20),
                Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0, 0, 0.5f, Interpolation.exp5In))));
        menuTable.addAction(Actions.sequence(Actions.alpha(0), Actions.moveBy(0, -20),
                Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0, 0, 0.5f, Interpolation.exp5In))));
    }

    @Override
    protected void fadeOutThen(Runnable action) {
        super.fadeOutThen(action);
        // action is attached only to the buttonTable sequence, so it runs once, after the 0.5 s
        // fade and slide to y = -20. menuTable animates alongside it without a callback.
        buttonTable.addAction(Actions.sequence(
                Actions.parallel(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.moveTo(0, -20, 0.5f, Interpolation.exp5Out)), Actions.run(action)));
        menuTable.addAction(Actions.parallel(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.moveTo(0, -20, 0.5f, Interpolation.exp5Out)));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
