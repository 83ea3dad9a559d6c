/*
 * The four seats, their indexes and the order in which turns pass between them.
 */
package app.cards;

import app.util.Randomizer;

public enum Seat2 {
    USER(0), LEFT(1), FRONT(2), RIGHT(3);

    private final int index;

    Seat2(int index) {
        this.index = index;
    }
    
    /**
     * Never returns USER: 1 gives FRONT, 2 gives RIGHT, and any other value gives LEFT.
     */
    public static Seat2 random() {    	
    	switch (Randomizer.next()) {
	    	case 1:
	    	    return FRONT;
	    	case 2:
	    		return RIGHT;
	    	default:
	    		return LEFT;
    	}
    }

    public int getIndex() {
        return index;
    }
    
	public Seat2 next() {
		switch (this) {
			case USER:
				return LEFT;
			case LEFT:
				return FRONT;
			case FRONT:
				return RIGHT;
			case RIGHT:
				return USER;
			default:
				return null;
		}		
	}
}
