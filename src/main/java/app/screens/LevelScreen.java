/*
 * Plays a short intro for a level. setLevel chooses the picture and must come before show. show
 * then zooms the picture in from tiny to double size while it fades in and swings toward the
 * middle, holds it, fades it out, and moves on to the ad screen if an ad is loaded, otherwise to
 * the menu. The screen owns its own camera, fit viewport and stage; releaseStage disposes these
 * together with the current texture.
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

public class LevelScreen extends BaseScreen {

	private int level;

	private final Runnable nextAction = new Runnable() {

		@Override
		public void run() {
			game.showScreen(game.isAdLoaded() ? ScreenId.LOAD_ADS : ScreenId.MENU);
		}
	};

	private final OrthographicCamera camera = new OrthographicCamera();
	private final Viewport viewport;
	private final Stage stage;
	private Texture image;

	public LevelScreen(CardGame game) {
		super(game);
		viewport = new FitViewport(game.getScale(), game.getReferenceHeight(), camera);
		viewport.apply();
		camera.position.set(viewport.getWorldWidth() / 2f, viewport.getWorldHeight() / 2f, 0);
		stage = new Stage(viewport, game.getAtlas());
	}
	
	/**
	 * Levels 1 to 3 have their own images; any other value, including zero or a negative number,
	 * uses the fourth.
	 */
	private Texture loadLevelTexture(int level) {
		switch (level) {
		case 1: return new Texture(Gdx.files.internal("first.png"));
		case 2: return new Texture(Gdx.files.internal("second.png"));
		case 3: return new Texture(Gdx.files.internal("third.png"));
		default: return new Texture(Gdx.files.internal("fourth.png"));
		}
	}
	
	public void releaseStage() {
		try {
			if (stage != null) {
				stage.dispose();
			}
			if (image != null) {
				image.dispose();
			}
		} catch (Exception ex) {
			Gdx.app.error("dispose", ex.toString());
		}
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void show() {
		// Clearing removes the previous run's actor and its pending actions, so an earlier intro
		// cannot fire nextAction again.
		stage.clear();
		// The previous show's texture goes with its image.
		if (image != null) {
			image.dispose();
		}
		image = loadLevelTexture(level);
		image.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image actor = new Image(image);
		actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
		actor.setPosition(stage.getWidth() / 2 - 246.5f, stage.getHeight() - 250f);
		stage.addActor(actor);
		// The parallel step lasts as long as its longest part, the 2.5-second scale. A 3-second
		// hold and a 1-second fade follow, so nextAction runs about 6.5 seconds after show.
		actor.addAction(Actions.sequence(Actions.alpha(0f), Actions.scaleTo(0.1f, 0.1f),
				Actions.parallel(Actions.fadeIn(2.0f, Interpolation.pow2), Actions.scaleTo(2.0f, 2.0f, 2.5f, Interpolation.pow5),
						Actions.moveTo(stage.getWidth() / 2 - 246.5f, stage.getHeight() / 2 - 250f, 2.0f, Interpolation.swing)),
				Actions.delay(3.0f), Actions.fadeOut(1), Actions.run(nextAction)));
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height, true);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		game.getAtlas().setProjectionMatrix(camera.combined);
		stage.act(delta);
		stage.draw();
	}
}
