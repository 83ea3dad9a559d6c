/*
 * A mutable list of cards, with a 52-card deck factory, in-place shuffle and sort, and many
 * queries. Filters copy the matching Card references into a new CardList in their original order,
 * so flags set through setAllVisible or setAllHighlighted on one list show in every list that
 * shares those cards. The take…Hand methods cut a full 52-card list into four 13-card quarters.
 * isFull and addCardIfRoom treat three cards as the limit.
 */
package app.cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import app.random.IndexUtils;

/**
 * Inherits every ArrayList mutator, so the three-card limit applies only to cards added through
 * addCardIfRoom.
 */
public class CardList extends ArrayList<Card> {
   /**
    * Keeps cards whose rank points are strictly lower than those of the given rank; cards of equal
    * rank are dropped.
    */
   private CardList filterBelowRank(final Rank rank) {
      final int points = rank.getPoints();
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.getRank().getPoints() < points;
         }
      });
   }

   /**
    * Builds 52 new cards in suit blocks of hearts, spades, diamonds and clubs, each running ace to
    * king, so two decks never share cards. Without a shuffle, takeFirstHand would return exactly
    * the thirteen hearts.
    */
   public static CardList createDeck() {
      CardList deck = new CardList();
      deck.add(new Card(Suit.HEARTS, Rank.ACE));
      deck.add(new Card(Suit.HEARTS, Rank.TWO));
      deck.add(new Card(Suit.HEARTS, Rank.THREE));
      deck.add(new Card(Suit.HEARTS, Rank.FOUR));
      deck.add(new Card(Suit.HEARTS, Rank.FIVE));
      deck.add(new Card(Suit.HEARTS, Rank.SIX));
      deck.add(new Card(Suit.HEARTS, Rank.SEVEN));
      deck.add(new Card(Suit.HEARTS, Rank.EIGHT));
      deck.add(new Card(Suit.HEARTS, Rank.NINE));
      deck.add(new Card(Suit.HEARTS, Rank.TEN));
      deck.add(new Card(Suit.HEARTS, Rank.JACK));
      deck.add(new Card(Suit.HEARTS, Rank.QUEEN));
      deck.add(new Card(Suit.HEARTS, Rank.KING));
      deck.add(new Card(Suit.SPADES, Rank.ACE));
      deck.add(new Card(Suit.SPADES, Rank.TWO));
      deck.add(new Card(Suit.SPADES, Rank.THREE));
      deck.add(new Card(Suit.SPADES, Rank.FOUR));
      deck.add(new Card(Suit.SPADES, Rank.FIVE));
      deck.add(new Card(Suit.SPADES, Rank.SIX));
      deck.add(new Card(Suit.SPADES, Rank.SEVEN));
      deck.add(new Card(Suit.SPADES, Rank.EIGHT));
      deck.add(new Card(Suit.SPADES, Rank.NINE));
      deck.add(new Card(Suit.SPADES, Rank.TEN));
      deck.add(new Card(Suit.SPADES, Rank.JACK));
      deck.add(new Card(Suit.SPADES, Rank.QUEEN));
      deck.add(new Card(Suit.SPADES, Rank.KING));
      deck.add(new Card(Suit.DIAMONDS, Rank.ACE));
      deck.add(new Card(Suit.DIAMONDS, Rank.TWO));
      deck.add(new Card(Suit.DIAMONDS, Rank.THREE));
      deck.add(new Card(Suit.DIAMONDS, Rank.FOUR));
      deck.add(new Card(Suit.DIAMONDS, Rank.FIVE));
      deck.add(new Card(Suit.DIAMONDS, Rank.SIX));
      deck.add(new Card(Suit.DIAMONDS, Rank.SEVEN));
      deck.add(new Card(Suit.DIAMONDS, Rank.EIGHT));
      deck.add(new Card(Suit.DIAMONDS, Rank.NINE));
      deck.add(new Card(Suit.DIAMONDS, Rank.TEN));
      deck.add(new Card(Suit.DIAMONDS, Rank.JACK));
      deck.add(new Card(Suit.DIAMONDS, Rank.QUEEN));
      deck.add(new Card(Suit.DIAMONDS, Rank.KING));
      deck.add(new Card(Suit.CLUBS, Rank.ACE));
      deck.add(new Card(Suit.CLUBS, Rank.TWO));
      deck.add(new Card(Suit.CLUBS, Rank.THREE));
      deck.add(new Card(Suit.CLUBS, Rank.FOUR));
      deck.add(new Card(Suit.CLUBS, Rank.FIVE));
      deck.add(new Card(Suit.CLUBS, Rank.SIX));
      deck.add(new Card(Suit.CLUBS, Rank.SEVEN));
      deck.add(new Card(Suit.CLUBS, Rank.EIGHT));
      deck.add(new Card(Suit.CLUBS, Rank.NINE));
      deck.add(new Card(Suit.CLUBS, Rank.TEN));
      deck.add(new Card(Suit.CLUBS, Rank.JACK));
      deck.add(new Card(Suit.CLUBS, Rank.QUEEN));
      deck.add(new Card(Suit.CLUBS, Rank.KING));
      return deck;
   }

   /**
    * Walks the list in order and returns a new list, which may be empty; the source list is left
    * unchanged.
    */
   private CardList filter(CardPredicate predicate) {
      CardList out = new CardList();
      for (Card it : this) {
         if (predicate.test(it)) {
            out.add(it);
         }
      }

      return out;
   }

   /**
    * Stops at the first match; an empty list gives false.
    */
   private boolean anyMatch(CardPredicate predicate) {
      Iterator<Card> iterator = this.iterator();

      while(iterator.hasNext()) {
         if (predicate.test(iterator.next())) {
            return true;
         }
      }

      return false;
   }

   public boolean hasTwoOfClubs() {
      return this.anyMatch(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isTwoOfClubs();
         }
      });
   }

   public CardList filterHearts() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isHearts();
         }
      });
   }

   /**
    * Three or more cards count as full, the same limit addCardIfRoom enforces.
    */
   public boolean isFull() {
      return this.size() >= 3;
   }

   public CardList filterJacks() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isJack();
         }
      });
   }

   /**
    * Returns the first king in list order, or null when there is none; findQueen,
    * findQueenOfSpades and findAce follow the same pattern.
    */
   public Card findKing() {
      for (Card it : this) {
         if (it.isKing()) {
            return it;
         }
      }

      return null;
   }

   public CardList filterKings() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isKing();
         }
      });
   }

   /**
    * With isBest, every card of lastCard's suit passes, lastCard included. Otherwise cards of
    * lastCard's rank are dropped as well: after the seven of spades, the other spades pass but the
    * seven does not.
    */
   public CardList filterFollowing(final Card lastCard, final boolean isBest) {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            if (isBest) {
               return it.sameSuit(lastCard);
            }
            return it.getRank() != lastCard.getRank() && it.sameSuit(lastCard);
         }
      });
   }

   /**
    * Ties keep the earliest card because the comparison is strict; an empty list gives null.
    */
   public Card findHighestRank() {
      Iterator<Card> iterator = this.iterator();
      Card maxCard = null;

      while(iterator.hasNext()) {
         Card it = iterator.next();
         if (maxCard == null || it.getRank().getPoints() > maxCard.getRank().getPoints()) {
            maxCard = it;
         }
      }

      return maxCard;
   }

   /**
    * Uses the same tie rule as findHighestRank but ranks by getSortKey, so suit order decides
    * before rank points do.
    */
   public Card findMaxSortKey() {
      Iterator<Card> iterator = this.iterator();
      Card maxCard = null;

      while(iterator.hasNext()) {
         Card it = iterator.next();
         if (maxCard == null || it.getSortKey() > maxCard.getSortKey()) {
            maxCard = it;
         }
      }

      return maxCard;
   }

   public CardList filterNines() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isNine();
         }
      });
   }

   public CardList filterHeartsAndQueenSpades() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isHearts() || it.isQueenOfSpades();
         }
      });
   }

   public Card findQueen() {
      for (Card it : this) {
         if (it.isQueen()) {
            return it;
         }
      }

      return null;
   }

   public Card findQueenOfSpades() {
      for (Card it : this) {
         if (it.isQueenOfSpades()) {
            return it;
         }
      }

      return null;
   }

   public CardList filterQueens() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isQueen();
         }
      });
   }

   /**
    * Changes the shared Card objects themselves, so every other list holding them sees the new
    * flag.
    */
   public void setAllVisible(boolean visible) {
      Iterator<Card> iterator = this.iterator();

      while(iterator.hasNext()) {
         iterator.next().setVisible(visible);
      }

   }

   public void setAllHighlighted(boolean highlighted) {
      Iterator<Card> iterator = this.iterator();

      while(iterator.hasNext()) {
         iterator.next().setHighlighted(highlighted);
      }

   }

   public CardList filterSevens() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isSeven();
         }
      });
   }

   // Four passes of swapping each position with an index picked by IndexUtils.
   public void shuffle() {
      for(int n = 4; n > 0; --n) {
         for(int i = this.size() - 1; i >= 0; --i) {
            int index = IndexUtils.shuffledIndex(i);
            // Swap idiom: set(i, x) returns the card that was at i, and that card then goes to
            // index; when index equals i, nothing changes and the list size never changes.
            this.set(index, this.set(i, this.get(index)));
         }
      }

   }

   public CardList filterSixes() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isSix();
         }
      });
   }

   /**
    * Sorts ascending by sort key; Collections.sort is stable, so cards with equal keys keep their
    * relative order.
    */
   public void sortByKey() {
      Collections.sort(this, new Comparator<Card>() {
         @Override
         public int compare(Card a, Card b) {
            if (a.getSortKey() > b.getSortKey()) {
               return 1;
            } else {
               return a.getSortKey() < b.getSortKey() ? -1 : 0;
            }
         }
      });
   }

   /**
    * Tests suits through Suit.matches, whereas hasSuit compares them with ==.
    */
   public CardList filterBySuit(final Suit required) {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.getSuit().matches(required);
         }
      });
   }

   public CardList filterTens() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isTen();
         }
      });
   }

   public CardList filterThrees() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isThree();
         }
      });
   }

   public CardList filterTwos() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isTwo();
         }
      });
   }

   public Card findAce() {
      for (Card it : this) {
         if (it.isAce()) {
            return it;
         }
      }

      return null;
   }

   public CardList filterAces() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isAce();
         }
      });
   }

   /**
    * Rejects null, a list that already holds three cards, and a card that is already present by
    * identity; returns true only when the card was appended.
    */
   public boolean addCardIfRoom(Card card) {
      if (card == null) {
         return false;
      } else if (this.size() >= 3) {
         return false;
      } else if (this.contains(card)) {
         return false;
      } else {
         this.add(card);
         return true;
      }
   }

   /**
    * Shallow copy: a new list that holds the same Card instances.
    */
   public CardList copy() {
      CardList copyDeck = new CardList();
      copyDeck.addAll(this);
      return copyDeck;
   }

   public CardList filterEights() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isEight();
         }
      });
   }

   /**
    * Keeps the cards not found in removeCards by identity; removeCards is scanned once for each
    * card.
    */
   public CardList minus(final CardList removeCards) {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return !removeCards.contains(it);
         }
      });
   }

   /**
    * The ranks act as a priority list, and each rank is checked against the whole list before the
    * next one. For example, findByRank(KING, QUEEN) on a hand with a queen and no king returns
    * that queen. Passing no ranks, or finding no match, gives null.
    */
   public Card findByRank(Rank... rank) {
      for (Rank r : rank) {
         for (Card it : this) {
            if (it.getRank() == r) {
               return it;
            }
         }
      }

      return null;
   }

   public CardList filterFives() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isFive();
         }
      });
   }

   public CardList filterFours() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isFour();
         }
      });
   }

   public CardList filterVisible() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isVisible();
         }
      });
   }

   /**
    * Only cards of the first card's suit compete, and since they share a suit, the highest rank
    * points win. The first card is always among them, so a non-empty list never yields null.
    */
   public Card findWinningCard() {
      if (this.size() == 0) {
         return null;
      } else {
         return this.size() == 1 ? this.get(0) : this.filterFollowing(this.get(0), true).findMaxSortKey();
      }
   }

   /**
    * Returns positions 26 to 38 only when the list holds exactly 52 cards; otherwise it returns an
    * empty list.
    */
   public CardList takeThirdHand() {
      CardList out = new CardList();
      if (this.size() == 52) {
         int index = 26;

         for(int n = 0; n < 13; ++n) {
            out.add(this.get(index + n));
         }
      }

      return out;
   }

   /**
    * Returns positions 13 to 25 only for exactly 52 cards; otherwise an empty list.
    */
   public CardList takeSecondHand() {
      CardList out = new CardList();
      if (this.size() == 52) {
         int index = 13;

         for(int n = 0; n < 13; ++n) {
            out.add(this.get(index + n));
         }
      }

      return out;
   }

   public CardList filterUnhighlighted() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return !it.isHighlighted();
         }
      });
   }

   public CardList filterHighlighted() {
      return this.filter(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isHighlighted();
         }
      });
   }

   /**
    * Returns positions 39 to 51 only for exactly 52 cards; otherwise an empty list.
    */
   public CardList takeFourthHand() {
      CardList out = new CardList();
      if (this.size() == 52) {
         int index = 39;

         for(int n = 0; n < 13; ++n) {
            out.add(this.get(index + n));
         }
      }

      return out;
   }

   /**
    * Joins display names with commas and no trailing comma; an empty list gives an empty string.
    */
   public String toDisplayString() {
      StringBuilder sb = new StringBuilder();
      for (Card it : this) {
         if (sb.length() > 0) {
            sb.append(",");
         }

         sb.append(it.getDisplayName());
      }

      return sb.toString();
   }

   /**
    * Returns positions 0 to 12 only for exactly 52 cards; otherwise an empty list.
    */
   public CardList takeFirstHand() {
      CardList out = new CardList();
      if (this.size() == 52) {
         int index = 0;

         for(int n = 0; n < 13; ++n) {
            out.add(this.get(index + n));
         }
      }

      return out;
   }

   /**
    * An empty list returns a new empty list without reading card, so card may then be null.
    * Otherwise it keeps the cards of card's suit with strictly lower rank points.
    */
   public CardList filterLowerSameSuit(Card card) {
      return this.size() > 0 ? this.filterBySuit(card.getSuit()).filterBelowRank(card.getRank()) : new CardList();
   }

   public boolean hasHearts() {
      return this.anyMatch(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isHearts();
         }
      });
   }

   public boolean hasQueenOfSpades() {
      return this.anyMatch(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.isQueenOfSpades();
         }
      });
   }

   public boolean hasSuit(final Suit requiredSuit) {
      return this.anyMatch(new CardPredicate() {
         @Override
         public final boolean test(Card it) {
            return it.getSuit() == requiredSuit;
         }
      });
   }

   /**
    * Single-method test used by filter and anyMatch; the anonymous implementations capture final
    * locals such as points and lastCard.
    */
   public interface CardPredicate {
      boolean test(Card card);
   }
}
