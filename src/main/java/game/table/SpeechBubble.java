package game.table;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

/**
 * Temporary speech bubble.
 */
public class SpeechBubble {

    private final TextButton button;

    /**
     * While busy is true, queue.get(0) is the text on screen, and newer text waits behind it.
     */
    private final List<String> queue;

    /**
     * Runs at the end of each showText sequence. It hides the button and moves on to the next
     * text.
     */
    private final Runnable onHidden = new Runnable() {
        @Override
        public void run() {
            button.setVisible(false);
            advanceQueue(true);
        }
    };

    private final float width;

    private boolean busy;

    /**
     * Creates a new speech bubble.
     * @param button the button to use
     * @param width the width of the game
     */
    public SpeechBubble(final TextButton button, final float width) {
        this.button = button;
        this.width = width;

        button.setVisible(false);
        queue = new ArrayList<String>();
    }

    /**
     * Advances the queue.
     * @param removeLast whether to remove the first item
     */
    private void advanceQueue(boolean removeLast) {
        if (removeLast && (queue.size() > 0)) {
            queue.remove(0);
        }
        if (removeLast || !busy) {
            if (queue.size() > 0) {
                busy = true;
                showText(queue.get(0));
            } else {
                busy = false;
            }
        }
    }

    /**
     * Shows a text bubble.
     * @param text text to show
     */
    private void showText(String text) {
        button.setVisible(true);
        button.setText(text);
        button.setSize(button.getPrefWidth() + 50f, 150f);
        // x is derived from half the game width passed to the constructor.
        button.setPosition(width / 2f - button.getWidth() / 2f, button.getHeight());
        button.addAction(
                Actions.sequence(
                        Actions.alpha(0f),
                        Actions.fadeIn(0.2f),
                        Actions.delay(3f),
                        Actions.fadeOut(0.2f),
                        Actions.run(onHidden)
                )
        );
    }

    public TextButton getButton() { return button; }

    /**
     * Hides the speech bubble.
     */
    public void hide() {
        // The queue and busy are left untouched.
        button.setVisible(false);
    }

    /**
     * Adds text to the bubble queue.
     * @param text text to add
     */
    public void say(String text) {
        // Null or empty text is ignored.
        if ((text != null) && (text.length() > 0)) {
            button.toFront();
            queue.add(text);
            advanceQueue(false);
        }
    }
}
