package app.cards;

/**
 * One deal's points in seat order user, left, front, right. No equals: PointsDialog matches by identity.
 */
public class RoundPoints {
	private final int firstPoints;
	private final int secondPoints;
	private final int thirdPoints;
	private final int fourthPoints;

	public RoundPoints(int firstPoints, int secondPoints, int thirdPoints, int fourthPoints) {
		this.firstPoints = firstPoints;
		this.secondPoints = secondPoints;
		this.thirdPoints = thirdPoints;
		this.fourthPoints = fourthPoints;
	}

	public int getFirstPoints() {
		return firstPoints;
	}

	public int getSecondPoints() {
		return secondPoints;
	}

	public int getThirdPoints() {
		return thirdPoints;
	}

	public int getFourthPoints() {
		return fourthPoints;
	}
}
