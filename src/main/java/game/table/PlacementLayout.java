package game.table;

import app.cards.Card;
import app.cards.Seat2;
import app.screens.GameScreen;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles placement card layout.
 */
public class PlacementLayout extends q0.e_2 {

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
            slotCard.j0(true);
            float slotX, slotY;
            // There is no default case: a seat not listed keeps the slot's previous position, yet
            // the slot is still added below.
            switch (seat) {
                case USER: {
                    slotX = userSlotX;
                    slotY = userSlotY;
                    slotCard.d0(slotX, slotY);
                    break;
                }
                case LEFT: {
                    slotX = leftSlotX;
                    slotY = leftSlotY;
                    slotCard.d0(slotX, slotY);
                    break;
                }
                case FRONT: {
                    slotX = frontSlotX;
                    slotY = frontSlotY;
                    slotCard.d0(slotX, slotY);
                    break;
                }
                case RIGHT: {
                    slotX = rightSlotX;
                    slotY = rightSlotY;
                    slotCard.d0(slotX, slotY);
                    break;
                }
            }
            p0(slotCard);
            slotCard.k(
                    r0.a_2.r(
                            r0.a_2.b(0.7f),
                            r0.a_2.e(0.3f)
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
        j0(false);
    }

    /**
     * Shows placed cards.
     * @param placedCards the card-placement map
     */
    public void showPlacedCards(Map<Seat2, Card> placedCards) {
        // Map keys allow at most one card per seat. With an empty map, n() is the only effect.
        n();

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
        n();
    }

    /**
     * Shows the slot cards.
     */
    public void showSlots() {
        j0(true);
    }
}
