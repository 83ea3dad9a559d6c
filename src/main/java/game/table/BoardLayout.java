/*
 * Lays out one row of card actors along the bottom edge (y = 0), centred horizontally, either as
 * the player's touchable hand or as a disabled board row. Actors come from the screen's card-view
 * map, and cards missing from that map are skipped. setHand, addToHand and addToBoard each empty
 * the group and both lists before filling one list. removeCard takes one hand card out and slides
 * the rest along. layoutRow saves each card's final spot as its drag home.
 */
package game.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.cards.Card;
import app.cards.CardList;
import app.screens.GameScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles card layout.
 */
public class BoardLayout extends Group {

    private final GameScreen game;

    private final List<DraggableCard> handCards;

    private final List<DraggableCard> boardCards;

    private final int spacing;

    /**
     * Creates a new card layout.
     * @param game the game
     */
    public BoardLayout(GameScreen game) {
        this.game = game;
        handCards = new ArrayList<DraggableCard>();
        boardCards = new ArrayList<DraggableCard>();

        float clampX = game.getGameContext().getWidth() - 400f;
        if (clampX > 2080f) {
            clampX = 2080f;
        }

        // The row width is the screen width minus 400, capped at 2080, and 12 steps plus one
        // 160-wide card span it, so a 13-card row fits. Width 1920 gives (1520 - 160) / 12 = 113
        // after integer division. Width 2600 caps at 2080 and gives 160, where cards just touch
        // without overlapping.
        spacing = ((int) (clampX) - 160) / 12;
    }

    /**
     * Arranges a row of cards into the game.
     * @param rowActors the actors to layout
     * @param animate whether to animate moving the cards into position
     */
    private void layoutRow(List<DraggableCard> rowActors, boolean animate) {
        // The width is one full card plus one step per further card. For example, 5 cards with
        // spacing 113 give 612, so on a 1920-wide screen startX = (1920 - 612) / 2 = 654. An empty
        // list gives a meaningless width, but the loop then does nothing.
        int totalWidth = (rowActors.size() - 1) * spacing + 160;
        int startX = (int) (game.getGameContext().getWidth() - totalWidth) / 2;

        int index = 0;
        for (DraggableCard card : rowActors) {
            float x = startX + spacing * index++;

            // When animated, the home is saved only after the 0.2 s move ends, so lift and
            // returnHome aim at the new spot rather than the old one.
            if (animate) {
                card.addAction(
                        Actions.sequence(
                                Actions.moveTo(x, 0, 0.2f, Interpolation.exp5In),
                                Actions.run(card.savePositionTask())
                        )
                );
            } else {
                card.setPosition(x, 0);
                card.savePosition();
            }
        }
    }

    /**
     * Removes a card.
     * @param card the card
     */
    public void removeCard(Card card) {
        // Cards are matched by identity, not by equals. If none matches, the remaining row is
        // still re-laid out with animation.
        DraggableCard actor = null;
        for (DraggableCard candidate : handCards) {
            if (candidate.getCard() == card) {
                actor = candidate;
                break;
            }
        }

        if (actor != null) {
            handCards.remove(actor);
            removeActor(actor);
        }

        layoutRow(handCards, true);
    }

    /**
     * Sets the player's hand.
     * @param l the cards
     */
    public void setHand(CardList l) {
        clear();
        boardCards.clear();
        handCards.clear();

        for (Card key : l) {
            if (game.getCardViews().containsKey(key)) {
                DraggableCard draggable = game.getCardViews().get(key);
                draggable.setTouchable(Touchable.enabled);
                handCards.add(draggable);
                addActor(draggable);
            }
        }
        layoutRow(handCards, false);
    }

    /**
     * Adds a list of cards to the hand.
     * @param l the cards
     */
    public void addToHand(CardList l) {
        clearCards();

        for (Card key : l) {
            if (game.getCardViews().containsKey(key)) {
                DraggableCard draggable = game.getCardViews().get(key);
                draggable.setTouchable(Touchable.enabled);
                handCards.add(draggable);
                addActor(draggable);
            }
        }
        layoutRow(handCards, false);

        // Only cards still marked as dragging react here. They drop the flag and, after 0.3 s,
        // move to the home that layoutRow just saved.
        for (DraggableCard card : handCards) {
            card.settle();
        }
    }

    /**
     * Sets the board.
     * @param l the card list
     */
    public void addToBoard(CardList l) {
        clearCards();

        for (Card key : l) {
            if (game.getCardViews().containsKey(key)) {
                DraggableCard draggable = game.getCardViews().get(key);
                draggable.setTouchable(Touchable.disabled);
                boardCards.add(draggable);
                addActor(draggable);
            }
        }

        layoutRow(boardCards, false);

        // In scene2d, Group.clear() also removes the group's own actions, so any clearing call
        // within these 4 seconds cancels the pending pauseRound.
        addAction(
                Actions.sequence(
                        Actions.delay(4f),
                        Actions.run(onRoundEnd)
                )
        );
    }

    /**
     * Pauses the round.
     */
    private final Runnable onRoundEnd = new Runnable() {
        @Override
        public void run() {
            game.pauseRound();
        }
    };

    /**
     * Clears all the cards from the screen
     */
    public void clearCards() {
        clear();
        handCards.clear();
        boardCards.clear();
    }

    /**
     * Updates hand indices.
     */
    public void arrangeCards() {
        // Restores the draw order to list order, with later cards over earlier ones, undoing the
        // toFront that pickUp applies while dragging.
        int index = 0;
        for (DraggableCard card : handCards) {
            card.setZIndex(index++);
        }
    }
}
