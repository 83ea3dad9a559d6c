/*
 * Keeps each seat's penalty points for the current round and for the game. addPoints adds taken
 * cards to the round counters; endRound applies the 26-point rule, adds the round to the totals,
 * records it in the history and notifies the listener. resetRound must follow before the next
 * round, since endRound leaves the round counters as they are.
 */
package app.cards;

import java.util.ArrayList;

public class ScoreCounter {
	private int userRound;
	private int leftRound;
	private int frontRound;
	private int rightRound;
	private int userTotal;
	private int leftTotal;
	private int frontTotal;
	private int rightTotal;
	private final ArrayList<RoundPoints> roundHistory = new ArrayList<>();
	private ScoreListener listener;

	public interface ScoreListener {
		void onRoundEnd(int userTotal, int leftTotal, int frontTotal, int rightTotal,
				ArrayList<RoundPoints> roundHistory);
	}

	/**
	 * One point per card returned by filterHearts plus 13 for the queen of spades, so 13 hearts
	 * and the queen add up to 26.
	 */
	private int countPoints(CardList cards) {
		int points = cards.filterHearts().size() * 1;
		if (cards.hasQueenOfSpades()) {
			points += 13;
		}
		return points;
	}

	public void addPoints(Seat2 currentPlayer, CardList cards) {
		switch (currentPlayer) {
		case USER:
			userRound += countPoints(cards);
			break;
		case LEFT:
			leftRound += countPoints(cards);
			break;
		case FRONT:
			frontRound += countPoints(cards);
			break;
		case RIGHT:
			rightRound += countPoints(cards);
			break;
		}
	}

	// Все очки достались конкретному игроку - снятие 26 очков, остальным по 26
	public void endRound() {
		if (userRound == 26 || leftRound == 26 || frontRound == 26
				|| rightRound == 26) {
			if (userRound == 26) {
				userRound = 0;
				leftRound = 26;
				frontRound = 26;
				rightRound = 26;
			} else if (leftRound == 26) {
				userRound = 26;
				leftRound = 0;
				frontRound = 26;
				rightRound = 26;
			} else {
				userRound = 26;
				leftRound = 26;
				if (frontRound == 26) {
					frontRound = 0;
					rightRound = 26;
				} else {
					frontRound = 26;
					rightRound = 0;
				}
			}
		}

		userTotal += userRound;
		leftTotal += leftRound;
		frontTotal += frontRound;
		rightTotal += rightRound;

		roundHistory.add(new RoundPoints(userRound, leftRound, frontRound, rightRound));

		if (listener != null) {
			listener.onRoundEnd(userTotal, leftTotal, frontTotal, rightTotal, roundHistory);
		}		
	}

	/**
	 * Starts at 1 and moves the user down one place per opponent with a lower total, lower being
	 * better; ties don't count. Example: user 50, left 30, front 60, right 40 gives 2 + 0 + 1 = 3.
	 */
	public int getPosition() {
		int position = leftTotal < userTotal ? 2 : 1;
		position += frontTotal < userTotal ? 1 : 0;
		position += rightTotal < userTotal ? 1 : 0;
		return position;
	}

	public boolean isGameOver() {
		return (userTotal >= 100 || leftTotal >= 100 || frontTotal >= 100 || rightTotal >= 100);
	}

	public void resetRound() {
		userRound = 0;
		leftRound = 0;
		frontRound = 0;
		rightRound = 0;
	}
	
	public void reset() {
		resetRound();
		userTotal = 0;
		leftTotal = 0;
		frontTotal = 0;
		rightTotal = 0;
		roundHistory.clear();
	}

	public void setListener(ScoreListener listener) {
        this.listener = listener;
    }
}
