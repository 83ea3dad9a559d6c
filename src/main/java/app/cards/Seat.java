/*
 * The per-deal direction that drives GameModel.rotateHands; NONE means no exchange, and hasSeat
 * tells NONE apart from the three real directions.
 */
package app.cards;

public enum Seat {
   LEFT(1),
   RIGHT(2),
   FRONT(3),
   NONE(4);

   private final int id;

   Seat(int id) {
      this.id = id;
   }

   public boolean hasSeat() {
      return this != NONE;
   }

   // Cycles LEFT -> RIGHT -> FRONT -> NONE -> LEFT.
   public Seat nextSeat() {
      switch (this) {
         case LEFT:
            return RIGHT;
         case RIGHT:
            return FRONT;
         case FRONT:
            return NONE;
         case NONE:
            return LEFT;
         default:
            return null;
      }
   }
}
