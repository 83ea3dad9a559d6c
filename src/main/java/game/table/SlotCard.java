package game.table;

import app.cards.Card;
import cardgame.CardTextures;

/**
 * Represents a proxy for a slot-sized card.
 */
public class SlotCard extends s0.a_2 {

    /**
     * Creates a new slot card.
     * @param assets the assets facility
     * @param card the card
     */
    public SlotCard(CardTextures assets, Card card) {
        a0(card.getDisplayName());
        s0(new t0.l_2(assets.getSmallRegion(card.getKey())));
        // 70 x 120, smaller than the 160 x 240 full cards, and drawn from the small region of the
        // card's own face.
        X(0, 0, 70, 120);
        i0(q0.i_2.disabled);
        j0(false);
    }
}
