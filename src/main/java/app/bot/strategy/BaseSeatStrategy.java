package app.bot.strategy;

import app.cards.Card;
import app.cards.CardList;
import app.cards.Rank;
import app.log.Logger;

/**
 * Picks a bot's card for a trick already led. Only visible cards (those the validator allows)
 * are chosen.
 */
public abstract class BaseSeatStrategy {

    private final GameContext context;
    private CardList hand;

    public BaseSeatStrategy(GameContext context) {
        this.context = context;
    }

    Card pickCard(CardList hand) {
        this.hand = hand;
        return chooseNextCard();
    }

    protected CardList getHand() {
        return hand.filterVisible();
    }

    protected Card getLeadCard() {
        return context.getTopCard();
    }

    protected Card getCurrentCard() {
        return context.getTableCards().findWinningCard();
    }

    protected CardList getTableCards() {
        return context.getTableCards();
    }

    /**
     * Cards of earlier tricks are highlighted, so what is unhighlighted and neither on the table
     * nor in this hand is still in the other players' hands.
     */
    protected CardList getRemaining() {
        return context.getDeck().filterUnhighlighted().minus(getTableCards()).minus(hand);
    }

    protected CandidateList getCandidates() {
        CandidateList candidates = new CandidateList();
        for (Card card : getHand()) {
            candidates.add(new Candidate(card));
        }
        return candidates;
    }

    protected Card pickFromRanks(String tag, Rank... ranks) {
        return logPick(tag, getHand().findByRank(ranks));
    }

    protected Card pickFromRanksIfHearts(String tag, Rank... ranks) {
        return logPick(tag, getHand().filterHearts().findByRank(ranks));
    }

    private Card logPick(String tag, Card card) {
        if (card != null) {
            Logger.instance.log("CHOICE", tag + " -> " + card.getDisplayName());
        }
        return card;
    }

    protected abstract Card chooseNextCard();
}
