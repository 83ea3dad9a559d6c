/*
 * Stacks another seat's cards as a column against the left edge (x = 0), from top to bottom, with
 * selected hand cards pushed 40 units right. Card i sits at y = height - (spacing * (i + 1) +
 * 240). At height 1080, spacing is ((int) 669.6 - 240) / 12 = 35, so the first card sits at 805
 * and the next at 770.
 */
package game.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.screens.GameScreen;

/**
 * Handles left hand card layout.
 */
public class LeftHandLayout extends HandLayout {

    private final int restX;

    private final int raisedX;

    public LeftHandLayout(GameScreen game) {
        super(game);

        restX = 0;
        raisedX = 40;
    }

    /**
     * Arranges the cards.
     */
    protected void arrangeCards() {
        // Board cards use the same column and are never shifted.
        int index = 0;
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

            // index advances inside whichever branch runs, once per card.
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
