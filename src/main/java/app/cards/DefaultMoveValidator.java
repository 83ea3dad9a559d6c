/*
 * Decides which cards in a hand may be played now by setting each card's visibility flag, using
 * the lead card and hearts state read from the wrapped Playable. update picks one of four rule
 * sets from the firstTrick and heartsBroken flags, and if no card passes, every card is made
 * visible so the player always has a move.
 */
package app.cards;

import app.log.Logger;

public class DefaultMoveValidator implements HandUpdater {

	private final Playable playable;

	public DefaultMoveValidator(Playable playable) {
		this.playable = playable;
	}

	/**
	 * True when there is no lead card yet, the hand has at most one card, filterFollowing on the
	 * lead card returns nothing, or the card shares the lead card's suit.
	 */
	private boolean isAllowed(Card card, CardList hand) {
		return playable.getCard() == null ||
				hand.size() <= 1 ||
				hand.filterFollowing(playable.getCard(), false).size() <= 0 ||
				card.getSuit() == playable.getCard().getSuit();
	}

	@Override
	public void update(CardList hand, boolean firstTrick, boolean heartsBroken) {
		Logger.output.log("MODELS", "( ValidatorModel ) ----BEGIN VALIDATE PLAYER CARDS----");

		boolean turn = false;

		// Each branch marks a passing card visible and every other card hidden, so flags left from
		// an earlier turn are overwritten for the whole hand.
		if (!firstTrick && !heartsBroken) {
			CardList newHand = hand.copy();
			for (Card card : hand) {
				if (isAllowed(card, newHand)) {
					card.setVisible(true);
					turn = true;
					Logger.output.log("MODELS", "( ValidatorModel )" + card.getDisplayName() + " - МОЖНО!");
				} else {
					card.setVisible(false);
				}
			}
		} else if (firstTrick && heartsBroken) {
			for (Card card : hand) {
				if (card.isTwoOfClubs()) {
					card.setVisible(true);
					turn = true;
					Logger.output.log("MODELS", "( ValidatorModel )" + card.getDisplayName() + " - МОЖНО!");
				} else {
					card.setVisible(false);
				}
			}
		} else if (firstTrick) {
			CardList newHand = hand.copy();
			for (Card card : hand) {
				if (!card.isHearts() && !card.isQueenOfSpades() && isAllowed(card, newHand)) {
					card.setVisible(true);
					turn = true;
					Logger.output.log("MODELS", "( ValidatorModel )" + card.getDisplayName() + " - МОЖНО!");
				} else {
					card.setVisible(false);
				}
			}
		} else if (heartsBroken) {							
			for (Card card : hand) {
				if (!card.isHearts() || playable.canPlay()) {
					card.setVisible(true);
					turn = true;
					Logger.output.log("MODELS", "( ValidatorModel )" + card.getDisplayName() + " - МОЖНО!");
				} else {
					card.setVisible(false);
				}
			}
		}

		// Example: on the first trick with hearts unbroken, a hand holding only hearts rejects
		// every card, turn stays false, and this fallback shows all of them.
		if (!turn) {
			Logger.output.log("MODELS", "( ValidatorModel )----ОШИБКА!!!!----");
			for (Card card : hand) {
				card.setVisible(true);
				Logger.output.log("MODELS", "( ValidatorModel )" + card.getDisplayName() + "Исключиттельный случай - МОЖНО!");
			}
		}

		Logger.output.log("MODELS", "( ValidatorModel ) ----END VALIDATE PLAYER CARDS----");
	}
}
