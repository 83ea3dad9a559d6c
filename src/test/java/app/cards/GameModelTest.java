/*
 * Plays whole Hearts deals through TableGame with a Table listener that takes the part of both the
 * screen and the user, checks each event against the rules, and also tests the move validator and
 * the score counter on their own. Table does not call the model from inside a callback: it queues
 * each reply (pass, play, stop, resume, pause) in steps and runs them one by one after startGame
 * returns. It keeps its own copy of each hand, of the trick in progress and of the penalty cards
 * each seat takes, and checks the model's hands, trick winners, sounds and scores against that
 * copy.
 */
package app.cards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.logic.TableGame;

public class GameModelTest {

    /**
     * Plays the table screen's part (stop, resume, pause after each animation) and the user's
     * (pass three cards, play a card the validator left visible), checking every card against the rules.
     */
    private static class Table implements TableGame.Listener {
        final GameModel model = new GameModel();
        /**
         * Registers this Table as the screen, so every callback below fires from inside a model
         * call made by a step.
         */
        final TableGame game = new TableGame(model, this);
        /**
         * Replies waiting to go to the model; the constructor drains the queue, and play stops
         * once a step adds no further step.
         */
        final ArrayDeque<Runnable> steps = new ArrayDeque<>();
        /**
         * Per seat: the hand as the test tracks it, the three cards it passes, and the hearts and
         * queen of spades it has won this deal.
         */
        final Map<Seat2, CardList> hands = new EnumMap<>(Seat2.class), passed = new EnumMap<>(Seat2.class),
                taken = new EnumMap<>(Seat2.class);
        /**
         * One pass direction per deal, left null for a deal without a pass.
         */
        final List<Seat> passes = new ArrayList<>();
        /**
         * played holds every card of the current deal; trick holds the cards of the trick in
         * progress, in playing order.
         */
        final CardList played = new CardList(), trick = new CardList();
        /**
         * Lines up with trick, so that trickSeats.get(i) played trick.get(i).
         */
        final List<Seat2> trickSeats = new ArrayList<>();
        /**
         * Indexed by Seat2.getIndex and compared with user, left, front and right in that order.
         */
        final int[] totals = new int[4];
        /**
         * The number of deals to finish before no pause is sent; Integer.MAX_VALUE keeps playing
         * until the model ends the game.
         */
        final int deals;
        int dealsDone, place;
        /**
         * The seat expected to play next; it is null at a deal's start, when whoever holds the two
         * of clubs leads.
         */
        Seat2 next;
        /**
         * The penalty sound expected for the card just removed from a hand.
         */
        PenaltyKind sound;

        Table(int deals) {
            this.deals = deals;
            // startGame returns once the model waits for its first reply; after that, each step
            // may queue more steps until the deal count is reached or the game ends.
            model.startGame();
            while (!steps.isEmpty()) steps.poll().run();
        }

        @Override public void updateHand(Seat2 seat, CardList hand, CardList selected) {
            // Only the user's update starts a new deal's bookkeeping; the bots' updates only store
            // their hands.
            if (seat == Seat2.USER) {
                // No deal may start once some total has reached 100.
                assertTrue("a deal after the game is over", Arrays.stream(totals).max().getAsInt() < 100);
                // A placeholder, so that a deal without a pass still has an entry; onPassStarted
                // overwrites it with the direction.
                passes.add(null);
                played.clear();
                next = null;
            }
            assertEquals(13, hand.size());
            hands.put(seat, hand.copy());
            // The bots have already chosen the cards they pass; the user's entry is replaced in
            // onPassStarted.
            passed.put(seat, selected.copy());
            taken.put(seat, new CardList());
        }

        @Override public void onPassStarted(Seat2 seat, Seat direction) {
            passes.set(passes.size() - 1, direction);
            CardList three = new CardList();
            // The user always passes the last three of its 13 cards, at indices 10 to 12.
            three.addAll(hands.get(Seat2.USER).subList(10, 13));
            passed.put(Seat2.USER, three);
            // The pass is queued rather than sent, so the model first finishes the callback it is
            // in.
            steps.add(() -> game.passCards(three));
        }

        @Override public void onCardsReceived(Seat2 seat, CardList hand) {
            Seat dir = passes.get(passes.size() - 1);
            // Finds the giver from the direction. Passing left, a seat receives from the seat
            // three steps on in next order, which is the seat before it. Passing right, it
            // receives from the next seat. In any other case it receives from the seat two steps
            // on.
            Seat2 from = dir == Seat.LEFT ? seat.next().next().next() : dir == Seat.RIGHT ? seat.next() : seat.next().next();
            assertEquals(3, passed.get(seat).size());
            // The new hand must be the old hand less the three cards passed plus the giver's
            // three, compared as sets so that order does not matter.
            CardList expected = hands.get(seat).minus(passed.get(seat));
            expected.addAll(passed.get(from));
            assertEquals(new HashSet<>(expected), new HashSet<>(hand));
            hands.put(seat, hand.copy());
        }

        @Override public void onTurnStarted(Seat2 seat, boolean forced) {
            // The riskiest card allowed (hands are sorted, hearts last) tests the validator hardest.
            steps.add(() -> {
                CardList allowed = hands.get(Seat2.USER).filterVisible();
                game.playCard(allowed.get(allowed.size() - 1));
            });
        }

        @Override public void onCardRemoved(Seat2 seat, Card card) {
            CardList hand = hands.get(seat);
            // Only a heart played before this card counts, so the card that breaks hearts is
            // itself judged and sounded as if hearts were still unbroken.
            boolean heartsBroken = played.hasHearts();
            // Play goes round in Seat2.next order from whoever leads.
            if (next != null) assertEquals(next, seat);
            assertTrue(hand.contains(card));
            if (played.isEmpty()) {
                // An empty played list means this is the deal's first card.
                assertTrue("the two of clubs leads", card.isTwoOfClubs());
            } else if (trick.isEmpty()) {
                // A heart may lead before hearts are broken only when the hand holds nothing but
                // hearts.
                assertFalse("a heart led before hearts are broken", card.isHearts() && !heartsBroken
                        && hand.size() > hand.filterHearts().size());
            } else if (hand.hasSuit(trick.get(0).getSuit())) {
                // A hand that holds the led suit must follow it.
                assertEquals("suit followed", trick.get(0).getSuit(), card.getSuit());
            } else if (played.size() < 4 && hand.size() > hand.filterHeartsAndQueenSpades().size()) {
                // played.size() below 4 means the first trick. A hand without the led suit may not
                // discard a heart or the queen of spades there, unless those are all it holds.
                assertFalse("points on the first trick", card.isHearts() || card.isQueenOfSpades());
            }
            // The queen of spades sounds every time; a heart sounds only when it is the first
            // heart of the deal, so a second heart expects NONE.
            sound = card.isQueenOfSpades() ? PenaltyKind.QUEEN_SPADES
                    : card.isHearts() && !heartsBroken ? PenaltyKind.HEARTS : PenaltyKind.NONE;
            hand.remove(card);
            played.add(card);
            trick.add(card);
            trickSeats.add(seat);
            // This is reset to the winner once the trick is taken.
            next = seat.next();
        }

        @Override public void onCardPlayed(Seat2 seat, Card card) {
            // The table must report the very card the seat removed; stop is then queued to end the
            // landing animation.
            assertEquals(trick.get(trick.size() - 1), card);
            steps.add(game::stop);
        }

        @Override public void onSoundEffect(PenaltyKind kind) {
            assertEquals(sound, kind);
        }

        @Override public void onTrickChanged(Map<Seat2, Card> trickMap) {
            // An empty map is skipped; a full map must pair each trick seat with the card that
            // seat played.
            if (trickMap.isEmpty()) return;
            for (int i = 0; i < 4; i++) assertEquals(trick.get(i), trickMap.get(trickSeats.get(i)));
        }

        @Override public void onDealStarted(Seat2 winner) {
            // best starts at the leader's index, 0, and moves only to a card of the led suit with
            // more rank points, so an off-suit card never wins.
            int best = 0;
            for (int i = 1; i < 4; i++) {
                if (trick.get(i).getSuit() == trick.get(0).getSuit()
                        && trick.get(i).getRank().getPoints() > trick.get(best).getRank().getPoints()) best = i;
            }
            assertEquals(trickSeats.get(best), winner);
            // Only hearts and the queen of spades are kept, since only they score.
            taken.get(winner).addAll(trick.filterHeartsAndQueenSpades());
            trick.clear();
            trickSeats.clear();
            next = winner;
            // resume tells the model that the trick has flown away, so the winner leads next.
            steps.add(game::resume);
        }

        @Override public void onRoundCleared() {
            // All 52 cards were played and none twice.
            assertEquals(52, new HashSet<>(played).size());
            assertTrue(trick.isEmpty());
            // Without a pause the model starts no further deal, the step queue runs empty, and the
            // constructor returns.
            if (++dealsDone < deals) steps.add(game::pause);
        }

        @Override public void onScoresChanged(int user, int left, int front, int right, ArrayList<RoundPoints> scores) {
            int[] points = new int[4];
            for (Seat2 seat : Seat2.values()) {
                CardList cards = taken.get(seat);
                // The expected points for the deal: 1 for each heart taken, plus 13 for the queen
                // of spades.
                points[seat.getIndex()] = cards.filterHearts().size() + (cards.hasQueenOfSpades() ? 13 : 0);
            }
            for (int i = 0; i < 4; i++) {
                // Shooting the moon: the seat holding all 26 points scores 0 and each other seat
                // scores 26, so [26,0,0,0] becomes [0,26,26,26].
                if (points[i] == 26) {
                    Arrays.fill(points, 26);
                    points[i] = 0;
                    break;
                }
            }
            for (int i = 0; i < 4; i++) totals[i] += points[i];
            // The last RoundPoints entry is this deal's; dealsDone already counts the deal, so the
            // history holds one entry for each finished deal.
            RoundPoints last = scores.get(scores.size() - 1);
            assertEquals(dealsDone, scores.size());
            assertArrayEquals(points, new int[] {last.getFirstPoints(), last.getSecondPoints(), last.getThirdPoints(), last.getFourthPoints()});
            assertArrayEquals(totals, new int[] {user, left, front, right});
        }

        @Override public void onCardsSelected(Seat2 seat, CardList cards) {
            // The taken pile a seat shows must equal the penalty cards it won, compared without
            // regard to order.
            assertEquals(new HashSet<>(taken.get(seat)), new HashSet<>(cards));
        }

        @Override public void onSpeedSelected(int place) {
            // The game ends only once some total has reached 100.
            assertTrue(Arrays.stream(totals).max().getAsInt() >= 100);
            this.place = place;
        }
    }

    @Test
    public void oneDealIsPlayedByTheRules() {
        // With one deal the queue stops at the first pause, so the model is left running between
        // deals.
        Table table = new Table(1);
        assertEquals(1, table.dealsDone);
        assertEquals(52, table.played.size());
        assertTrue(table.model.isRunning());
    }

    @Test
    public void aGameEndsAtOneHundredWithThePlaceAndPassesLeftRightAcrossNone() {
        // Plays until the model stops asking for replies, which is when the game ends.
        Table table = new Table(Integer.MAX_VALUE);
        int lower = 0;
        // The expected place is 1 plus the number of opponents with a lower total: a user with 40
        // against 20, 110 and 55 has lower = 1 and place 2.
        for (int i = 1; i < 4; i++) lower += table.totals[i] < table.totals[0] ? 1 : 0;
        assertEquals(1 + lower, table.place);
        assertFalse(table.model.isRunning());
        // A deal adds at most 26 to any seat, so three deals give at most 78, and reaching 100
        // takes at least four.
        assertTrue(table.dealsDone >= 4);
        for (int i = 0; i < table.dealsDone; i++) {
            // The pass direction cycles left, right, across and none, every four deals.
            assertEquals(new Seat[] {Seat.LEFT, Seat.RIGHT, Seat.FRONT, null}[i % 4], table.passes.get(i));
        }
    }

    private static CardList cards(int... deckIndex) {
        // Takes cards by index from a fresh unshuffled deck, in the order given in the comment on
        // allowed.
        CardList deck = CardList.createDeck(), out = new CardList();
        for (int i : deckIndex) out.add(deck.get(i));
        return out;
    }

    /** The deck's order before shuffling: hearts 0-12, spades 13-25, diamonds 26-38, clubs 39-51, each from the ace. */
    private static String allowed(DefaultMoveValidator validator, CardList deck, boolean firstTrick, boolean leading, int... hand) {
        CardList cards = new CardList();
        for (int i : hand) cards.add(deck.get(i));
        // The validator marks the hand for the given trick situation; filterVisible then reads
        // back the cards it allows.
        validator.update(cards, firstTrick, leading);
        return cards.filterVisible().toDisplayString();
    }

    @Test
    public void validatorKeepsPointsOffTheFirstTrickAndHeartsUnledUntilBroken() {
        GameModel model = new GameModel();
        TableModel table = model.getTable();
        CardList deck = model.getDeck();
        DefaultMoveValidator validator = new DefaultMoveValidator(table);
        // On the first trick, leading: only 2♣ (index 40) may lead, even beside A♥ and 5♦.
        assertEquals("2♣", allowed(validator, deck, true, true, 0, 30, 40));
        // 2♣ is led on the first trick, and the hands below follow it.
        table.playCard(Seat2.LEFT, deck.get(40));
        // Without a club, the hand must shed 5♦ rather than a penalty card.
        assertEquals("5♦", allowed(validator, deck, true, false, 0, 24, 30));
        // With only penalty cards left, both A♥ and Q♠ are allowed.
        assertEquals("A♥,Q♠", allowed(validator, deck, true, false, 0, 24));
        // Holding a club forces 3♣.
        assertEquals("3♣", allowed(validator, deck, true, false, 0, 30, 41));
        // Once reset clears the table, the hands below lead instead of following.
        table.reset();
        // With hearts unbroken, a lead must skip A♥ for 5♦, but a hand holding only hearts may
        // lead either.
        assertEquals("5♦", allowed(validator, deck, false, true, 0, 30));
        assertEquals("A♥,2♥", allowed(validator, deck, false, true, 0, 1));
        // A heart played on the table breaks hearts, and this still holds after reset, so A♥ may
        // then lead.
        table.playCard(Seat2.LEFT, deck.get(2));
        table.reset();
        assertEquals("A♥,5♦", allowed(validator, deck, false, true, 0, 30));
    }

    @Test
    public void scoresCountHeartsTheQueenAndShootingTheMoon() {
        ScoreCounter scores = new ScoreCounter();
        int[] totals = new int[4];
        scores.setListener((u, l, f, r, history) -> System.arraycopy(new int[] {u, l, f, r}, 0, totals, 0, 4));
        // Each seat in turn takes all 14 penalty cards and so shoots the moon once: it scores 0
        // and each other seat 26, which gives every seat 3 × 26 = 78.
        for (Seat2 seat : Seat2.values()) {
            scores.resetRound();
            scores.addPoints(seat, CardList.createDeck().filterHeartsAndQueenSpades());
            scores.endRound();
        }
        assertArrayEquals(new int[] {78, 78, 78, 78}, totals);
        // With all four totals tied at 78, the user is first.
        assertEquals(1, scores.getPosition());
        scores.resetRound();
        scores.addPoints(Seat2.USER, cards(0));                 // A♥
        scores.addPoints(Seat2.LEFT, cards(24, 25));            // Q♠ K♠
        // The front seat's points add up over two calls: 2♥, then 3♥ and A♠, for 2 points.
        scores.addPoints(Seat2.FRONT, cards(1));
        scores.addPoints(Seat2.FRONT, cards(2, 13));            // two hearts, A♠
        scores.endRound();
        // The user has 78 + 1 = 79, left 78 + 13 = 91, front 78 + 2 = 80, and right stays at 78.
        assertArrayEquals(new int[] {79, 91, 80, 78}, totals);
        // Only the right seat, at 78, is below the user's 79, so the user is second.
        assertEquals(2, scores.getPosition());
        scores.resetRound();
        // Eight more hearts bring left to 99, still short of 100.
        scores.addPoints(Seat2.LEFT, cards(3, 4, 5, 6, 7, 8, 9, 10));
        scores.endRound();
        assertFalse(scores.isGameOver());
        scores.resetRound();
        // One more heart brings left to exactly 100, which ends the game.
        scores.addPoints(Seat2.LEFT, cards(11));
        scores.endRound();
        assertEquals(100, totals[1]);
        assertTrue(scores.isGameOver());
        // The user is still second, with only the right seat's 78 below 79.
        assertEquals(2, scores.getPosition());
    }
}
