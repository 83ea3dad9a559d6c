package game.table;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.cards.Card;
import app.cards.Seat2;
import app.screens.GameScreen;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles placement card layout.
 */
public class PlacementLayout extends Group {

    private final GameScreen game;

    /**
     * Filled once from the deck in the constructor, so a card added to the deck later has no slot.
     */
    private final Map<Card, SlotCard> slotsByCard;

    private final float userSlotX, userSlotY;

    private final float leftSlotX, leftSlotY;

    private final float frontSlotX, frontSlotY;

    private final float rightSlotX, rightSlotY;

    /**
     * Creates a new placement layout.
     * @param game the game
     */
    public PlacementLayout(GameScreen game) {
        this.game = game;

        slotsByCard = new HashMap<Card, SlotCard>();

        // The slots form a diamond offset from the right edge and the vertical centre. With width
        // 1280 and height 1000: user (900, 380), left (830, 440), front (900, 500), right (970,
        // 440).
        userSlotX = game.getGameContext().getWidth() - 240f - 140f;
        userSlotY = game.getGameContext().getHeight() / 2f + 120f - 240f;

        leftSlotX = game.getGameContext().getWidth() - 240f - 210f;
        leftSlotY = game.getGameContext().getHeight() / 2f + 120f - 180f;

        frontSlotX = game.getGameContext().getWidth() - 240f - 140f;
        frontSlotY = game.getGameContext().getHeight() / 2f + 120f - 120f;

        rightSlotX = game.getGameContext().getWidth() - 240f - 70f;
        rightSlotY = game.getGameContext().getHeight() / 2f + 120f - 180f;

        createSlots();
    }

    /**
     * Puts a card into the proper slot for a seat.
     * @param seat the seat
     * @param card the card
     */
    private void placeCard(Seat2 seat, Card card) {
        // A card with no slot is skipped without any effect.
        if (slotsByCard.containsKey(card)) {
            SlotCard slotCard = slotsByCard.get(card);
            slotCard.setVisible(true);
            float slotX, slotY;
            // There is no default case: a seat not listed keeps the slot's previous position, yet
            // the slot is still added below.
            switch (seat) {
                case USER: {
                    slotX = userSlotX;
                    slotY = userSlotY;
                    slotCard.setPosition(slotX, slotY);
                    break;
                }
                case LEFT: {
                    slotX = leftSlotX;
                    slotY = leftSlotY;
                    slotCard.setPosition(slotX, slotY);
                    break;
                }
                case FRONT: {
                    slotX = frontSlotX;
                    slotY = frontSlotY;
                    slotCard.setPosition(slotX, slotY);
                    break;
                }
                case RIGHT: {
                    slotX = rightSlotX;
                    slotY = rightSlotY;
                    slotCard.setPosition(slotX, slotY);
                    break;
                }
            }
            addActor(slotCard);
            slotCard.addAction(
                    Actions.sequence(
                            Actions.alpha(0.7f),
                            Actions.fadeIn(0.3f)
                    )
            );
        }
    }

    /**
     * Creates all the slot cards for the placement.
     */
    private void createSlots() {
        // The map is keyed by the deck's Card objects, so lookups in placeCard go through their
        // equals and hashCode.
        for (Card key : game.getDeck()) {
            SlotCard slotCard = new SlotCard(game.getGameContext().getCardTextures(), key);
            slotsByCard.put(key, slotCard);
        }
    }

    /**
     * Hides the slot cards.
     */
    public void hideSlots() {
        setVisible(false);
    }

    /**
     * Shows placed cards.
     * @param placedCards the card-placement map
     */
    public void showPlacedCards(Map<Seat2, Card> placedCards) {
        // Map keys allow at most one card per seat. With an empty map, clear() is the only effect.
        clear();

        if (placedCards.size() > 0) {
            for (Map.Entry<Seat2, Card> entry : placedCards.entrySet()) {
                Seat2 seat = entry.getKey();
                Card card = entry.getValue();
                placeCard(seat, card);
            }
        }
    }

    /**
     * Clears the placed cards.
     */
    public void resetSlots() {
        clear();
    }

    /**
     * Shows the slot cards.
     */
    public void showSlots() {
        setVisible(true);
    }
}
