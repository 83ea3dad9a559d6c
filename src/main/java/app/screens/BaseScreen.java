/*
 * No-op base for screens that implements both the libGDX Screen lifecycle and InputProcessor, so
 * one object can act as a screen and as an input handler. Every input method returns false,
 * leaving events unconsumed for the next processor in a multiplexer, and render only clears the
 * frame.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

public class BaseScreen implements Screen, InputProcessor {
    /**
     * Game instance shared with subclasses for assets, settings and screen changes.
     */
    protected final CardGame game;

    public BaseScreen(CardGame game) {
        this.game = game;
    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        // Every frame is filled with opaque black before subclasses draw over it.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // 16384 is the color buffer bit
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public boolean scrolled(float initialDistance, float distance) {
        return false;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public void dispose() {

    }
}
