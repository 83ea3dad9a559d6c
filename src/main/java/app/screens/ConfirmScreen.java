/*
 * Offers two stacked text buttons anchored 100 units above the bottom of the screen. The first
 * calls game.hideAds and the second calls game.showAds. Their captions come from the current
 * variant in updateLabels, and back returns to the main menu.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ConfirmScreen extends BaseMenuScreen {

	/**
	 * Protected, so subclasses can reach the same bottom-anchored table.
	 */
	protected final Table table = new Table();
	private final TextButton primaryButton;
	private final TextButton secondaryButton;

	public ConfirmScreen(CardGame game) {
		super(game);

		this.table.bottom().padBottom(100);
		this.table.setFillParent(true);
		this.stage.addActor(this.table);

		primaryButton = createTextButton(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.hideAds();
			}
		});
		// The cell is fixed to the button's size at creation, so a longer caption set later in
		// updateLabels does not grow the cell.
		this.table.add(primaryButton).size(primaryButton.getWidth(), primaryButton.getHeight());
		this.table.row();

		secondaryButton = createTextButton(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.showAds();
			}
		});
		this.table.add(secondaryButton).size(secondaryButton.getWidth(), secondaryButton.getHeight());
		this.table.pack();
	}

	@Override
	protected String getTitle() {
		return game.getVariant().getFeedbackLabel();
	}

	@Override
	protected void updateLabels() {
		super.updateLabels();
		// Captions are set here rather than in the constructor, so they follow the variant each
		// time the labels are refreshed.
		primaryButton.setText(game.getVariant().getEmailLabel());
		secondaryButton.setText(game.getVariant().getTelegramLabel());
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
		// Slides the table up 20 units into its resting place at the origin while it fades in over
		// half a second.
		this.table.addAction(Actions.sequence(Actions.alpha(0f), Actions.moveBy(0f, -20f),
				Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0f, 0f, 0.5f, Interpolation.exp5In))));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		this.table.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.moveTo(0f, -20f, 0.5f, Interpolation.exp5Out)),
				Actions.run(finished)));
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
