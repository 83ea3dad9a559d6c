package game.table;

import app.cards.Card;
import cardgame.CardTextures;

/**
 * Represents a card with draggable support.
 */
public class DraggableCard extends s0.a_2 {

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
        a0(card.getDisplayName());
        X(0, 0, 160, 240);
        i0(q0.i_2.disabled);
        reloadFace(assets);

        // The listener stores the (dx, dy) passed to i as the grab offset, and k sets it back to
        // zero. dragTo subtracts this offset, so the grabbed point stays under the pointer.
        m(
                new q0.g_2() {
                    @Override
                    public boolean i(
                            q0.f_2 event,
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
                    public void k(
                            q0.f_2 event,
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
     * Drags the card to a position.
     * @param x screen x
     * @param y screen y
     */
    public void dragTo(float x, float y) {
        // Example: offset (30, 50) and pointer (400, 300) place the card at (370, 250).
        d0(x - dragOffsetX, y - dragOffsetY);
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
                homeX = J();
                homeY = L();
            }
        };
    }

    /**
     * Saves the current card position.
     */
    public void savePosition() {
        homeX = J();
        homeY = L();
    }

    /**
     * Lifts the card above its home position.
     */
    public void lift() {
        // The flag stops repeated lifts from restarting the rise. The target is always 60 above
        // home, never above the current spot.
        if (!dragging) {
            dragging = true;
            k(
                    r0.a_2.k(homeX, homeY + 60f, 0.2f, n0.c_2.E)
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
        com.badlogic.gdx.graphics.g2d.h_2 texture;
        // A null region leaves the current face unchanged.
        if (card.getRank().usesScaledRegion()) {
            texture = assets.getScaledRegion(card.getKey());
        } else {
            texture = assets.getRegion(card.getKey());
        }
        if (texture != null) {
            s0(new t0.l_2(texture));
        }
    }

    /**
     * Returns the card to its stored home position.
     * @param onDone an action to perform when the return finishes
     */
    public void returnHome(Runnable onDone) {
        // Goes to the home stored by the last save, not to wherever the card was placed since
        // then.
        k(
                r0.a_2.r(
                        r0.a_2.k(homeX, homeY, 0.1f, n0.c_2.E),
                        r0.a_2.o(onDone)
                )
        );
    }

    /**
     * Pauses, then settles back into the hand.
     */
    public void pauseThenReturn() {
        k(
                r0.a_2.r(
                        r0.a_2.d(0.3f),
                        r0.a_2.k(homeX, homeY, 0.1f, n0.c_2.E)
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
