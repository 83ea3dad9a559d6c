/*
 * Runs the cards on the table for one trick and tells the move validator which card led and
 * whether hearts are broken. Control passes in three steps. playCard adds a card and sets
 * trickReady; collectTrick either hands the turn on or, once four cards are down, picks the winner
 * and sets winnerReady; distributeTrick passes the winner and the trick's cards to
 * GameModel.finishRound. Each flag is cleared when its step runs, so a repeated call does nothing
 * until the previous step fires again.
 */
package app.cards;

import app.log.Logger;
import java.util.HashMap;
import java.util.Map;

public class TableModel implements Playable {

	private final GameModel game;

	private final CardList tableCards;
	private final CardList trickSnapshot;
	/**
	 * Maps each card to the seat that played it; filled by playCard and read by collectTrick and
	 * getOwner.
	 */
	private final Map<Card, Seat2> cardOwners;
	private final Map<Seat2, Card> seatCards;

	private Card leadCard;
	private Seat2 lastWinner;

	private Seat2 currentSeat;
	private Card currentCard;
	private boolean heartsBroken;
		
	private boolean trickReady = false;
	private boolean winnerReady = false;

	private TableListener listener;

	public interface TableListener {
        void onCardPlayed(Seat2 seat, Card card);
        void onTrickCollected(Map<Seat2, Card> seatCards);
        void onTrickWon(Seat2 seat);
    }

	public TableModel(GameModel game) {		
		this.game = game;
        tableCards = new CardList();
		trickSnapshot = new CardList();
		cardOwners = new HashMap<>();
		seatCards = new HashMap<>();		
	}

	@Override
	public Card getCard() {
		return leadCard;
	}
	
	@Override
	public boolean canPlay() {
		return this.heartsBroken;
	}	
	
	/**
	 * Returns the penalty kind the card triggers; a fifth card is refused with NONE and is not
	 * added.
	 */
	public PenaltyKind playCard(Seat2 seat, Card card) {			
		Logger.output.log("TABLE_MODEL", seat.getIndex() + " -> " + card.getDisplayName());
						
		if (tableCards.size() >= 4) {
			Logger.output.log("TABLE_MODEL", "На столе уже 4 карты");
			return PenaltyKind.NONE;
		}
				
		PenaltyKind penalty = PenaltyKind.NONE;

		// Only the first heart played while hearts are unbroken reports HEARTS; any accepted queen
		// of spades reports QUEEN_SPADES.
		if (!heartsBroken && card.isHearts()) {
			heartsBroken = true;
			penalty = PenaltyKind.HEARTS;
		}

		if (card.isQueenOfSpades()) {
			penalty = PenaltyKind.QUEEN_SPADES;
		}

		currentSeat = seat;
		currentCard = card;
		currentCard.setVisible(false);

		if (tableCards.size() == 0) {
			leadCard = currentCard; // Запоминаем карту первого хода			
		}
		
		tableCards.add(currentCard);
		cardOwners.put(currentCard, currentSeat);	    
          
		notifyCardPlayed();				
		return penalty;
	}
		
	public void notifyCardPlayed() {
	    trickReady = true;
	    if (listener != null) {
	        listener.onCardPlayed(currentSeat, currentCard);
	    }
	}
	
	public void notifyTrickWinner() {
	    winnerReady = true;
	    if (listener != null) {
	        listener.onTrickWon(lastWinner);
	    }
	}

	public CardList getTableCards() {
		return tableCards;
	}
	
	public Seat2 getOwner(Card card) {		
		if (cardOwners.containsKey(card)) {
			return cardOwners.get(card); // ✅ владелец (не ход)
		} else {
			Logger.output.log("TABLE_MODEL",
					"[getPlayerByCard] Нет игрока для карты: " + card.getDisplayName());
			return null;
		}
	}
	    
	/**
	 * Also resets heartsBroken and sends the listener the now-empty seatCards map.
	 */
	public void clearTable() {	
		heartsBroken = false;		

		tableCards.clear();
		cardOwners.clear();
		seatCards.clear();
				
		if (listener != null) {
            listener.onTrickCollected(seatCards);
        }
	}
		
	public void collectTrick() {
	    if (trickReady) {
	        trickReady = false;

	        // With fewer than four cards the trick goes on, and the game starts a turn given the
	        // seat that just played.
	        if (tableCards.size() < 4) {
	        	game.startPlayerTurn(currentSeat);
	        	return;
	        }

	        Card lastCard = tableCards.findWinningCard();
	        lastWinner = getOwner(lastCard);

			tableCards.setAllHighlighted(true);	// 1. выделяем карты (визуально)

	        // 2. снимок для победителя
	        trickSnapshot.clear();
	        // Copied because tableCards is cleared below, before distributeTrick hands the cards
	        // to the game.
	        trickSnapshot.addAll(tableCards);

	        // 3. seatCards для UI
	        seatCards.clear();

	        for (Card card : tableCards) {
	            if (cardOwners.containsKey(card)) {
	                seatCards.put(cardOwners.get(card), card);
	            }
	        }

	        // 4. обновление UI (через listener, не напрямую)
	        if (listener != null) {
	            listener.onTrickCollected(seatCards);
	        }

	        // 5. очистка логики
	        tableCards.clear();
	        leadCard = null;

	        Logger.output.log("TABLE_MODEL", " Старшая карта - " + lastCard.getDisplayName());
			Logger.output.log("TABLE_MODEL", "Карты забирает игрок " + lastWinner.getIndex());
			Logger.output.log("TABLE_MODEL", "###############################################################");

	        // 6. событие для GameModel
	        notifyTrickWinner();
	    }
	}
    
	public void distributeTrick() {	    
		if (winnerReady) {
			winnerReady = false;
		    game.finishRound(lastWinner, trickSnapshot);
		}
	}
	
	/**
	 * Returns the trick state and both flags to their starting values; heartsBroken and seatCards
	 * are left as they are.
	 */
	public void reset() {
	    tableCards.clear();
	    trickSnapshot.clear();
	    cardOwners.clear();

	    leadCard = null;
	    currentSeat = null;
	    currentCard = null;
	    lastWinner = null;

	    trickReady = false;
	    winnerReady = false;
	}

	
	public void setListener(TableListener listener) {
        this.listener = listener;
    }
}
