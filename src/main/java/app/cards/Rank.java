/*
 * Card ranks, each with a face value, a strength value, a short symbol and a name.
 */
package app.cards;

/** @noinspection unused */
public enum Rank {
	/**
	 * The second value orders strength with ACE highest at 13 and TWO lowest at 1, while the face
	 * value keeps ACE at 1.
	 */
	ACE(1, 13, "A", "ace"), 
	TWO(2, 1, "2", "two"), 
	THREE(3, 2, "3", "three"),
	FOUR(4, 3, "4", "four"), 
	FIVE(5, 4, "5", "five"), 
	SIX(6, 5, "6", "six"), 
	SEVEN(7, 6, "7", "seven"),
	EIGHT(8, 7, "8", "eight"), 
	NINE(9, 8, "9", "nine"), 
	TEN(10, 9, "10", "ten"), 
	JACK(11, 10, "J", "jack"),
	QUEEN(12, 11, "Q", "queen"), 
	KING(13, 12, "K", "king");
	
	private final int rankValue;
	private final int points;
	private final String symbol;	
	private final String name;

	Rank(int rankValue, int points, String symbol, String name) {
		this.rankValue = rankValue;
		this.points = points;
		this.symbol = symbol;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getPoints() {
		return points;
	}
	
	public String getSymbol() {
		return symbol;
	}

	/**
	 * True for face values 2 to 10, so TWO through TEN; ACE (1) and the three face cards fail.
	 */
	public boolean isNumeric() {
		return rankValue > 1 && rankValue < 11;
	}
}
