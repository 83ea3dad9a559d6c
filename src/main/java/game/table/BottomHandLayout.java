/*
 * Places another seat's cards as a centred horizontal row whose bottom edge is 240 below the
 * screen top, so 240-tall cards touch the top edge. Hand cards marked selected sit 40 units lower.
 * Board cards from setCardsDisabled always use the plain row, and spacing is HandLayout's
 * height-based step.
 */
package game.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.screens.GameScreen;

/**
 * Handles bottom hand card layout.
 */
public class BottomHandLayout extends HandLayout {

    private final int rowY;

    private final int raisedRowY;

    public BottomHandLayout(GameScreen game) {
        super(game);

        // Height 1080 gives rowY 840 and raisedRowY 800.
        rowY = (int) (game.getGameContext().getHeight() - 240f);
        raisedRowY = (int) ((game.getGameContext().getHeight() - 240f) - 40f);
    }

    /**
     * Arranges the cards.
     */
    protected void arrangeCards() {
        // Uses the same centring as BoardLayout's row: one 160-wide card plus one step per further
        // card.
        int totalWidth = (boardCards.size() - 1) * spacing + 160;
        int startX = (int) (game.getGameContext().getWidth() - totalWidth) / 2;

        int index = 0;
        for (DraggableCard card : boardCards) {
            float x = startX + spacing * index++;
            card.setPosition(x, rowY);
        }
    }

    /**
     * Animates the cards.
     * @param animate whether to animate while rearranging
     */
    protected void animateCards(boolean animate) {
        int totalWidth = (handCards.size() - 1) * spacing + 160;
        int startX = (int) (game.getGameContext().getWidth() - totalWidth) / 2;

        int index = 0;
        for (HandCard card : handCards) {
            float x = startX + spacing * index++;
            boolean selected = card.isSelected();

            // Animated moves take 0.2 s; otherwise the card jumps at once.
            if (animate) {
                card.addAction(
                        Actions.moveTo(
                                x, (selected) ? raisedRowY : rowY, 0.2f, Interpolation.exp5In
                        )
                );
            } else {
                card.setPosition(x, (selected) ? raisedRowY : rowY);
            }
        }
    }
}
