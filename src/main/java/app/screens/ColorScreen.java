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

		table.Q0();
		table.setFillParent(true);
		stage.addActor(table);
			
		// Twelve card-back buttons in two rows of six. The index, 1 to 12, is the value stored by
		// setColor.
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
		table.pack();
	}
	
	private ImageButton createButton(final int index) {
		return createCardBackButton(index, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The colour is saved before the fade starts. Only the screen change is delayed.
				game.getSettings().setColor(index);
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
		return game.getVariant().colorTitle();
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
		// Starts transparent and 20 units low, then rises to 0,0 while fading in over 0.5 s.
		table.addAction(Actions.sequence(Actions.alpha(0f), Actions.moveBy(0f, -20f),
				Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0f, 0f, 0.5f, Interpolation.E))));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		// Sinks 20 units and fades together over 0.5 s. The callback runs only when both are done.
		table.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f, Interpolation.F), Actions.moveTo(0f, -20f, 0.5f, Interpolation.F)),
				Actions.run(finished)));
	}
	
	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
