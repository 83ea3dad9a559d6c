package game.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.cards.Card;
import cardgame.CardTextures;

/**
 * Represents a card with draggable support.
 */
public class DraggableCard extends Image {

    private float homeX;

    private float homeY;

    private float dragOffsetX;

    private float dragOffsetY;

    protected final Card card;

    private boolean dragging;

    /**
     * Creates a new draggable card.
     * @param assets the assets facility
     * @param card the card
     */
    public DraggableCard(CardTextures assets, Card card) {
        this.card = card;
        setName(card.getDisplayName());
        setBounds(0, 0, 160, 240);
        setTouchable(Touchable.disabled);
        reloadFace(assets);

        // touchDown stores the (dx, dy) it is given as the grab offset, and touchUp sets it back to
        // zero. dragTo subtracts this offset, so the grabbed point stays under the pointer.
        addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(
                            InputEvent event,
                            float dx,
                            float dy,
                            int pointer,
                            int button
                    ) {
                        dragOffsetX = dx;
                        dragOffsetY = dy;
                        return true;
                    }

                    @Override
                    public void touchUp(
                            InputEvent event,
                            float x,
                            float y,
                            int pointer,
                            int button
                    ) {
                        dragOffsetX = 0f;
                        dragOffsetY = 0f;
                    }
                }
        );
    }

    public Card getCard() {
        return card;
    }

    /**
     * Raises the card above the rest of the hand while it is dragged.
     */
    public void pickUp() {
        toFront();
    }

    /**
     * Drags the card to a position.
     * @param x screen x
     * @param y screen y
     */
    public void dragTo(float x, float y) {
        // Example: offset (30, 50) and pointer (400, 300) place the card at (370, 250).
        setPosition(x - dragOffsetX, y - dragOffsetY);
    }

    /**
     * Clears the stored home position and drag state.
     */
    public void resetDrag() {
        // Home becomes (0, 0) here, so returnHome, drop or settle head there until a position is
        // saved again.
        homeX = 0;
        homeY = 0;
        dragOffsetX = 0;
        dragOffsetY = 0;
        dragging = false;
    }

    /**
     * Returns a runnable that saves the current card position.
     * @return a task that saves the card's position
     */
    public Runnable savePositionTask() {
        return new Runnable() {
            @Override
            public void run() {
                // Reads the position when the task runs, not when it is built. Queued behind a
                // move, it therefore stores where the move ended.
                homeX = getX();
                homeY = getY();
            }
        };
    }

    /**
     * Saves the current card position.
     */
    public void savePosition() {
        homeX = getX();
        homeY = getY();
    }

    /**
     * Lifts the card above its home position.
     */
    public void lift() {
        // The flag stops repeated lifts from restarting the rise. The target is always 60 above
        // home, never above the current spot.
        if (!dragging) {
            dragging = true;
            addAction(
                    Actions.moveTo(homeX, homeY + 60f, 0.2f, Interpolation.exp5In)
            );
        }
    }

    /**
     * Drops the card back to its home position.
     */
    public void drop() {
        // drop and settle act only on a lifted card. drop heads home at once with a no-op
        // callback, while settle pauses first.
        if (dragging) {
            dragging = false;
            returnHome(
                    new Runnable() {
                        public void run() {}
                    }
            );
        }
    }

    /**
     * Drops the card back to home position.
     * After a brief pause, settles the card back into the
     * current row.
     */
    public void settle() {
        if (dragging) {
            dragging = false;
            pauseThenReturn();
        }
    }

    /**
     * Reloads the face texture for the card.
     * @param assets the assets facility
     */
    public void reloadFace(CardTextures assets) {
        TextureRegion texture;
        // A null region leaves the current face unchanged.
        if (card.getRank().isNumeric()) {
            texture = assets.getScaledRegion(card.getKey());
        } else {
            texture = assets.getRegion(card.getKey());
        }
        if (texture != null) {
            setDrawable(new TextureRegionDrawable(texture));
        }
    }

    /**
     * Returns the card to its stored home position.
     * @param onDone an action to perform when the return finishes
     */
    public void returnHome(Runnable onDone) {
        // Goes to the home stored by the last save, not to wherever the card was placed since
        // then.
        addAction(
                Actions.sequence(
                        Actions.moveTo(homeX, homeY, 0.1f, Interpolation.exp5In),
                        Actions.run(onDone)
                )
        );
    }

    /**
     * Pauses, then settles back into the hand.
     */
    public void pauseThenReturn() {
        addAction(
                Actions.sequence(
                        Actions.delay(0.3f),
                        Actions.moveTo(homeX, homeY, 0.1f, Interpolation.exp5In)
                )
        );
    }

    /**
     * Returns whether the card is playable.
     * @return whether the card is visible and can be used
     */
    public boolean isPlayable() {
        return card.isVisible();
    }
}
