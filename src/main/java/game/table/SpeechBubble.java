package game.table;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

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
            button.j0(false);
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

        button.j0(false);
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
        button.j0(true);
        button.v1(text);
        button.g0(button.g() + 50f, 150f);
        // x is derived from half the game width passed to the constructor.
        button.d0(width / 2f - button.I() / 2f, button.y());
        button.k(
                r0.a_2.t(
                        r0.a_2.b(0f),
                        r0.a_2.e(0.2f),
                        r0.a_2.d(3f),
                        r0.a_2.g(0.2f),
                        r0.a_2.o(onHidden)
                )
        );
    }

    public TextButton getButton() { return button; }

    /**
     * Hides the speech bubble.
     */
    public void hide() {
        // The queue and busy are left untouched.
        button.j0(false);
    }

    /**
     * Adds text to the bubble queue.
     * @param text text to add
     */
    public void say(String text) {
        // Null or empty text is ignored.
        if ((text != null) && (text.length() > 0)) {
            button.o0();
            queue.add(text);
            advanceQueue(false);
        }
    }
}
