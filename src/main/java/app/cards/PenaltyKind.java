/*
 * Outcome that TableModel.playCard reports for each card played.
 */
package app.cards;

public enum PenaltyKind {
   NONE,
   HEARTS,
   QUEEN_SPADES
}
