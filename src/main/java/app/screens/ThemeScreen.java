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

		table.Q0();
		table.setFillParent(true);
		stage.addActor(table);

		// Twelve buttons in two rows of six. The index given here, 1 to 12, is the value later
		// passed to select.
		table.add(createButton(1)).m(10);
		table.add(createButton(2)).m(10);
		table.add(createButton(3)).m(10);
		table.add(createButton(4)).m(10);
		table.add(createButton(5)).m(10);
		table.add(createButton(6)).m(10);
		table.row();
		table.add(createButton(7)).m(10);
		table.add(createButton(8)).m(10);
		table.add(createButton(9)).m(10);
		table.add(createButton(10)).m(10);
		table.add(createButton(11)).m(10);
		table.add(createButton(12)).m(10);
		table.row();
	}

	private ImageButton createButton(final int index) {
		return createCardFaceButton(index, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The choice is stored at once. Only the switch back to settings waits for the
				// fade.
				game.getBackgrounds().select(index);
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
		return game.getVariant().themeTitle();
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
		// Starts transparent and 20 units low, then rises to 0,0 while fading in over 0.5 s. The
		// move ends at 0,0, so the table is assumed to rest at the origin.
		table.addAction(Actions.sequence(Actions.alpha(0f), Actions.moveBy(0f, -20f),
				Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0f, 0f, 0.5f, Interpolation.E))));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		// The reverse of fadeIn: it sinks 20 units while fading, and the callback runs only once
		// both have finished.
		table.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f, Interpolation.F), Actions.moveTo(0f, -20f, 0.5f, Interpolation.F)),
				Actions.run(finished)));
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
