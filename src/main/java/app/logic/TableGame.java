/*
 * Registers itself and an inner player listener on every seat, the table, the score counter and
 * the model, then turns each model callback into one call on the screen's Listener. The screen
 * calls playCard and passCards for the user seat, and stop, resume or pause when an animation
 * ends, and each of these moves the model one step on. playerDispose sets all four kinds of
 * listener to null, so the model no longer calls a screen that is gone.
 */
package app.logic;

import java.util.ArrayList;
import java.util.Map;

import app.cards.Card;
import app.cards.CardList;
import app.cards.GameModel;
import app.cards.PenaltyKind;
import app.cards.Player;
import app.cards.RoundPoints;
import app.cards.ScoreCounter;
import app.cards.Seat;
import app.cards.Seat2;
import app.cards.TableModel;

/**
 * Connects the game model to the table screen: model events become {@link Listener} calls, and
 * the screen's moves and animation steps go back to the model.
 */
public class TableGame implements GameModel.GameListener, TableModel.TableListener, ScoreCounter.ScoreListener {

    /**
     * The screen's calls are not matched to the model events by name: onTrickWon arrives as
     * onDealStarted, onTurnEnded as onTurnStarted, and onGameEnd's position as onSpeedSelected.
     */
    public interface Listener {
        void updateHand(Seat2 player, CardList currentCards, CardList formerCards);

        void onCardRemoved(Seat2 player, Card card);

        void onCardPlayed(Seat2 player, Card card);

        void onSoundEffect(PenaltyKind kind);

        void onCardsSelected(Seat2 player, CardList cards);

        void onCardsReceived(Seat2 player, CardList cards);

        void onPassStarted(Seat2 player, Seat seat);

        void onTurnStarted(Seat2 player, boolean forced);

        void onTrickChanged(Map<Seat2, Card> trickMap);

        void onScoresChanged(int playerScore, int opponent3Score, int opponent2Score, int opponent1Score, ArrayList<RoundPoints> scores);

        void onRoundCleared();

        void onSpeedSelected(int newSpeed);

        void onDealStarted(Seat2 player);
    }

    private final GameModel session;
    private final Listener listener;

    // A separate object, since the player's and the table's onCardPlayed share one signature.
    private final Player.PlayerListener playerListener = new Player.PlayerListener() {
        @Override
        public void onHandChanged(Seat2 seat, CardList hand) {
            listener.onCardsReceived(seat, hand);
        }

        @Override
        public void onChooseCards(Seat2 seat, Seat choice) {
            listener.onPassStarted(seat, choice);
        }

        @Override
        public void onTrickUpdated(Seat2 seat, CardList trick) {
            listener.onCardsSelected(seat, trick);
        }

        @Override
        public void onCardPlayed(Seat2 seat, Card card) {
            listener.onCardRemoved(seat, card);
        }

        @Override
        public void onTurnEnded(Seat2 seat, boolean isMoving) {
            // The model's isMoving flag reaches the screen as the forced argument.
            listener.onTurnStarted(seat, isMoving);
        }

        @Override
        public void onDealt(Seat2 seat, CardList hand, CardList selected) {
            listener.updateHand(seat, hand, selected);
        }
    };

    public TableGame(GameModel session, Listener listener) {
        this.session = session;
        this.listener = listener;
        // Registration happens at construction, so the screen receives events from the model's
        // first startGame on; this object serves as the table, score and game listener.
        setListeners(playerListener, this, this, this);
    }

    private void setListeners(Player.PlayerListener players, TableModel.TableListener table,
            ScoreCounter.ScoreListener scores, GameModel.GameListener game) {
        // Every seat, bots included, reports to the same player listener, so the screen sees each
        // seat's deal, pass and played cards.
        for (Seat2 seat : Seat2.values()) {
            session.getSeat(seat).setListener(players);
        }
        session.getTable().setListener(table);
        session.getScores().setListener(scores);
        session.setListener(game);
    }

    public CardList deck() {
        return session.getDeck();
    }

    public void playCard(Card card) {
        // Always acts for the USER seat.
        session.getSeat(Seat2.USER).playCard(card);
    }

    public void passCards(CardList cards) {
        // Adds the cards to the USER seat's selection; the model tests pass exactly three.
        session.getSeat(Seat2.USER).addSelected(cards);
    }

    /** After the trick's card has landed: the next player moves, or a full trick is collected. */
    public void stop() {
        session.getTable().collectTrick();
    }

    /** After the trick has flown to its winner: the model finishes the trick. */
    public void resume() {
        session.getTable().distributeTrick();
    }

    /** After the deal's penalty cards were shown: the next deal, or the end of the game. */
    public void pause() {
        session.continueGame();
    }

    public void playerDispose() {
        // Clears every listener the constructor set, so after this no model event reaches the
        // screen.
        setListeners(null, null, null, null);
    }

    @Override
    public void onCardPlayed(Seat2 seat, Card card) {
        listener.onCardPlayed(seat, card);
    }

    @Override
    public void onTrickCollected(Map<Seat2, Card> seatCards) {
        listener.onTrickChanged(seatCards);
    }

    @Override
    public void onTrickWon(Seat2 seat) {
        listener.onDealStarted(seat);
    }

    @Override
    public void onRoundEnd(int userTotal, int leftTotal, int frontTotal, int rightTotal, ArrayList<RoundPoints> roundHistory) {
        // The totals arrive as user, left, front, right and are passed on in that same order,
        // whatever the parameter names in Listener.onScoresChanged suggest.
        listener.onScoresChanged(userTotal, leftTotal, frontTotal, rightTotal, roundHistory);
    }

    @Override
    public void onPenalty(PenaltyKind kind) {
        listener.onSoundEffect(kind);
    }

    @Override
    public void onRoundComplete() {
        listener.onRoundCleared();
    }

    @Override
    public void onGameEnd(int position) {
        // The game's final position is handed on as onSpeedSelected's argument, which is where the
        // model test reads the place.
        listener.onSpeedSelected(position);
    }
}
