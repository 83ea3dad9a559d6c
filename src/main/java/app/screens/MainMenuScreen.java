package app.screens;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import cardgame.CardGame;

/**
 * Main menu: Logo + action buttons, and a bottom row with Settings, Stats and Feedback.
 */
public class MainMenuScreen extends BaseMenuScreen {

    private final Table menuTable;
    private final s0.a_2 logoImage;
    private final TextButton newGameButton;
    private final TextButton continueButton;
    private final TextButton rulesButton;
    private final Table bottomTable;

    public MainMenuScreen(CardGame game) {
        super(game);

        // Logo
        k0.l_2 logo = new k0.l_2(f0.i_2.e.b("logo.png"));
        logo.s(k0.l_2.a_2.Linear, k0.l_2.a_2.Linear);

        logoImage = new s0.a_2();
        // define size bounds
        logoImage.X(0.0F, 0.0F, 512.0F, 512.0F);
        // place into stage
        logoImage.d0(stage.a0() / 2.0F - 256.0F, stage.X() - 512.0F);
        // set image
        logoImage.s0(new t0.l_2(new com.badlogic.gdx.graphics.g2d.h_2(logo)));
        stage.I(logoImage);

        // Menu buttons
        menuTable = new Table();
        menuTable.P0().f1(100.0F);
        menuTable.L0(true);
        stage.I(menuTable);

        newGameButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.newGame();
                    }
                });
            }
        });
        // Each cell takes its size from its own button.
        menuTable.M0(newGameButton).w(newGameButton.I(), newGameButton.y());
        menuTable.g1();

        continueButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.continueGame();
                    }
                });
            }
        });
        menuTable.M0(continueButton).w(continueButton.I(), continueButton.y());
        menuTable.g1();

        rulesButton = createTextButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.RULES);
                    }
                });
            }
        });
        menuTable.M0(rulesButton).w(rulesButton.I(), rulesButton.y());
        menuTable.g1();

        // All three main buttons are added before this final call on the table.
        menuTable.K0();

        // Bottom row: Settings / Stats / Feedback icons
        bottomTable = new Table();
        bottomTable.P0();
        bottomTable.f1(50.0F);
        bottomTable.k0(this.game.getScale());
        stage.I(bottomTable);

        bottomTable.M0(createSettingsButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.SETTINGS);
                    }
                });
            }
        })).k().p(50.0F);

        bottomTable.M0(createStatsButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.STATS);
                    }
                });
            }
        })).k().g();

        bottomTable.M0(createHelpButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(new Runnable() {
                    @Override
                    public void run() {
                        MainMenuScreen.this.game.showScreen(ScreenId.FEEDBACK);
                    }
                });
            }
        })).s().q(50.0F).g();

        bottomTable.g1();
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
        newGameButton.v1(game.getVariant().newGameLabel());
        continueButton.v1(game.getVariant().continueLabel());
        rulesButton.v1(game.getVariant().rulesLabel());
        // This follows isSessionActive and is re-evaluated on every updateLabels.
        newGameButton.j0(game.isSessionActive());
    }

    @Override
    protected Runnable getBackAction() {
        return new Runnable() {
            @Override
            public void run() {
                // Back from the main menu ends the process with status -1; nothing after
                // System.exit runs.
                f0.i_2.a.f();
                System.exit(-1);
            }
        };
    }

    @Override
    protected void fadeIn() {
        super.fadeIn();
        logoImage.k(r0.a_2.r(
                r0.a_2.b(0f),
                r0.a_2.e(0.5f)
        ));
        menuTable.k(r0.a_2.s(
                r0.a_2.b(0f),
                r0.a_2.i(0f, -20.0f),
                r0.a_2.m(
                        r0.a_2.e(0.5f),
                        r0.a_2.k(0f, 0f, 0.5f, n0.c_2.E)
                )
        ));
        bottomTable.k(r0.a_2.s(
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
        // All three views use 0.5, so the logo and bottom row finish with menuTable, which alone
        // carries onComplete.
        logoImage.k(r0.a_2.h(0.5f, n0.c_2.F));
        menuTable.k(r0.a_2.r(
                r0.a_2.m(
                        r0.a_2.h(0.5f, n0.c_2.F),
                        r0.a_2.k(0f, -20.0f, 0.5f, n0.c_2.F)
                ),
                r0.a_2.o(onComplete)
        ));
        bottomTable.k(

                r0.a_2.m(
                        r0.a_2.h(0.5f, n0.c_2.F),
                        r0.a_2.k(0f, -20.0f, 0.5f, n0.c_2.F)
                )
        );
    }
}
