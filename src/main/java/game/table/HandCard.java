package game.table;

import app.cards.Card;
import cardgame.CardTextures;

/**
 * Represents a proxy for a card.
 */
public class HandCard extends s0.a_2 {

    private boolean selected;

    private final Card card;

    /**
     * Create a new hand card proxy.
     * @param assets the assets facility
     * @param card the card
     */
    public HandCard(CardTextures assets, Card card) {
        // Sized 160 x 240, the card size the hand layouts assume when they space and centre rows.
        this.card = card;
        a0(card.getDisplayName());
        X(0, 0, 160, 240);
        i0(q0.i_2.disabled);
        setFace(assets);
    }

    public Card getCard() {
        return card;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets the card's texture.
     * @param assets the assets facility
     */
    public void setFace(CardTextures assets) {
        // Always shows the default back and never uses the card's own key, so these proxies never
        // reveal the face.
        com.badlogic.gdx.graphics.g2d.h_2 backTexture = assets.getDefaultBackRegion();
        s0(new t0.l_2(backTexture));
    }
}
