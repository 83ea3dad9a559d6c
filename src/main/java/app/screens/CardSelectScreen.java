/*
 * Lets the player pick one of six card sets from a preview. The constructor builds six column
 * tables, each a fanned stack of four cards from one set, and places them in two rows of three.
 * Touching a column stores its number as the card setting, fades the cards out, then shows the
 * settings screen.
 */
package app.screens;

import app.cards.Rank;
import app.cards.Suit;
import cardgame.CardGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CardSelectScreen extends BaseMenuScreen {

	/**
	 * Columns are added with addActor, which skips table layout, so each column keeps the position
	 * createColumn gives it.
	 */
	private final Table cardTable = new Table();

	public CardSelectScreen(CardGame game) {
		super(game);
		cardTable.addActor(createColumn(1));
		cardTable.addActor(createColumn(2));
		cardTable.addActor(createColumn(3));
		cardTable.addActor(createColumn(4));
		cardTable.addActor(createColumn(5));
		cardTable.addActor(createColumn(6));
		stage.addActor(cardTable);
	}

	/**
	 * Offsets each preview by rank so the four cards fan out: each step from ace to jack moves 40
	 * right and 10 up, so the jack sits at (120, 30) in its column. Any other rank is left at the
	 * default position.
	 */
	private ImageButton createCardButton(Rank rank, Suit suit, int cardSet) {
		TextureRegion texture = this.game.getCardTextures().getCardRegion(rank, suit, cardSet);
		ImageButton button = new ImageButton(new TextureRegionDrawable(texture));
		button.setSize(160f, 240f);

		float x;
		float y;

		switch (rank) {
		case ACE:
			x = 0f;
			y = 0f;
			break;
		case KING:
			x = 40f;
			y = 10f;
			break;
		case QUEEN:
			x = 80f;
			y = 20f;
			break;
		case JACK:
			x = 120f;
			y = 30f;
			break;

		default:
			return button;
		}

		button.setPosition(x, y);
		return button;
	}

	private Table createColumn(final int index) {
		Table column = new Table();
		column.addActor(createCardButton(Rank.ACE, Suit.SPADES, index));
		column.addActor(createCardButton(Rank.KING, Suit.DIAMONDS, index));
		column.addActor(createCardButton(Rank.QUEEN, Suit.HEARTS, index));
		column.addActor(createCardButton(Rank.JACK, Suit.CLUBS, index));

		// A touch on any card of the column reaches this listener; returning true marks the touch
		// as handled.
		column.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float localX, float localY, int pointer, int button) {
				game.getSettings().setCards(index);
				fadeOutThen(new Runnable() {
					@Override
					public void run() {
						game.showScreen(ScreenId.SETTINGS);
					}
				});
				return true;
			}
		});

		float x;
		float y;

		// Columns 1 to 3 sit at half the stage height and columns 4 to 6 sit 360 lower. In each
		// row, x steps by 400 from 560 left of centre, so a stage 1280 wide gives 80, 480 and 880.
		// Any other index stays at the origin.
		switch (index) {
		case 1:
			x = stage.getWidth() / 2f - 560f;
			y = stage.getHeight() / 2f;
			break;
		case 2:
			x = stage.getWidth() / 2f - 160f;
			y = stage.getHeight() / 2f;
			break;
		case 3:
			x = stage.getWidth() / 2f + 240f;
			y = stage.getHeight() / 2f;
			break;
		case 4:
			x = stage.getWidth() / 2f - 560f;
			y = stage.getHeight() / 2f - 360f;
			break;
		case 5:
			x = stage.getWidth() / 2f - 160f;
			y = stage.getHeight() / 2f - 360f;
			break;
		case 6:
			x = stage.getWidth() / 2f + 240f;
			y = stage.getHeight() / 2f - 360f;
			break;

		default:
			return column;
		}

		column.setPosition(x, y);
		return column;
	}

	@Override
	protected String getTitle() {
		return game.getVariant().getCardsLabel();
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
		cardTable.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.5f)));
	}

	@Override
	protected void fadeOutThen(Runnable finished) {
		super.fadeOutThen(finished);
		// The finished action runs only after the half-second fade, so the next screen appears
		// once the cards are gone.
		cardTable.addAction(Actions.sequence(Actions.fadeOut(0.5f, Interpolation.exp5Out), Actions.run(finished)));
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}
}
