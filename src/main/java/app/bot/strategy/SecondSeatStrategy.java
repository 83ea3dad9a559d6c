/*
 * Chooses the card the bot plays from the second seat of a trick. chooseNextCard routes to
 * pickFollowingSuit when the hand holds cards that follow the lead, and to pickWhenNoSuit
 * otherwise. When following, the branch depends on the table cards and on the remaining cards.
 * Both branches pass rank orders to pickFromRanks and end with the hand's highest card. Without
 * the suit, a queen, then hearts, then scored candidates are tried in turn.
 */
package app.bot.strategy;

import app.cards.Card;
import app.cards.CardList;
import app.cards.Rank;
import app.cards.Suit;
import app.log.Logger;

public class SecondSeatStrategy extends BaseSeatStrategy {

    public SecondSeatStrategy(GameContext context) {
        super(context);
    }

    private Card pickFollowingSuit() {
        Logger.instance.log("CHOICE", "( SECOND ) -> Есть масть");

        // Any one of the three tests sends play into this branch. The else branch runs only when
        // all three are false.
        if (this.getTableCards().hasQueenOfSpades() || this.getTableCards().hasHearts() ||
                this.getRemaining().hasSuit(getLeadCard().getSuit())) {
            Logger.instance.log("CHOICE", "( SECOND ) -> На столе есть червы или дама пик или эта масть еще не играла");

            // If a lower card exists, the queen of spades is returned first, otherwise the highest
            // of the lower cards.
            CardList lowerCards = this.getHand().filterLowerSameSuit(this.getCurrentCard());

            if (lowerCards.size() > 0) {
                Logger.instance.log("CHOICE", "( SECOND ) -> Есть карты младше");

                Card queen = lowerCards.findQueenOfSpades();
                if (queen != null) {
                    Logger.instance.log("CHOICE", "( SECOND ) -> Есть Дама пик");
                    return queen;
                }

                return lowerCards.findHighestRank();
            }

            Logger.instance.log("CHOICE", "( SECOND ) -> Младше карт нет");
            // On a spades lead with nothing lower, pickFromRanks is given jack down to two, and
            // only if that returns null, ace, king and queen.
            if (getLeadCard().getSuit() == Suit.SPADES) {
                Card c = pickFromRanks("( SECOND )",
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

                c = pickFromRanks("( SECOND )",
                        Rank.ACE,
                        Rank.KING,
                        Rank.QUEEN
                );
                if (c != null) {
                    return c;
                }
            }

            // Used for non-spade leads, or when both spade searches returned null.
            Card c = pickFromRanks("( SECOND )",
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
        } else {
            Logger.instance.log("CHOICE", "( SECOND ) -> На столе нет червей и дамы пик. Эта масть еще не играла");

            // With neither hearts nor the queen of spades on the table, only a spades lead uses
            // the lower-card and split-rank searches. Other suits go straight to the ace-down
            // search.
            if (getLeadCard().getSuit() == Suit.SPADES) {
                CardList lowerCards = this.getHand().filterLowerSameSuit(this.getCurrentCard());

                if (lowerCards.size() > 0) {
                    Logger.instance.log("CHOICE", "( SECOND ) -> Есть карты младше");

                    Card queen = lowerCards.findQueenOfSpades();
                    if (queen != null) {
                        Logger.instance.log("CHOICE", "( SECOND ) -> Есть Дама пик");
                        return queen;
                    }

                    return lowerCards.findHighestRank();
                }

                Card c = pickFromRanks("( SECOND )",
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

                c = pickFromRanks("( SECOND )",
                        Rank.ACE,
                        Rank.KING,
                        Rank.QUEEN
                );
                if (c != null) {
                    return c;
                }
            }

            Card c = pickFromRanks("( SECOND )",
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
        }


        // Reached when every rank search in either branch returns null.
        return getHand().findHighestRank();
    }

    private Card pickWhenNoSuit() {
        Logger.instance.log("CHOICE", "( SECOND ) -> Нет масти");

        // A queen is requested before any heart search.
        Card card = pickFromRanks("( SECOND )", Rank.QUEEN);
        if (card != null) {
            return card;
        }

        // Heart ranks are searched only when the hand holds hearts, passing ace down to two.
        if (getHand().hasHearts()) {
            card = pickFromRanksIfHearts("( SECOND )",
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
            if (card != null) {
                return card;
            }
        }

        // Same fallback as the fourth seat: sort by descending score and take the highest-scored
        // queen of spades. Otherwise bestMinCard is used, then the hand's highest card.
        CandidateList candidates = getCandidates();

        candidates.sortByScore();
        for (Candidate candidate : candidates) {
            if (candidate.getCard().isQueenOfSpades()) {
                return candidate.getCard();
            }
        }

        card = candidates.bestMinCard();
        if (card != null) {
            return card;
        }

        return getHand().findHighestRank();
    }

    @Override
    protected Card chooseNextCard() {
        Logger.instance.log("CHOICE", "( SECOND ) -> Следующий ход в круге");

        // The filtered list is used only for its size; the pick methods choose the card.
        CardList list = this.getHand().filterFollowing(getLeadCard(), false);
        if (list.size() > 0) {
            return pickFollowingSuit();
        }

        return pickWhenNoSuit();
    }
}
