/*
 * Mirrors the left column on the right edge. restX = width - 160 puts a 160-wide card's right edge
 * on the screen edge, and selected hand cards move 40 units inward. Vertical spots follow the same
 * top-down formula as the left layout: height - (spacing * (i + 1) + 240).
 */
package game.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.screens.GameScreen;

/**
 * Handles right hand card layout.
 */
public class RightHandLayout extends HandLayout {

    private final int restX;

    private final int raisedX;

    public RightHandLayout(GameScreen game) {
        super(game);

        // Width 1920 gives restX 1760 and raisedX 1720.
        restX = (int) (game.getGameContext().getWidth() - 160f);
        raisedX = (int) (game.getGameContext().getWidth() - 200f);
    }

    /**
     * Arranges the cards.
     */
    protected void arrangeCards() {
        int index = 0;
        // Board cards from setCardsDisabled always take restX.
        for (DraggableCard card : boardCards) {
            float y = game.getGameContext().getHeight() - (spacing + spacing * index++ + 240);
            card.setPosition(restX, y);
        }
    }

    /**
     * Animates the cards.
     * @param animate whether to animate while rearranging
     */
    protected void animateCards(boolean animate) {
        int index = 0;
        for (HandCard card : handCards) {
            boolean selected = card.isSelected();

            // Animated moves last 0.2 s with exp5In easing, and index still steps once per card in
            // either branch.
            if (animate) {
                card.addAction(
                        Actions.moveTo(
                                (selected) ? raisedX : restX,
                                game.getGameContext().getHeight() - (spacing + spacing * index++ + 240),
                                0.2f,
                                Interpolation.exp5In
                        )
                );
            } else {
                card.setPosition(
                        (selected) ? raisedX : restX,
                        game.getGameContext().getHeight() - (spacing + spacing * index++ + 240)
                );
            }
        }
    }
}
