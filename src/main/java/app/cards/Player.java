/*
 * Holds one seat's hand and drives its part of a round: cards to pass, cards received, penalty
 * cards won, and its turns. dealHand fills the hand and, for non-user seats, lets the HandFilter
 * pick cards to pass; addSelected records the user's pick and asks the game to rotate hands;
 * setPending then finishTrick swap the passed cards for the received ones. makeMove runs the
 * HandUpdater, then either hands the turn to the user through the listener or lets the strategy
 * pick and play a card. Both paths end in GameModel.playCard.
 */
package app.cards;

import app.bot.strategy.HandFilter;
import app.log.Logger;

public class Player {

    private final CardList hand;
    /**
     * Cards this seat gives away when hands rotate; finishTrick removes them from the hand.
     */
    private final CardList selected;
    /**
     * Cards received from another seat, held apart until finishTrick merges them into the hand.
     */
    private final CardList pending;
    /**
     * Cards this seat has taken in tricks, limited to what filterHeartsAndQueenSpades returns.
     */
    private final CardList trick;
    private final Seat2 seat;
    private final GameModel game;
    private final HandUpdater validator;
    private final HandFilter strategy;
    private PlayerListener listener;

    public Player(GameModel game, Seat2 seat, HandUpdater validator, HandFilter strategy) {
    	this.game = game;
        this.seat = seat;
        this.validator = validator;
        this.strategy = strategy;
        
        hand = new CardList();
        selected = new CardList();
        pending = new CardList();
        trick = new CardList();
    }

    /**
     * Acts only for the USER seat, so calls for other seats are ignored; the listener hears of the
     * card before GameModel.playCard does.
     */
    public void playCard(Card card) {		
		if (seat == Seat2.USER) {
			Logger.output.log("CARD_GAME", "( PlayerModel ) * ");
			Logger.output.log("CARD_GAME", "( PlayerModel ) - - - - - - - - - - - - - - - - - - - -");
			Logger.output.log("CARD_GAME", "( PlayerModel )И" + "грок - " + seat.getIndex() + " >>> " + card.getDisplayName());
			Logger.output.log("CARD_GAME", "( PlayerModel ) - - - - - - - - - - - - - - - - - - - -");
			Logger.output.log("CARD_GAME", "( PlayerModel ) * ");

			hand.remove(card);
			// Undoes the hiding done by the validator so the remaining hand is shown in full after
			// the move.
			hand.setAllVisible(true);

			if (listener != null) 
				listener.onCardPlayed(seat, card);

			game.playCard(seat, card);
		}
	}
	
	public void addSelected(CardList selected) {
		Logger.output.log("CARD_GAME", "( PlayerModel )Выбрано пользователем -> " + selected.toDisplayString());
		if (seat == Seat2.USER) {
			this.selected.addAll(selected);
			game.rotateHands();
		}		
	}

	public Seat2 getSeat() {
		return seat;
	}	

	public CardList getSelected() {
		return selected;
	}

	public boolean hasTwoOfClubs() {
		return hand.hasTwoOfClubs();
	}

	public void chooseCards(Seat choice) {
		if (seat == Seat2.USER) {
			Logger.output.log("CARD_GAME","( PlayerModel )=============================================");
			Logger.output.log("CARD_GAME","( PlayerModel )|        Выбор 3-х карт пользователем       |");
			Logger.output.log("CARD_GAME","( PlayerModel )=============================================");
	
			if (listener != null)
				listener.onChooseCards(seat, choice);        	
		}
	}
	
	public void makeMove(boolean firstTrick, boolean heartsBroken) {
		Logger.output.log("CARD_GAME", "( PlayerModel )=============================================");
		Logger.output.log("CARD_GAME", "( PlayerModel )|      Ход игрока - " + seat.getIndex());
		Logger.output.log("CARD_GAME", "( PlayerModel )=============================================");
				
		// Runs before the user or the strategy acts, so the hand's visibility flags already
		// reflect this turn's legal cards when the listener is told or the strategy picks.
		validator.update(hand, firstTrick, heartsBroken);
		
		if (seat == Seat2.USER) {
			if (listener != null)
				listener.onTurnEnded(seat, hand.hasTwoOfClubs());        	
		} else {					
	        Card card = strategy.pickCard(hand);
	        if (card != null) {
	    		Logger.output.log("CARD_GAME", "( PlayerModel ) * ");
	    		Logger.output.log("CARD_GAME", "( PlayerModel ) - - - - - - - - - - - - - - - - - - - -");
	    		Logger.output.log("CARD_GAME", "( PlayerModel )И" + "грок - " + seat.getIndex() + " >>> " + card.getDisplayName());
	    		Logger.output.log("CARD_GAME", "( PlayerModel ) - - - - - - - - - - - - - - - - - - - -");
	    		Logger.output.log("CARD_GAME", "( PlayerModel ) * ");
                
	    		hand.remove(card);
	    		Logger.output.log("CARD_GAME", "( PlayerModel )Осталось карт - " + hand.size());
	    		hand.setAllVisible(true);

	    		if (listener != null) 
	    			listener.onCardPlayed(seat, card);	    		

	    		game.playCard(seat, card);
	        } else {
	    		Logger.output.log("CARD_GAME","( PlayerModel )Ошибка!!! Карта не выбрана!");
	        }
		}
	} 

	public void clearTrick() {
		trick.clear();
	}

	public void clearHand() {
		hand.clear();
	}

	public void addToTrick(CardList cards) {
		// Забираю червы и даму пиковую во взятки
		trick.addAll(cards.filterHeartsAndQueenSpades());
		trick.sortByKey();
	}
	
	public void dealHand(CardList cards, Seat choice) {
		hand.clear();
		hand.addAll(cards);
		hand.sortByKey();

		// Cleared before refilling so an earlier round's choice is not carried over; the user seat
		// stays empty here until addSelected.
		selected.clear();
		if ((seat != Seat2.USER) && (choice.hasSeat())) 
			selected.addAll(strategy.filter(hand));	
		
		if (listener != null)
			listener.onDealt(seat, hand, selected);
	}
	
	/**
	 * Expects setPending to have run after the hands rotated; if pending is empty, the selected
	 * cards are only removed and nothing replaces them.
	 */
	public void finishTrick() {
		hand.removeAll(selected);
		// Достаю карты из отложенного стека
		hand.addAll(pending);
		hand.sortByKey();

		selected.clear();
		pending.clear();
		
		if (listener != null) 
			listener.onHandChanged(seat, hand);
	}	

	public interface PlayerListener {
		void onHandChanged(Seat2 seat, CardList hand);
		void onChooseCards(Seat2 seat, Seat choice);
		void onTrickUpdated(Seat2 seat, CardList trick);
		void onCardPlayed(Seat2 seat, Card card);
		void onTurnEnded(Seat2 seat, boolean isMoving);
		void onDealt(Seat2 seat, CardList hand, CardList selected);
	}
	
	public void setListener(PlayerListener listener) {
        this.listener = listener;
    }
	
	public void notifyTrick() {
		if (listener != null) 
			listener.onTrickUpdated(seat, trick);
	}

	public void setPending(CardList selected) {
		pending.clear();
		pending.addAll(selected);		
	}
}
