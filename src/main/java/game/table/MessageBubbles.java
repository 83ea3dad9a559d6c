package game.table;

import app.cards.Seat2;
import app.screens.GameScreen;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

/**
 * Temporary speech bubble.
 */
public class MessageBubbles extends Group {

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
            bubbleLeft.addAction(Actions.alpha(0f));
            bubbleFront.addAction(Actions.alpha(0f));
            bubbleRight.addAction(Actions.alpha(0f));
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

        bubbleLeft = game.createDialogLeftButton();
        bubbleFront = game.createDialogFrontButton();
        bubbleRight = game.createDialogRightButton();
        addActor(bubbleLeft);
        addActor(bubbleFront);
        addActor(bubbleRight);
        bubbleLeft.addAction(Actions.alpha(0f));
        bubbleFront.addAction(Actions.alpha(0f));
        bubbleRight.addAction(Actions.alpha(0f));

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
        Actor bubble;

        // Position the current message bubble
        switch (message.getSpeaker()) {
            case LEFT: {
                bubbleLeft.setText(text);
                bubbleLeft.setSize(bubbleLeft.getPrefWidth() + 20f, 100f);

                // The left bubble is pinned to the left edge, 150 below the top.
                bubbleLeft.setPosition(0f, game.getGameContext().getHeight() - 150f);

                bubble = bubbleLeft;
                break;
            }
            case FRONT: {
                bubbleFront.setText(text);
                bubbleFront.setSize(bubbleFront.getPrefWidth() + 20f, 100f);

                bubbleFront.setPosition(
                        game.getGameContext().getWidth() / 2f - bubbleFront.getWidth() / 2f,
                        game.getGameContext().getHeight() - bubbleFront.getHeight()
                );

                bubble = bubbleFront;
                break;
            }
            case RIGHT: {
                bubbleRight.setText(text);
                bubbleRight.setSize(bubbleRight.getPrefWidth() + 20f, 100f);

                bubbleRight.setPosition(
                        game.getGameContext().getWidth() - bubbleRight.getWidth(),
                        game.getGameContext().getHeight() - bubbleRight.getHeight() * 3f / 2f
                );

                bubble = bubbleRight;
                break;
            }
            // A seat without a bubble is passed over, so the queue goes on.
            default: advanceQueue(true); return;
        }

        // Show/hide action.
        bubble.addAction(
                Actions.sequence(
                        Actions.alpha(0f),
                        Actions.fadeIn(0.2f),
                        Actions.delay(3f),
                        Actions.fadeOut(0.2f),
                        Actions.run(onAdvance)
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
