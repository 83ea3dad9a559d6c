/*
 * Two-step card choice: filter narrows a hand, and pickCard picks from the result.
 */
package app.bot.strategy;

import app.cards.CardList;
import app.cards.Card;

public interface HandFilter {
    CardList filter(CardList cards);
    Card pickCard(CardList filtered);
}
