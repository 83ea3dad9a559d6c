/*
 * Shows twelve background previews in two centred rows of six. Clicking one stores its index with
 * the game's backgrounds, fades the grid out and returns to settings, which is also where back
 * leads.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ThemeScreen extends BaseMenuScreen {

	private final Table table = new Table();

	public ThemeScreen(CardGame game) {
		super(game);

		table.center();
		table.setFillParent(true);
		stage.addActor(table);

		table.add(createButton(1)).pad(10);
		table.add(createButton(2)).pad(10);
		table.add(createButton(3)).pad(10);
		table.add(createButton(4)).pad(10);
		table.add(createButton(5)).pad(10);
		table.add(createButton(6)).pad(10);
		table.row();
		table.add(createButton(7)).pad(10);
		table.add(createButton(8)).pad(10);
		table.add(createButton(9)).pad(10);
		table.add(createButton(10)).pad(10);
		table.add(createButton(11)).pad(10);
		table.add(createButton(12)).pad(10);
		table.row();
	}

	/**
	 * Builds a card face preview for this index; the final index is captured by the click
	 * listener.
	 */
	private ImageButton createButton(final int index) {
		return createCardFaceButton(index, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The choice is saved before the fade starts, so it holds even though the screen
				// changes only after the animation.
				game.getBackgrounds().setBackgroundIndex(index);
				fadeOutThen(new Runnable() {
					@Override
					public void run() {
						game.showScreen(ScreenId.SETTINGS);
					}
				});
			}
		});
	}

	@Override
	protected String getTitle() {
		return game.getVariant().getBackgroundLabel();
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
		// Drops the table 20 units, then slides it back to the origin it fills from while it fades
		// in over half a second.
		table.addAction(Actions.sequence(Actions.alpha(0f), Actions.moveBy(0f, -20f),
				Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0f, 0f, 0.5f, Interpolation.exp5In))));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		// The fade and the drop run together for half a second before the finished action switches
		// screens.
		table.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.moveTo(0f, -20f, 0.5f, Interpolation.exp5Out)),
				Actions.run(finished)));
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
