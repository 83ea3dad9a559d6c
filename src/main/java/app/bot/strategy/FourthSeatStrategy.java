/*
 * Chooses the card the bot plays from the fourth seat of a trick. chooseNextCard checks whether
 * the hand can follow the lead suit and routes to pickFollowingSuit or pickWhenNoSuit. Each falls
 * back through rank or candidate searches and ends with the hand's highest-ranked card when they
 * all return null. The Logger calls trace which branch was taken.
 */
package app.bot.strategy;

import app.cards.Card;
import app.cards.CardList;
import app.cards.Rank;
import app.cards.Suit;
import app.log.Logger;

public class FourthSeatStrategy extends BaseSeatStrategy {

    public FourthSeatStrategy(GameContext context) {
        super(context);
    }

    private Card pickFollowingSuit() {
        Logger.instance.log("CHOICE","( FOURTH ) -> Есть масть");

        // Computed once and reused by both checks below.
        CardList lowerCards = this.getHand().filterLowerSameSuit(this.getCurrentCard());

        // When hearts or the queen of spades are already on the table, a queen of spades among the
        // lower cards is returned first, otherwise the highest of those lower cards.
        if (this.getTableCards().hasHearts() || this.getTableCards().hasQueenOfSpades()) {
            Logger.instance.log("CHOICE","( FOURTH ) -> На столе есть карты с очками");

            if (lowerCards.size() > 0) {
                Logger.instance.log("CHOICE","( FOURTH ) -> Есть карты младше");

                Card queen = lowerCards.findQueenOfSpades();
                if (queen != null) {
                    Logger.instance.log("CHOICE","( FOURTH ) -> Есть Дама пик");
                    return queen;
                }

                return lowerCards.findHighestRank();
            }
        }

        // Even with neither on the table, a queen of spades ranked below the current card is still
        // preferred.
        if (lowerCards.size() > 0) {
            Card queen = lowerCards.findQueenOfSpades();
            if (queen != null) {
                Logger.instance.log("CHOICE","( FOURTH ) -> Есть дама пик и она младше");
                return queen;
            }
        }

        // On a spades lead, pickFromRanks is given every rank except the queen, from ace down to
        // two, and is given the queen alone only if that returns null.
        if (getLeadCard().getSuit() == Suit.SPADES) {
            Card c = pickFromRanks("( FOURTH )",
                    Rank.ACE,
                    Rank.KING,
                    Rank.JACK,
                    Rank.TEN,
                    Rank.NINE,
                    Rank.EIGHT,
                    Rank.SEVEN,
                    Rank.SIX,
                    Rank.FIVE,
                    Rank.FOUR,
                    Rank.THREE,
                    Rank.TWO
            );
            if (c != null) {
                return c;
            }

            c = pickFromRanks("( FOURTH )",
                    Rank.QUEEN
            );
            if (c != null) {
                return c;
            }
        }

        // Reached for non-spade leads, or when both spade searches returned null.
        Card c = pickFromRanks("( FOURTH )",
                Rank.ACE,
                Rank.KING,
                Rank.QUEEN,
                Rank.JACK,
                Rank.TEN,
                Rank.NINE,
                Rank.EIGHT,
                Rank.SEVEN,
                Rank.SIX,
                Rank.FIVE,
                Rank.FOUR,
                Rank.THREE,
                Rank.TWO
        );
        if (c != null) {
            return c;
        }

        return getHand().findHighestRank();
    }

    private Card pickWhenNoSuit() {
        Logger.instance.log("CHOICE","( FOURTH ) -> Нет масти");

        // After the descending-score sort, the first queen of spades found is the highest-scored
        // one. Without one, bestMinCard chooses from the lowest priority.
        CandidateList candidates = getCandidates();

        candidates.sortByScore();
        for (Candidate candidate : candidates) {
            if (candidate.getCard().isQueenOfSpades()) {
                return candidate.getCard();
            }
        }

        Card card = candidates.bestMinCard();
        if (card != null) {
            return card;
        }

        return getHand().findHighestRank();
    }

    @Override
    protected Card chooseNextCard() {
        Logger.instance.log("CHOICE","( FOURTH ) -> Следующий ход в круге");
        CardList list = this.getHand().filterFollowing(getLeadCard(), false);
        if (list.size() > 0) {
            return pickFollowingSuit();
        }

        return pickWhenNoSuit();
    }
}
