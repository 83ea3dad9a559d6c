package app.screens;

import cardgame.CardGame;

/**
 * Base for every screen. Each void callback does nothing and each boolean callback returns false,
 * so subclasses override only what they use.
 */
public class BaseScreen implements f0.r_2, f0.n_2 {
    protected final CardGame game;

    public BaseScreen(CardGame game) {
        this.game = game;
    }

    @Override
    public void A() {

    }

    @Override
    public void h() {

    }

    @Override
    public boolean n(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean o(int x, int y) {
        return false;
    }

    @Override
    public boolean p(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void q(float delta) {
        // Fills the color buffer with opaque black. Subclasses call this first so their stage is
        // drawn over a cleared buffer.
        f0.i_2.g.glClearColor(0, 0, 0, 1);
        // 16384 is the color buffer bit
        f0.i_2.g.glClear(16384);
    }

    @Override
    public boolean r(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean s(float initialDistance, float distance) {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean t(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean v(int keycode) {
        return false;
    }

    @Override
    public boolean w(int keycode) {
        return false;
    }

    @Override
    public boolean z(char character) {
        return false;
    }
}
