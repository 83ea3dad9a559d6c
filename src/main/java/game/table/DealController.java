/*
 * Animates dealing. popCard puts a card's actor at a fixed spot beside the screen centre for its
 * seat, adds it to this group, and 0.38 s later runs onDone, which calls stopDealing once per
 * popped card. dealCards then sends every child off one screen edge after a delay. Only the first
 * child's sequence ends with onRestart, which empties the group and calls resumeDealing. Cards
 * missing from the card-view map are ignored.
 */
package game.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.cards.Card;
import app.cards.Seat2;
import app.screens.GameScreen;

/**
 * Handles card animations for deal.
 */
public class DealController extends Group {

    private final GameScreen game;

    private final Runnable onDone;

    private final Runnable onRestart;

    /**
     * Creates a new deal controller.
     * @param game the game
     */
    public DealController(GameScreen game) {
        this.game = game;
        
        onDone = new Runnable() {
            @Override
            public void run() {
                game.stopDealing();
            }
        };

        onRestart = new Runnable() {
            @Override
            public void run() {
                stopAll();
                game.resumeDealing();
            }
        };
    }

    /**
     * Returns the move action for a seat.
     * @param seat the seat
     * @return the move action for that seat
     */
    private ParallelAction getOffscreenAction(Seat2 seat) {
        // The targets lie just past an edge: x = -160 hides a 160-wide card off the left, y =
        // height puts it off the top, and x = width puts it off the right. The default, which
        // covers USER, uses y = -240 to put it off the bottom. width / 2 - 80 and height / 2 - 120
        // centre the card on the other axis.
        float x, y;

        switch (seat) {
            case LEFT: {
                x = -160f;
                y = game.getGameContext().getHeight() / 2f - 120f;
                break;
            }
            case FRONT: {
                x = game.getGameContext().getWidth() / 2f - 80f;
                y = game.getGameContext().getHeight();
                break;
            }
            case RIGHT: {
                x = game.getGameContext().getWidth();
                y = game.getGameContext().getHeight() / 2f - 120f;
                break;
            }
            default: {
                x = game.getGameContext().getWidth() / 2f - 80f;
                y = -240f;
                break;
            }
        }

        return Actions.parallel(
                Actions.moveTo(x, y, 0.62f, Interpolation.pow2In)
        );
    }

    /**
     * Plays the deal animation.
     * @param seat the seat
     * @param card the card
     */
    public void popCard(Seat2 seat, Card card) {
        if (game.getCardViews().containsKey(card)) {
            DraggableCard draggable = game.getCardViews().get(card);
            // Resets scale and opacity so the card shows whole, whatever earlier actions left on
            // it.
            draggable.setScale(1, 1);
            draggable.getColor().a = 1f;
            float x, y;
            // The four spots surround the screen centre without overlapping. On a 1920 x 1080
            // screen, USER gets (880, 300), LEFT (800, 420), FRONT (880, 540) and RIGHT (960,
            // 420). A seat outside these four leaves the actor where it already was.
            switch (seat) {
                case USER: {
                    x = game.getGameContext().getWidth() / 2f - 80f;
                    y = game.getGameContext().getHeight() / 2f - 240f;
                    draggable.setPosition(x, y);
                    break;
                }
                case LEFT: {
                    x = game.getGameContext().getWidth() / 2f - 160f;
                    y = game.getGameContext().getHeight() / 2f - 120f;
                    draggable.setPosition(x, y);
                    break;
                }
                case FRONT: {
                    x = game.getGameContext().getWidth() / 2f - 80f;
                    y = game.getGameContext().getHeight() / 2f;
                    draggable.setPosition(x, y);
                    break;
                }
                case RIGHT: {
                    x = game.getGameContext().getWidth() / 2f;
                    y = game.getGameContext().getHeight() / 2f - 120f;
                    draggable.setPosition(x, y);
                    break;
                }
            }
            // Records this spot as the card's drag home.
            draggable.savePosition();
            addActor(draggable);
            draggable.addAction(
                    Actions.sequence(
                            Actions.delay(0.38f),
                            Actions.run(onDone)
                    )
            );
        }
    }

    /**
     * Deals cards to a seat.
     * @param seat the seat
     * @param repeat number of times to deal
     */
    public void dealCards(Seat2 seat, int repeat) {
        // A repeat value outside 0 to 3 falls back to 1, and the value is then used as the delay
        // in seconds, with 0 meaning 0.1 s. So repeat 2 waits 2 s before the 0.62 s move, and
        // repeat 5 waits 1 s.
        if ((repeat < 0) || (repeat > 3)) {
            repeat = 1;
        }

        int count = 0;
        for (Actor actor : getChildren()) {
            SequenceAction action;
            // All children share the same delay and target. onRestart is attached only to the
            // first child, so it runs a single time; with no children, nothing moves and it never
            // runs.
            if (count == 0) {
                action = Actions.sequence(
                        Actions.delay((repeat > 0) ? repeat : 0.1f),
                        getOffscreenAction(seat),
                        Actions.run(onRestart)
                );
            } else {
                action = Actions.sequence(
                        Actions.delay((repeat > 0) ? repeat : 0.1f),
                        getOffscreenAction(seat)
                );
            }
            actor.addAction(action);
            count++;
        }
    }

    /**
     * Stops all deal animations.
     */
    public void stopAll() {
        clear();
    }
}
