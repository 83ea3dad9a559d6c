/*
 * Start-up splash. It fades a centered image in over one second, builds the game's screens while
 * the image is fully shown, fades it out over another second and then opens the main menu. It sets
 * up its own fit viewport and stage instead of the menu base, and draws them each frame after the
 * clear.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class SplashScreen2 extends BaseScreen {
    /**
     * Runs between the fade-in and the fade-out, so screen creation finishes before menuAction
     * asks for the menu.
     */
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
    private final OrthographicCamera camera = new OrthographicCamera();
    private final Viewport viewport;
    private final Stage stage;
    private final Image splashImage;

    public SplashScreen2(CardGame game) {
        super(game);
        viewport = new FitViewport(game.getScale(), game.getReferenceHeight(), camera);
        viewport.apply();
        camera.position.set(viewport.getWorldWidth() / 2, viewport.getWorldHeight() / 2, 0);
        stage = new Stage(viewport, game.getAtlas());
        // Linear filtering smooths the image when the fit viewport scales it.
        Texture splashTexture = new Texture(Gdx.files.internal("splash.png")); //$NON-NLS-1$
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        splashImage = new Image(splashTexture);
        splashImage.setOrigin(splashImage.getWidth() / 2, splashImage.getHeight() / 2);
        // The fixed 256 offset centers the image only when it is 512 units square; the offset does
        // not follow its real size.
        splashImage.setPosition(stage.getWidth() / 2 - 256, stage.getHeight() / 2 - 256);
        stage.addActor(splashImage);
    }

    @Override
    public void show() {
        // The whole timeline lives on the image: 1 s fade-in, create screens, 1 s fade-out, then
        // show the menu. It is started in show(), so nothing animates before the screen is shown.
        splashImage.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(1, Interpolation.pow2In),
                Actions.run(exitAction),
                Actions.fadeOut(1, Interpolation.pow2Out),
                Actions.run(menuAction)));
    }

    @Override
    public void resize(int width, int height) {
        // true recenters the camera after the window changes size.
        viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        // The clear happens before drawing, and actions are stepped before draw so this frame
        // shows their effect.
        super.render(delta);
        game.getAtlas().setProjectionMatrix(camera.combined);
        stage.act(delta);
        stage.draw();
    }
}
