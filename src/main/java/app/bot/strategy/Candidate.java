package app.bot.strategy;

import app.cards.Card;
import app.cards.Suit;

/**
 * A playable card with its suit's risk as priority and its rank's points as score.
 */
public class Candidate {

    private final Card card;
    private final Priority priority;
    private final int score;
    private boolean flag;

    public Candidate(Card card) {
        this.card = card;
        this.priority = Priority.of(card.getSuit());
        this.score = card.getRank().getPoints();
    }

    public Card getCard() {
        return card;
    }

    public Priority getPriority() {
        return priority;
    }

    public int getScore() {
        return score;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * A suit's risk, from its order: clubs least, hearts most.
     */
    public enum Priority {
        LOW(1), MEDIUM(2), HIGH(3), HIGHEST(4);

        private final int value;

        Priority(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static Priority of(Suit suit) {
            return values()[suit.getOrder() - 1];
        }
    }
}
