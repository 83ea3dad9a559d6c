/*
 * A list of players with lookups by seat and helpers that apply one call to every player in turn.
 */
package app.cards;

import app.util.BaseList;
import java.util.Iterator;

public class PlayerList extends BaseList<Player>{

	public PlayerList() {
		super();
	}		

	/**
	 * Walks the whole list and keeps the last player whose seat follows mySeat in Seat2.next
	 * order; returns null if none matches.
	 */
	public Player findByNextSeat(Seat2 mySeat) {
		Player player = null;
		Iterator<Player> iterator = iterator();
		while (iterator.hasNext()) {
		    Player playerSeat = iterator.next();
		    if (mySeat.next() == playerSeat.getSeat()) {
		    	player = playerSeat;
		    }
		}
		return player;
	}
	
	/**
	 * Returns the first player on the given seat, or null when no player holds it.
	 */
	public Player findBySeat(Seat2 mySeat) {
		Iterator<Player> iterator = iterator();
		while (iterator.hasNext()) {
			Player playerSeat = iterator.next();
			if (playerSeat.getSeat() == mySeat) {
				return playerSeat;
			}
		}
		return null;
	}
	
	public void clearTricks() {
		Iterator<Player> iterator = iterator();
		while (iterator.hasNext()) {
			iterator.next().clearTrick();
		}	
	}

	public void clearHands() {
		Iterator<Player> iterator = iterator();
		while (iterator.hasNext()) {
			iterator.next().clearHand();
		}	
	}

	public void notifyTricks() {
		Iterator<Player> iterator = iterator();
		while (iterator.hasNext()) {
			Player player = iterator.next();
			player.notifyTrick();
		}	
	}
	
}
