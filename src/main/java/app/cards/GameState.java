/*
 * Exposes the top card, the deck and the cards on the table.
 */
package app.cards;

public interface GameState {
   Card getTopCard();

   CardList getDeck();

   CardList getTableCards();
}
