package app.screens;

import cardgame.CardGame;

/**
 * Shows splash.png over the first frames, then builds the remaining screens and opens the menu.
 */
public class SplashScreen2 extends BaseScreen {
    private final Runnable exitAction = new Runnable() {
        @Override
        public void run() {
            game.createScreens();
        }
    };
    private final Runnable menuAction = new Runnable() {
        @Override
        public void run() {
            game.showScreen(ScreenId.MENU);
        }
    };
    private final k0.i_2 camera = new k0.i_2();
    private final w0.c_2 viewport;
    private final q0.h_2 stage;
    private final s0.a_2 splashImage;

    public SplashScreen2(CardGame game) {
        super(game);
        viewport = new w0.a_2(game.getScale(), game.getReferenceHeight(), camera);
        viewport.a();
        camera.a.k(viewport.j() / 2, viewport.i() / 2, 0);
        stage = new q0.h_2(viewport, game.getAtlas());
        // Linear filtering is set on the splash texture for both of its filter arguments.
        k0.l_2 splashTexture = new k0.l_2(f0.i_2.e.b("splash.png")); //$NON-NLS-1$
        splashTexture.s(k0.l_2.a_2.Linear, k0.l_2.a_2.Linear);
        splashImage = new s0.a_2(splashTexture);
        splashImage.b0(splashImage.I() / 2, splashImage.y() / 2);
        splashImage.d0(stage.a0() / 2 - 256, stage.X() / 2 - 256);
        stage.I(splashImage);
    }

    @Override
    public void h() {
        // The steps run in order: exitAction runs after the first 1-second step, and menuAction
        // only after the second. This way game.createScreens runs before
        // game.showScreen(ScreenId.MENU).
        splashImage.k(r0.a_2.t(
                r0.a_2.b(0),
                r0.a_2.f(1, n0.c_2.g),
                r0.a_2.o(exitAction),
                r0.a_2.h(1, n0.c_2.i),
                r0.a_2.o(menuAction)));
    }

    @Override
    public void k(int width, int height) {
        viewport.o(width, height, true);
    }

    @Override
    public void q(float delta) {
        super.q(delta);
        game.getAtlas().F(camera.f);
        stage.G(delta);
        stage.R();
    }
}
