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
		
		table.Q0();
		table.setFillParent(true);
		stage.addActor(table);
		
		valueLabel = createDefaultLabel();
		table.add(valueLabel).o(50).g();
		table.row();
		
		volumeSlider = createSlider(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// The slider value is cut to an int before it is stored and shown, so 37.8 becomes
				// 37.
				int value = (int) volumeSlider.getValue();
				game.getSettings().setVolume(value);
				valueLabel.setText(value + game.getVariant().volumeSuffix());
			}
		});
		// The listener is already attached. If this value differs from the slider's current one,
		// the change fires it, which stores the volume and fills valueLabel.
		this.volumeSlider.setValue(this.game.getSettings().getVolume());
		// The cell takes the slider's own size as it stood at creation.
		table.add(this.volumeSlider).w(this.volumeSlider.getWidth(), this.volumeSlider.getHeight());
		table.row();
		
		infoLabel = createDefaultLabel();
		table.add(infoLabel).r(50).g();
		table.pack();
	}
	
	@Override
	protected String getTitle() {
		return game.getVariant().volumeTitle();
	}
	
	@Override
	protected void updateLabels() {
		super.updateLabels();
		// Shows the stored volume, not the slider position, with the variant's suffix appended.
		valueLabel.setText(game.getSettings().getVolume() + game.getVariant().volumeSuffix());
		infoLabel.setText(game.getVariant().volumeInfo());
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
		// Sinks 20 units while fading over 0.5 s, then runs the callback.
		table.addAction(Actions.sequence(
				Actions.parallel(Actions.fadeOut(0.5f, Interpolation.F), Actions.moveTo(0f, -20f, 0.5f, Interpolation.F)),
				Actions.run(finished)));
	}
	
	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
