package game.table;

import app.cards.Seat2;
import app.screens.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Temporary speech bubble.
 */
public class MessageBubbles extends q0.e_2 {

    private final GameScreen game;

    private final TextButton bubbleLeft;

    private final TextButton bubbleFront;

    private final TextButton bubbleRight;

    /**
     * One queue serves all three bubbles, so only one message is on screen at a time, whichever
     * seat speaks. While showing is true, queue.get(0) is the message on screen.
     */
    private final List<Message> queue;

    /**
     * Runs as the last step of a bubble's sequence. It drops the finished message, then starts the
     * next one or clears showing.
     */
    private final Runnable onAdvance = new Runnable() {
        @Override
        public void run() {
            bubbleLeft.k(r0.a_2.b(0f));
            bubbleFront.k(r0.a_2.b(0f));
            bubbleRight.k(r0.a_2.b(0f));
            advanceQueue(true);
        }
    };

    private boolean showing;

    private boolean locked;

    /**
     * Creates a new speech bubble.
     * @param game the game
     */
    public MessageBubbles(GameScreen game) {
        this.game = game;

        bubbleLeft = game.getLeftBubbleButton();
        bubbleFront = game.getFrontBubbleButton();
        bubbleRight = game.getRightBubbleButton();
        p0(bubbleLeft);
        p0(bubbleFront);
        p0(bubbleRight);
        bubbleLeft.k(r0.a_2.b(0f));
        bubbleFront.k(r0.a_2.b(0f));
        bubbleRight.k(r0.a_2.b(0f));

        queue = new ArrayList<>();
    }

    /**
     * Advances the queue.
     * @param removeLast whether to remove the first item
     */
    private void advanceQueue(boolean removeLast) {
        // With removeLast false, this only starts a message when none is showing. A message
        // enqueued during a display waits for onAdvance.
        if (removeLast && (queue.size() > 0)) {
            queue.remove(0);
        }
        if (removeLast || !showing) {
            if (queue.size() > 0) {
                showing = true;
                showMessage(queue.get(0));
            } else {
                showing = false;
            }
        }
    }

    /**
     * Shows the speech bubble on the proper side.
     * @param message the message to show
     */
    private void showMessage(Message message) {
        String text = message.getText();
        q0.b_2 bubble;

        // Position the current message bubble
        switch (message.getSpeaker()) {
            case LEFT: {
                bubbleLeft.v1(text);
                bubbleLeft.g0(bubbleLeft.g() + 20f, 100f);

                // The left bubble is pinned to the left edge, 150 below the top.
                bubbleLeft.d0(0f, game.getGameContext().getHeight() - 150f);

                bubble = bubbleLeft;
                break;
            }
            case FRONT: {
                bubbleFront.v1(text);
                bubbleFront.g0(bubbleFront.g() + 20f, 100f);

                bubbleFront.d0(
                        game.getGameContext().getWidth() / 2f - bubbleFront.I() / 2f,
                        game.getGameContext().getHeight() - bubbleFront.y()
                );

                bubble = bubbleFront;
                break;
            }
            case RIGHT: {
                bubbleRight.v1(text);
                bubbleRight.g0(bubbleRight.g() + 20f, 100f);

                bubbleRight.d0(
                        game.getGameContext().getWidth() - bubbleRight.I(),
                        game.getGameContext().getHeight() - bubbleRight.y() * 3f / 2f
                );

                bubble = bubbleRight;
                break;
            }
            default: return;
        }

        // Show/hide action.
        bubble.k(
                r0.a_2.t(
                        r0.a_2.b(0f),
                        r0.a_2.e(0.2f),
                        r0.a_2.d(3f),
                        r0.a_2.g(0.2f),
                        r0.a_2.o(onAdvance)
                )
        );
    }

    /**
     * Adds a message bubble to the queue, and displays
     * it if none are currently being shown.
     * @param speaker the speaking seat
     * @param text the text to show
     */
    public void enqueue(Seat2 speaker, String text) {
        // While locked, messages are discarded rather than held, so unlocking does not replay
        // them. Null or empty text is ignored even when unlocked.
        if (locked) return;
        if ((text != null) && (text.length() > 0)) {
            queue.add(new Message(speaker, text));
            advanceQueue(false);
        }
    }

    /**
     * Locks or unlocks the bubbles.
     * @param locked whether to lock or unlock
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Seat and text pair held in the queue until its bubble finishes.
     */
    private static class Message {

        private final Seat2 speaker;

        private final String text;

        public Message(Seat2 speaker, String text) {
            this.speaker = speaker;
            this.text = text;
        }

        public Seat2 getSpeaker() { return speaker; }

        public String getText() { return text; }
    }
}
