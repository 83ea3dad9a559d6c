/*
 * Each card pairs a fixed suit and rank with two mutable flags, visibility and highlight, that
 * callers switch on and off. The remaining methods test rank and suit or derive keys for sorting,
 * lookup and display.
 */
package app.cards;

/**
 * Does not override equals or hashCode, so list lookups such as contains, and CardList.minus and
 * addCardIfRoom, match only the very same Card instance.
 */
public class Card {
   /**
    * Stays at the Java default of false until setVisible is called, because the constructor never
    * sets it.
    */
   private boolean visible;
   private final Suit suit;
   private final Rank rank;
   private boolean highlighted;

   public Card(Suit suit, Rank rank) {
      this.suit = suit;
      this.rank = rank;
      this.highlighted = false;
   }

   public void setHighlighted(boolean value) {
      this.highlighted = value;
   }

   public boolean isVisible() {
      return this.visible;
   }

   /**
    * Compares enum constants by identity; passing a null card throws NullPointerException.
    */
   public boolean sameSuit(Card card) {
      return this.getSuit() == card.getSuit();
   }

   /**
    * Joins the rank name and the suit name with an underscore, rank first.
    */
   public String getKey() {
      return String.format("%s_%s", this.rank.getName(), this.suit.getName());
   }

   public Rank getRank() {
      return this.rank;
   }

   /**
    * Suit order weighs a hundred times more than rank points, so all cards of one suit sort
    * together; for example, order 2 and points 14 give 214. This holds only while rank points stay
    * below 100.
    */
   public int getSortKey() {
      return this.suit.getOrder() * 100 + this.rank.getPoints();
   }

   public Suit getSuit() {
      return this.suit;
   }

   public String getDisplayName() {
      return String.format("%s%s", this.rank.getSymbol(), this.suit.getSymbol());
   }

   public boolean isAce() {
      return this.rank == Rank.ACE;
   }

   public boolean isEight() {
      return this.rank == Rank.EIGHT;
   }

   public boolean isFive() {
      return this.rank == Rank.FIVE;
   }

   public boolean isFour() {
      return this.rank == Rank.FOUR;
   }

   public boolean isHearts() {
      return this.suit == Suit.HEARTS;
   }

   public boolean isJack() {
      return this.rank == Rank.JACK;
   }

   public boolean isKing() {
      return this.rank == Rank.KING;
   }

   public boolean isNine() {
      return this.rank == Rank.NINE;
   }

   public boolean isHighlighted() {
      return this.highlighted;
   }

   public boolean isQueen() {
      return this.rank == Rank.QUEEN;
   }

   public boolean isQueenOfSpades() {
      return this.rank == Rank.QUEEN && this.suit == Suit.SPADES;
   }

   public boolean isSeven() {
      return this.rank == Rank.SEVEN;
   }

   public boolean isSix() {
      return this.rank == Rank.SIX;
   }

   public boolean isSpades() {
      return this.suit == Suit.SPADES;
   }

   public boolean isTen() {
      return this.rank == Rank.TEN;
   }

   public boolean isThree() {
      return this.rank == Rank.THREE;
   }

   public boolean isTwo() {
      return this.rank == Rank.TWO;
   }

   public boolean isTwoOfClubs() {
      return this.rank == Rank.TWO && this.suit == Suit.CLUBS;
   }

   public void setVisible(boolean value) {
      this.visible = value;
   }
}
