package game.table;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.cards.Card;
import app.cards.CardList;
import app.screens.GameScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for hand-card layout.
 */
public abstract class HandLayout extends Group {

    protected final GameScreen game;

    protected final List<HandCard> handCards;

    protected final List<DraggableCard> boardCards;

    protected final int spacing;

    /**
     * Creates a new hand card layout.
     * @param game the game
     */
    HandLayout(GameScreen game) {
        this.game = game;
        handCards = new ArrayList<>();
        boardCards = new ArrayList<>();

        // Integer arithmetic: a height of 1000 gives (620 - 240) / 12 = 31. Below a height of
        // about 387 the result is zero or negative, so cards stack or step the other way.
        spacing = ((int) (0.62f * game.getGameContext().getHeight()) - 240) / 12;
    }

    /**
     * Removes a card.
     * @param card the card
     */
    public void removeCard(Card card) {
        HandCard actor = null;
        for (HandCard candidate : handCards) {
            // Matches by reference, not equals(), and only the first match is removed.
            if (candidate.getCard() == card) {
                actor = candidate;
                break;
            }
        }

        if (actor != null) {
            handCards.remove(actor);
            removeActor(actor);
        }

        // Runs even when no card matched, so the remaining cards re-animate to their slots.
        animateCards(true);
    }

    /**
     * Sets the cards.
     * @param cardList the cards
     */
    public void setCards(CardList cardList) {
        setCardsWithSelection(cardList, null);
    }

    /**
     * Sets the cards along with the current selection.
     * @param cardList the cards
     * @param selected the current selection
     */
    public void setCardsWithSelection(CardList cardList, CardList selected) {
        clear();
        boardCards.clear();
        handCards.clear();

        // Cards with no shadow view are skipped, so handCards can be shorter than cardList. A null
        // selection deselects every card.
        for (Card key : cardList) {
            if (game.getCardShadowViews().containsKey(key)) {
                HandCard handCard = game.getCardShadowViews().get(key);
                if (selected != null) {
                    handCard.setSelected(selected.contains(key));
                } else {
                    handCard.setSelected(false);
                }
                handCards.add(handCard);
                addActor(handCard);
            }
        }

        animateCards(false);
    }

    /**
     * Shows the cards as untouchable board cards.
     * @param cardList the cards
     */
    public void setCardsDisabled(CardList cardList) {
        clear();
        handCards.clear();
        boardCards.clear();

        for (Card key : cardList) {
            // Uses the full card views rather than the shadow proxies, and places them without
            // animation.
            if (game.getCardViews().containsKey(key)) {
                DraggableCard draggable = game.getCardViews().get(key);
                draggable.setTouchable(Touchable.disabled);
                boardCards.add(draggable);
                addActor(draggable);
            }
        }

        arrangeCards();
    }

    /**
     * Clears all the cards from the screen.
     */
    public void clearCards() {
        // boardCards is left as it is here.
        handCards.clear();
        clear();
    }

    /**
     * Arranges the cards.
     */
    protected abstract void arrangeCards();

    /**
     * Animates the cards.
     * @param animate whether to animate while rearranging
     */
    protected abstract void animateCards(boolean animate);
}
