package game.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.cards.Card;
import cardgame.CardTextures;

/**
 * Represents a proxy for a card.
 */
public class HandCard extends Image {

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
        setName(card.getDisplayName());
        setBounds(0, 0, 160, 240);
        setTouchable(Touchable.disabled);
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
        TextureRegion backTexture = assets.getDefaultBackRegion();
        setDrawable(new TextureRegionDrawable(backTexture));
    }
}
