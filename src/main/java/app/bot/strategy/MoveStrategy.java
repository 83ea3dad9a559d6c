package app.bot.strategy;

import app.cards.Card;
import app.cards.CardList;
import app.cards.Rank;
import app.cards.Suit;

/**
 * The bots' shared HandFilter: the three cards to pass, and the card to play by how many cards
 * lie on the table.
 */
public class MoveStrategy implements HandFilter {

    private final GameContext context;
    private final SecondSeatStrategy secondSeat;
    private final FourthSeatStrategy fourthSeat;

    public MoveStrategy(GameContext context) {
        this.context = context;
        this.secondSeat = new SecondSeatStrategy(context);
        this.fourthSeat = new FourthSeatStrategy(context);
    }

    /**
     * The queen, king and ace of spades first, then the highest hearts, then the highest cards.
     */
    @Override
    public CardList filter(CardList cards) {
        CardList selected = new CardList();
        CardList spades = cards.filterBySuit(Suit.SPADES);
        selected.addCardIfRoom(spades.findByRank(Rank.QUEEN));
        selected.addCardIfRoom(spades.findByRank(Rank.KING));
        selected.addCardIfRoom(spades.findByRank(Rank.ACE));
        addHighest(selected, cards.filterHearts());
        addHighest(selected, cards);
        return selected;
    }

    private void addHighest(CardList selected, CardList cards) {
        CardList rest = cards.minus(selected);
        while (!selected.isFull() && !rest.isEmpty()) {
            Card card = rest.findHighestRank();
            selected.add(card);
            rest.remove(card);
        }
    }

    @Override
    public Card pickCard(CardList hand) {
        switch (context.getTableCards().size()) {
            case 0:
                // The hand is sorted by suit order (clubs, diamonds, spades, hearts), then rank, so
                // the first playable card is the lowest of the safest suit; on the first trick it
                // is the two of clubs, the only playable card.
                return hand.filterVisible().get(0);
            case 1:
            case 2:
                return secondSeat.pickCard(hand);
            default:
                return fourthSeat.pickCard(hand);
        }
    }
}
