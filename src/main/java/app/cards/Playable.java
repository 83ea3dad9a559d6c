/*
 * Something that holds a card and tells whether it can be played.
 */
package app.cards;

public interface Playable {
   Card getCard();

   boolean canPlay();
}
