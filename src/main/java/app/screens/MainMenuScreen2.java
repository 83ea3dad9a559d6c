package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Menu with four navigation buttons and a row of four icon buttons. Three icons toggle a setting
 * and show a toast, and the fourth opens the delay settings.
 */
public class MainMenuScreen2 extends BaseMenuScreen {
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
        // Navigation buttons go in one column, with g1 called after each cell.
        buttonTable.P0().f1(100);
        buttonTable.L0(true);
        stage.I(buttonTable);

        // Navigation buttons hand the screen switch to fadeOutThen, which runs it from
        // buttonTable's action list.
        cardsButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.CARDS);
                    }
                });
            }
        });
        // Each cell takes the button's own values, so changing createTextButton also changes this
        // column.
        buttonTable.M0(cardsButton).w(cardsButton.I(), cardsButton.y());
        buttonTable.g1();

        cardBackButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.CARD_BACK);
                    }
                });
            }
        });
        buttonTable.M0(cardBackButton).w(cardBackButton.I(), cardBackButton.y());
        buttonTable.g1();

        backgroundButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.BACKGROUND);
                    }
                });
            }
        });
        buttonTable.M0(backgroundButton).w(backgroundButton.I(), backgroundButton.y());
        buttonTable.g1();

        languageButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.LANGUAGE);
                    }
                });
            }
        });
        buttonTable.M0(languageButton).w(languageButton.I(), languageButton.y());
        buttonTable.g1();

        menuTable = new Table();
        menuTable.P0();
        menuTable.f1(50);
        menuTable.k0(game.getScale());
        stage.I(menuTable);

        // Toggles call into game and then read the setting back, for both the button state and the
        // toast, so what is shown follows what settings hold after the call.
        soundButton = createSoundButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                game.enableHints();
                soundButton.q1(game.getSettings().isSoundOn());
                MainMenuScreen2.this.setMessage(game.getSettings().isSoundOn() ?
                        game.getVariant().getSoundOnText() :
                        game.getVariant().getSoundOffText());
            }
        });
        // The initial state comes from settings, so the button matches a value changed elsewhere.
        soundButton.q1(game.getSettings().isSoundOn());
        menuTable.M0(soundButton).k().p(50);

        dialogButton = createDialogButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                game.enableAutoPlay();
                dialogButton.q1(game.getSettings().isAutoPlay());
                MainMenuScreen2.this.setMessage(game.getSettings().isAutoPlay() ?
                        game.getVariant().getAutoPlayOnText() :
                        game.getVariant().getAutoPlayOffText());
            }
        });
        dialogButton.q1(game.getSettings().isAutoPlay());
        menuTable.M0(dialogButton).k().g();

        lastRoundButton = createLastRoundButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                game.enableFastMode();
                lastRoundButton.q1(game.getSettings().isFastMode());
                MainMenuScreen2.this.setMessage(game.getSettings().isFastMode() ?
                        game.getVariant().getFastModeOnText() :
                        game.getVariant().getFastModeOffText());
            }
        });
        lastRoundButton.q1(game.getSettings().isFastMode());
        menuTable.M0(lastRoundButton).s().g();

        delayButton = createDelayButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        game.showScreen(ScreenId.DELAY_SETTINGS);
                    }
                });
            }
        });
        menuTable.M0(delayButton).s().q(50);
        menuTable.g1();
    }

    @Override
    protected String getTitle() {
        return game.getVariant().getMenuTitle();
    }

    /**
     * Only the button texts change here. Icon button states are refreshed by their own handlers.
     */
    @Override
    protected void updateLabels() {
        super.updateLabels();
        cardsButton.v1(game.getVariant().getCardsText());
        cardBackButton.v1(game.getVariant().getCardBackText());
        backgroundButton.v1(game.getVariant().getBackgroundText());
        languageButton.v1(game.getVariant().getLanguageText());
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
        buttonTable.k(r0.a_2.s(r0.a_2.b(0), r0.a_2.i(0, -20),
                r0.a_2.m(r0.a_2.e(0.5f), r0.a_2.k(0, 0, 0.5f, n0.c_2.E))));
        menuTable.k(r0.a_2.s(r0.a_2.b(0), r0.a_2.i(0, -20),
                r0.a_2.m(r0.a_2.e(0.5f), r0.a_2.k(0, 0, 0.5f, n0.c_2.E))));
    }

    /**
     * Only buttonTable's list carries the action. menuTable gets the same fade with no action, so
     * the action fires once.
     */
    @Override
    protected void fadeOutThen(Runnable action) {
        super.fadeOutThen(action);
        buttonTable.k(r0.a_2.r(
                r0.a_2.m(r0.a_2.h(0.5f, n0.c_2.F), r0.a_2.k(0, -20, 0.5f, n0.c_2.F)), r0.a_2.o(action)));
        menuTable.k(r0.a_2.m(r0.a_2.h(0.5f, n0.c_2.F), r0.a_2.k(0, -20, 0.5f, n0.c_2.F)));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
