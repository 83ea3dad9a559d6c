/*
 * Shows a loading message, waits, fades it out, then requests ads and opens the menu. If the
 * player goes back first, the menu opens at once and the leaving flag stops the delayed callback
 * from opening it a second time.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class SplashScreen extends BaseMenuScreen {

	private final Table table = new Table();
	private final Label statusLabel;

	// set when the user leaves before the splash has finished
	private boolean leaving;

	public SplashScreen(CardGame game) {
		super(game);
		table.center();
		table.setFillParent(true);
		stage.addActor(table);
		statusLabel = createTitleLabel();
		table.add(statusLabel);
		leaving = false;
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
	protected Runnable getBackAction() {
		return new Runnable() {
			@Override
			public void run() {
				leaving = true;
				game.showScreen(ScreenId.MENU);
			}
		};
	}

	/**
	 * The exit animation starts as soon as the screen is shown, so no click is needed to move on.
	 */
	@Override
	public void show() {
		statusLabel.setText(game.getVariant().getLoadingAdText());

		fadeOutThen(new Runnable() {
			@Override
			public void run() {
				if (!leaving) {
					game.requestAds();
					game.showScreen(ScreenId.MENU);
				}
			}
		});
	}

	@Override
	protected void fadeIn() {
		super.fadeIn();
		table.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.5f)));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		// A one-second hold plus the half-second fade means the callback runs about 1.5 seconds
		// after show.
		table.addAction(Actions.sequence(Actions.delay(1.0f), Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(finished)));
	}

	@Override
	protected boolean hasBackButton() {
		return false;
	}
}
