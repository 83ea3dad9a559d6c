/*
 * Edits the delay before cards are taken, in whole seconds, using a slider between two labels: the
 * current value above it and an explanatory text below. Each slider change writes the setting and
 * refreshes the value label, and back returns to settings.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class VolumeScreen extends BaseMenuScreen {
	
	private final Table table = new Table();
	private final Label valueLabel;
	private final Slider volumeSlider;
	private final Label infoLabel;
	
	public VolumeScreen(CardGame game) {
		super(game);
		
		table.center();
		table.setFillParent(true);
		stage.addActor(table);
		
		valueLabel = createDefaultLabel();
		table.add(valueLabel).padBottom(50).expandX();
		table.row();
		
		volumeSlider = createSlider(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// The float slider value is truncated to an int, so 2.9 is stored and shown as 2.
				int value = (int) volumeSlider.getValue();
				game.getSettings().setTakeCardsDelay(value);
				valueLabel.setText(value + game.getVariant().getSecondsUnit());
			}
		});
		// This runs after the listener is attached, so if the stored delay differs from the
		// slider's start value, the change fires and fills the value label.
		this.volumeSlider.setValue(this.game.getSettings().getTakeCardsDelay());
		table.add(this.volumeSlider).size(this.volumeSlider.getWidth(), this.volumeSlider.getHeight());
		table.row();
		
		infoLabel = createDefaultLabel();
		table.add(infoLabel).padTop(50).expandX();
		table.pack();
	}
	
	@Override
	protected String getTitle() {
		return game.getVariant().getDelaySettingsLabel();
	}
	
	@Override
	protected void updateLabels() {
		super.updateLabels();
		// Rebuilds both texts from the stored delay and the variant's strings, so the unit and the
		// info line follow the current variant.
		valueLabel.setText(game.getSettings().getTakeCardsDelay() + game.getVariant().getSecondsUnit());
		infoLabel.setText(game.getVariant().getTableCardDelayLabel());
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
		// Slides the table up 20 units to the origin while it fades in.
		table.addAction(Actions.sequence(Actions.alpha(0f), Actions.moveBy(0f, -20f),
				Actions.parallel(Actions.fadeIn(0.5f), Actions.moveTo(0f, 0f, 0.5f, Interpolation.exp5In))));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		table.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.moveTo(0f, -20f, 0.5f, Interpolation.exp5Out)),
				Actions.run(finished)));
	}
	
	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
