package app.screens;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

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
        buttonTable.Q0();
        buttonTable.L0(true);
        stage.I(buttonTable);

        firstOptionButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                // The choice is applied at tap time. Only the screen switch waits for the fade to
                // finish.
                SettingsScreen.this.game.getVariant().selectFirst();
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        // Every option returns to ScreenId.SETTINGS, the same target as the back
                        // action.
                        SettingsScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        });
        buttonTable.M0(firstOptionButton).w(firstOptionButton.I(), firstOptionButton.y());
        buttonTable.g1();

        secondOptionButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                SettingsScreen.this.game.getVariant().selectSecond();
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        SettingsScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        });
        buttonTable.M0(secondOptionButton).w(secondOptionButton.I(), secondOptionButton.y());
        buttonTable.g1();

        thirdOptionButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                SettingsScreen.this.game.getVariant().selectThird();
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        SettingsScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        });
        buttonTable.M0(thirdOptionButton).w(thirdOptionButton.I(), thirdOptionButton.y());
        buttonTable.g1();

        buttonTable.K0();
    }

    @Override
    protected String getTitle() {
        return game.getVariant().optionsTitle();
    }

    @Override
    protected void updateLabels() {
        super.updateLabels();
        // Text is re-read from the current variant on each updateLabels, so labels follow a
        // variant change.
        firstOptionButton.v1(game.getVariant().firstOption());
        secondOptionButton.v1(game.getVariant().secondOption());
        thirdOptionButton.v1(game.getVariant().thirdOption());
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
        buttonTable.k(r0.a_2.s(
                r0.a_2.b(0f),
                r0.a_2.i(0f, -20.0f),
                r0.a_2.m(
                        r0.a_2.e(0.5f),
                        r0.a_2.k(0f, 0f, 0.5f, n0.c_2.E)
                )
        ));
    }

    @Override
    protected void fadeOutThen(Runnable onComplete) {
        super.fadeOutThen(onComplete);
        // onComplete is attached to buttonTable's sequence as well as handed to super.fadeOutThen.
        buttonTable.k(r0.a_2.r(
                r0.a_2.m(
                        r0.a_2.h(0.5f, n0.c_2.F),
                        r0.a_2.k(0f, -20.0f, 0.5f, n0.c_2.F)
                ),
                r0.a_2.o(onComplete)
        ));
    }
}
