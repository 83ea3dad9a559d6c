/*
 * Shows twelve card-back choices in two centred rows of six. Clicking one stores its number as the
 * card back setting, fades the grid out and returns to the settings screen, which is also where
 * back leads.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ColorScreen extends BaseMenuScreen {
	
	private final Table table = new Table();

	public ColorScreen(CardGame game) {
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
		table.pack();
	}
	
	/**
	 * Wraps the card back preview for this index in a click listener; the index is final so the
	 * listener can read it.
	 */
	private ImageButton createButton(final int index) {
		return createCardBackButton(index, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.getSettings().setCardBack(index);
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
		return game.getVariant().getStartRule();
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
		// The table fills its parent from the origin, so shifting it 20 down and then moving it to
		// (0, 0) slides it back into place while it fades in over half a second.
		table.addAction(Actions.sequence(Actions.alpha(0f), Actions.moveBy(0f, -20f),
				Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0f, 0f, 0.5f, Interpolation.exp5In))));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		// The fade-out and the 20-unit drop run together for half a second; the finished action
		// follows only after both end.
		table.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.moveTo(0f, -20f, 0.5f, Interpolation.exp5Out)),
				Actions.run(finished)));
	}
	
	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
