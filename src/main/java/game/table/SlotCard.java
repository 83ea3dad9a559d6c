package game.table;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.cards.Card;
import cardgame.CardTextures;

/**
 * Represents a proxy for a slot-sized card.
 */
public class SlotCard extends Image {

    /**
     * Creates a new slot card.
     * @param assets the assets facility
     * @param card the card
     */
    public SlotCard(CardTextures assets, Card card) {
        setName(card.getDisplayName());
        setDrawable(new TextureRegionDrawable(assets.getSmallRegion(card.getKey())));
        // 70 x 120, smaller than the 160 x 240 full cards, and drawn from the small region of the
        // card's own face.
        setBounds(0, 0, 70, 120);
        setTouchable(Touchable.disabled);
        setVisible(false);
    }
}
