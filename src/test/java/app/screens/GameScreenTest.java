/*
 * Drives the real screens without a window through HeadlessGame, using taps, drags, holds, keys
 * and advances of time, and reads the results back from the stage's actors or, where a screen
 * keeps something private, by reflection. Each test starts from cleared preferences and a freshly
 * started game, and exits it at the end. The readers near the top find actors by class or label
 * text, and playUntil plays as the user until a condition holds. The five tests cover the pass,
 * trick play, a deal's end, a whole game up to the place screen, and the hint bubbles.
 */
package app.screens;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.cards.Card;
import app.cards.Seat2;
import cardgame.HeadlessGame;
import game.table.BoardLayout;
import game.table.BottomHandLayout;
import game.table.DealController;
import game.table.DraggableCard;
import game.table.HandCard;
import game.table.LeftHandLayout;
import game.table.MessageBubbles;
import game.table.PlacementLayout;
import game.table.RightHandLayout;
import y.kolyhanov.hearts.views.ArrowButton;
import y.kolyhanov.hearts.views.PointButton;
import y.kolyhanov.hearts.views.PointsDialog;

/** A whole game through the table screen, every step through the screens' own input. */
public class GameScreenTest
{
    private HeadlessGame run;
    private GameScreen table;

    @Before
    public void start()
    {
        // Settings and statistics left by another test would change the deal options and the stat
        // counts checked in the game-end test.
        HeadlessGame.clearPreferences();
        run = new HeadlessGame().start();
        // Only errors are logged, which keeps the test output short.
        run.run(() -> Gdx.app.setLogLevel(Application.LOG_ERROR));
        // Runs the game until the main menu is the current screen, as menu() expects.
        run.advance(6);
    }

    @After
    public void exit()
    {
        run.exit();
    }

    // ─── Reading the screens ───

    private MainMenuScreen menu()
    {
        return (MainMenuScreen) run.game.getScreen();
    }

    private void newGame()
    {
        // The new-game button is found by the variant's label text; one second later the current
        // screen is taken as the table.
        run.tap(menu().stage, button(menu().stage.getRoot(), run.game.getVariant().getNewGameLabel()));
        run.advance(1);
        table = (GameScreen) run.screen();
    }

    private static TextButton button(Group group, String text)
    {
        for (Actor actor : group.getChildren())
        {
            // Searches depth first and returns the first button whose text matches, or null if
            // none does.
            if (actor instanceof TextButton && text.contentEquals(((TextButton) actor).getText()))
                return (TextButton) actor;
            if (actor instanceof Group && button((Group) actor, text) != null)
                return button((Group) actor, text);
        }
        return null;
    }

    /** The texts of the labels in the group, in drawing order. */
    private static List<String> texts(Group group)
    {
        List<String> texts = new ArrayList<>();
        for (Actor actor : group.getChildren())
            if (actor instanceof Label)
                texts.add(((Label) actor).getText().toString());
            else if (actor instanceof Group)
                texts.addAll(texts((Group) actor));
        return texts;
    }

    private <T extends Actor> T find(Class<T> type)
    {
        // Only the stage's top-level actors are searched, and the first actor of the type is
        // returned.
        for (Actor actor : table.stage.getActors())
            if (type.isInstance(actor))
                return type.cast(actor);
        return null;
    }

    /** The screen keeps whether it awaits the user's pass or move only in this field. */
    private GameScreen.TableState state()
    {
        return run.call(() -> {
            // The private state field is read by reflection inside run.call.
            Field field = GameScreen.class.getDeclaredField("state");
            field.setAccessible(true);
            return (GameScreen.TableState) field.get(table);
        });
    }

    /** The cards shown in a view (hand layout, deal controller, trick slots). */
    private List<Card> cards(Group view)
    {
        return run.call(() -> {
            List<Card> cards = new ArrayList<>();
            // The two card actor types carry their Card directly; any other child is matched to a
            // card by its actor name.
            for (Actor actor : view.getChildren())
                if (actor instanceof DraggableCard)
                    cards.add(((DraggableCard) actor).getCard());
                else if (actor instanceof HandCard)
                    cards.add(((HandCard) actor).getCard());
                else
                    cards.add(card(actor.getName()));
            return cards;
        });
    }

    private Card card(String name)
    {
        // The name is looked up in the session's deck, so the same Card objects as elsewhere come
        // back; the result is null if nothing matches.
        for (Card card : run.game.getSession().getDeck())
            if (card.getDisplayName().equals(name))
                return card;
        return null;
    }

    private List<DraggableCard> hand(boolean playableOnly)
    {
        return run.call(() -> {
            List<DraggableCard> cards = new ArrayList<>();
            // BoardLayout holds the user's hand; with playableOnly set, only the cards the screen
            // lets the user play are kept.
            for (Actor actor : find(BoardLayout.class).getChildren())
                if (!playableOnly || ((DraggableCard) actor).isPlayable())
                    cards.add((DraggableCard) actor);
            return cards;
        });
    }

    /**
     * The totals in the button's drawing order, which the deal-end test shows to be front, left,
     * right, user.
     */
    private List<Integer> points()
    {
        List<Integer> points = new ArrayList<>();
        for (String text : run.call(() -> texts(find(PointButton.class))))
            points.add(Integer.parseInt(text));
        return points;
    }

    private String arrow()
    {
        return run.call(() -> {
            ArrowButton arrow = find(ArrowButton.class);
            ArrowButton.ArrowButtonStyle style = (ArrowButton.ArrowButtonStyle) arrow.getStyle();
            // The direction is read from which style drawable serves as the up image; a hidden
            // arrow means this deal has no pass.
            return !arrow.isVisible() ? "none" : style.up == style.left ? "left" : style.up == style.right ? "right"
                : style.up == style.front ? "front" : "?";
        });
    }

    /** The text of the hint bubble on show, or null. */
    private String bubble()
    {
        return run.call(() -> {
            // The visible bubble is the first child whose alpha is above zero.
            for (Actor actor : find(MessageBubbles.class).getChildren())
                if (actor.getColor().a > 0)
                    return ((TextButton) actor).getText().toString();
            return null;
        });
    }

    /** The picture the place screen shows. */
    private Texture placeTexture()
    {
        return run.call(() -> {
            Field field = LevelScreen.class.getDeclaredField("stage");
            field.setAccessible(true);
            // The place screen is a LevelScreen whose private stage has the picture as its first
            // actor.
            Image image = (Image) ((Stage) field.get(run.game.getScreen())).getActors().first();
            return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
        });
    }

    private int played(String sound)
    {
        // How many times the named sound file played, or 0 if it never did.
        return run.audio.played.getOrDefault(sound, 0);
    }

    private TextButton returnGame()
    {
        // The return button is found by the variant's warning text.
        return button(menu().stage.getRoot(), run.game.getVariant().getWarningText());
    }

    // ─── Acting as the user ───

    /** Back to the menu, the settings changed there, then RETURN GAME. */
    private void leaveAndReturn(Runnable settings)
    {
        // BACK leaves for the menu and keeps the game, so the return button must be visible there.
        run.key(Keys.BACK);
        run.advance(1);
        assertTrue(run.call(() -> returnGame().isVisible()));
        // The settings are changed while the table is away, as a user would change them in the
        // menu.
        run.run(settings);
        run.tap(menu().stage, returnGame());
        run.advance(1);
        // Returning must bring back the same table screen object, not a new one.
        assertSame(table, run.screen());
    }

    /** Lifts the cards at a user's pace (each lift ends before the next tap), then taps the arrow. */
    private void pass(List<DraggableCard> cards)
    {
        for (DraggableCard card : cards)
        {
            run.tap(table.stage, card);
            run.advance(0.3f);
        }
        // The arrow sends the lifted cards.
        run.tap(table.stage, find(ArrowButton.class));
    }

    /** Plays as the user (the first three cards passed, the first playable card dragged up) until done. */
    private void playUntil(BooleanSupplier done)
    {
        // At most 5000 rounds of 0.2 s, about 1000 s of game time, before the final assertion
        // fails.
        for (int i = 0; i < 5000 && !done.getAsBoolean(); i++)
        {
            // Away from the table, in the menu or on the place screen, no input is given and only
            // time passes.
            GameScreen.TableState state = run.screen() == table ? state() : null;
            // Passes only once the arrow shows a direction, that is when this deal has a pass and
            // the screen is waiting for it.
            if (state == GameScreen.TableState.USER_WAITING_CHOICE_3_CARDS && !arrow().equals("none"))
                pass(hand(false).subList(0, 3));
            else if (state == GameScreen.TableState.USER_WAITING_MOVE)
                run.drag(table.stage, hand(true).get(0), 0, 500);
            run.advance(0.2f);
        }
        assertTrue(done.getAsBoolean());
    }

    private void awaitMove()
    {
        playUntil(() -> state() == GameScreen.TableState.USER_WAITING_MOVE);
    }

    private static int sum(List<Integer> values)
    {
        return values.stream().mapToInt(Integer::intValue).sum();
    }

    private static int penalty(List<Card> cards)
    {
        // Points in a pile of cards: 1 for each heart and 13 for the queen of spades.
        return cards.stream().mapToInt(card -> card.isHearts() ? 1 : card.isQueenOfSpades() ? 13 : 0).sum();
    }

    // ─── 1. New game, deal and pass ───

    @Test
    public void newGameDealsAndPassesThreeCards()
    {
        newGame();
        List<Card> user = cards(find(BoardLayout.class));
        List<Card> left = cards(find(LeftHandLayout.class));
        HashSet<Card> all = new HashSet<>(user);
        all.addAll(left);
        all.addAll(cards(find(BottomHandLayout.class)));
        all.addAll(cards(find(RightHandLayout.class)));
        // The user and left hands hold 13 cards each, and all four hands together hold 52
        // different cards.
        assertEquals(Arrays.asList(13, 13, 52), Arrays.asList(user.size(), left.size(), all.size()));
        // The first deal passes left.
        assertEquals("left", arrow());
        // each bot's hand shows the three cards it chose to pass
        List<Class<? extends Group>> bots = Arrays.asList(LeftHandLayout.class, BottomHandLayout.class,
            RightHandLayout.class);
        // Seat2.values() at 1 to 3 pairs with the three bot views in the order of the list.
        for (int seat = 1; seat < 4; seat++)
        {
            HashSet<Card> raised = new HashSet<>();
            for (Actor actor : find(bots.get(seat - 1)).getChildren())
                if (((HandCard) actor).isSelected())
                    raised.add(((HandCard) actor).getCard());
            assertEquals(new HashSet<>(run.game.getSession().getSeat(Seat2.values()[seat]).getSelected()), raised);
        }

        List<DraggableCard> hand = hand(false);
        // Four taps lift four cards.
        for (int i = 0; i < 4; i++)
            run.tap(table.stage, hand.get(i));
        run.advance(0.3f);
        // Only the first three rise to 60; the fourth stays at 0, since at most three can be
        // chosen.
        assertEquals(Arrays.asList(60f, 60f, 60f, 0f), run.call(() -> Arrays.asList(hand.get(0).getY(),
            hand.get(1).getY(), hand.get(2).getY(), hand.get(3).getY())));
        // Tapping a lifted card lowers it again, leaving two chosen.
        run.tap(table.stage, hand.get(2));
        run.advance(0.3f);
        assertEquals(0f, run.call(() -> hand.get(2).getY()), 0);

        // With only two cards chosen, the arrow does not pass. A bubble shows one of the three
        // counted labels instead, and the hand is unchanged.
        run.tap(table.stage, find(ArrowButton.class));
        run.advance(0.3f);
        List<String> passHints = Arrays.asList(run.game.getVariant().getCountedLabel(1),
            run.game.getVariant().getCountedLabel(2), run.game.getVariant().getCountedLabel(3));
        assertTrue(bubble(), passHints.contains(bubble()));
        assertEquals(user, cards(find(BoardLayout.class)));

        // passing left: the user's cards go to LEFT, LEFT's to FRONT, FRONT's to RIGHT, RIGHT's to the user
        List<List<Card>> chosen = new ArrayList<>();
        for (Seat2 seat : Arrays.asList(Seat2.LEFT, Seat2.FRONT, Seat2.RIGHT))
            chosen.add(new ArrayList<>(run.game.getSession().getSeat(seat).getSelected()));
        // A third card and the arrow make the pass; half a second lets the passed cards land.
        run.tap(table.stage, hand.get(3));
        run.tap(table.stage, find(ArrowButton.class));
        run.advance(0.5f);
        // The user's three are the cards at 0, 1 and 3, since the one at 2 was lowered again.
        chosen.add(0, Arrays.asList(hand.get(0).getCard(), hand.get(1).getCard(), hand.get(3).getCard()));
        List<List<Card>> now = Arrays.asList(cards(find(LeftHandLayout.class)), cards(find(BottomHandLayout.class)),
            cards(find(RightHandLayout.class)), cards(find(BoardLayout.class)));
        for (Card led : cards(find(DealController.class))) // the two of clubs, led at once by a bot
            now.get(run.game.getSession().getTable().getOwner(led).getIndex() - 1).add(led);
        for (int seat = 0; seat < 4; seat++)
        {
            assertEquals(3, chosen.get(seat).size());
            // Passing left, chosen.get(seat) must now lie in now.get(seat), the next seat's view.
            // None of it may remain with the giver, whose view is now.get((seat + 3) % 4).
            assertTrue(now.get(seat).containsAll(chosen.get(seat)));
            assertFalse(now.get((seat + 3) % 4).removeAll(chosen.get(seat)));
            assertEquals(13, now.get(seat).size());
        }
        // After the pass the arrow is hidden and every card is back at the baseline.
        assertEquals("none", arrow());
        for (DraggableCard card : hand(false))
            assertEquals(0f, card.getY(), 0);
    }

    // ─── 2. Playing tricks ───

    @Test
    public void cardsArePlayedByDragAndHoldAndTricksGoToTheirWinner()
    {
        // Two seconds pass between a full trick and its collection; the advances below rely on
        // this.
        run.run(() -> run.game.getSettings().setTakeCardsDelay(2));
        newGame();
        awaitMove();

        // dragged low: home again
        DraggableCard first = hand(true).get(0);
        float homeX = first.getX();
        // A drag of only 100 does not play the card: it returns to its home x and to y 0, and the
        // user is still to move.
        run.drag(table.stage, first, 0, 100);
        run.advance(0.3f);
        assertEquals(Arrays.asList(homeX, 0f), Arrays.asList(first.getX(), first.getY()));
        assertEquals(13, hand(false).size());
        assertEquals(GameScreen.TableState.USER_WAITING_MOVE, state());

        // held still: played after the delay
        run.hold(table.stage, first, 1);
        assertEquals(12, hand(false).size());
        assertTrue(cards(find(DealController.class)).contains(first.getCard()));

        // the bots follow in turn; the full trick stays for the delay, then flies to its winner
        playUntil(() -> cards(find(DealController.class)).size() == 4);
        List<Card> trick = cards(find(DealController.class));
        List<Seat2> seats = new ArrayList<>();
        for (Card card : trick)
            seats.add(run.game.getSession().getTable().getOwner(card));
        // Owners go round in Seat2.next order.
        for (int i = 1; i < 4; i++)
            assertEquals(seats.get(i - 1).next(), seats.get(i));
        // The winner is the card of the led suit with the most rank points.
        Card best = trick.get(0);
        for (Card card : trick)
            if (card.getSuit() == best.getSuit() && card.getRank().getPoints() > best.getRank().getPoints())
                best = card;
        Seat2 winner = seats.get(trick.indexOf(best));
        for (int i = 0; i < 4; i++)
        {
            // Each card lies on its owner's trick spot, so the left seat's is at (800, 420).
            DraggableCard view = table.getCardViews().get(trick.get(i));
            float[] spot = seats.get(i) == Seat2.LEFT ? new float[] {800, 420} : seats.get(i) == Seat2.FRONT
                ? new float[] {880, 540} : seats.get(i) == Seat2.RIGHT ? new float[] {960, 420} : new float[] {880, 300};
            assertArrayEquals(spot, new float[] {view.getX(), view.getY()}, 0.01f);
        }
        // During the two-second delay the trick stays on the table, and the last-trick slots
        // already show it.
        run.advance(2);
        assertEquals(4, cards(find(DealController.class)).size());
        assertEquals(new HashSet<>(trick), new HashSet<>(cards(find(PlacementLayout.class))));
        // 1.2 s later the cards have left the table and lie off screen on the winner's side; for
        // the user that is (880, -240).
        run.advance(1.2f);
        assertFalse(cards(find(DealController.class)).removeAll(trick));
        for (Card card : trick)
        {
            DraggableCard view = table.getCardViews().get(card);
            float[] at = {view.getX(), view.getY()};
            float[] off = winner == Seat2.LEFT ? new float[] {-160, 420} : winner == Seat2.FRONT ? new float[] {880, 1080}
                : winner == Seat2.RIGHT ? new float[] {1920, 420} : new float[] {880, -240};
            assertArrayEquals(off, at, 0.01f);
        }

        // the winner leads
        playUntil(() -> cards(find(DealController.class)).size() == 1);
        // The winner leads the next trick, while the slots still show the trick before.
        assertEquals(winner, run.game.getSession().getTable().getOwner(cards(find(DealController.class)).get(0)));
        assertEquals(new HashSet<>(trick), new HashSet<>(cards(find(PlacementLayout.class))));

        // the deal's sounds: each card, the first heart, the queen of spades
        playUntil(() -> sum(points()) > 0);
        run.advance(0.1f);
        // By the deal's first scoring, four sounds were loaded, and the card sound had played 52
        // times while the hearts and queen sounds had played once each.
        assertEquals(4, run.audio.loaded.size());
        assertEquals(Arrays.asList(52, 1, 1), Arrays.asList(played("card_move.mp3"), played("hearts.mp3"),
            played("queen_spades.mp3")));

        // with the sound and the last trick's slots off, the game goes on silently and shows no slots
        leaveAndReturn(() -> {
            // Sound and the last-trick slots are switched off in the menu.
            run.game.getSettings().toggleSoundOff();
            run.game.getSettings().toggleLastRoundOff();
        });
        // an unplayable card does not move
        playUntil(() -> state() == GameScreen.TableState.USER_WAITING_MOVE && hand(true).size() < hand(false).size());
        List<DraggableCard> held = hand(false);
        held.removeAll(hand(true));
        DraggableCard unplayable = held.get(0);
        float[] at = {unplayable.getX(), unplayable.getY()};
        run.drag(table.stage, unplayable, 0, 500);
        run.advance(0.3f);
        // The unplayable card stays exactly where it was and in the hand, and the user is still to
        // move.
        assertArrayEquals(at, new float[] {unplayable.getX(), unplayable.getY()}, 0);
        assertTrue(hand(false).contains(unplayable));
        assertEquals(GameScreen.TableState.USER_WAITING_MOVE, state());

        // After more play, no sound count has changed and the slots stay hidden.
        playUntil(() -> sum(points()) > 26);
        assertFalse(find(PlacementLayout.class).isVisible());
        assertEquals(Arrays.asList(52, 1, 1), Arrays.asList(played("card_move.mp3"), played("hearts.mp3"),
            played("queen_spades.mp3")));
    }

    // ─── 3. A deal's end ───

    @Test
    public void aDealEndsWithItsPointsAndPenaltyCardsThenTheNextDealsPassInTurn()
    {
        newGame();
        // Plays until the first deal ends, which is when the points appear.
        playUntil(() -> sum(points()) > 0);
        List<Integer> row = new ArrayList<>();
        HashSet<Card> taken = new HashSet<>();
        for (Class<? extends Group> view : Arrays.asList(BoardLayout.class, LeftHandLayout.class,
            BottomHandLayout.class, RightHandLayout.class))
        {
            // Each view now shows its seat's taken cards, so together they hold all 14 penalty
            // cards and nothing else.
            row.add(penalty(cards(find(view))));
            taken.addAll(cards(find(view)));
        }
        assertEquals(14, taken.size());
        assertTrue(taken.stream().allMatch(card -> card.isHearts() || card.isQueenOfSpades()));
        if (row.contains(26))
            row.replaceAll(points -> points == 26 ? 0 : 26);
        assertTrue(row.toString(), sum(row) == 26 || sum(row) == 78);
        // The button lists front, left, right and user, which are row indices 2, 1, 3 and 0.
        assertEquals(Arrays.asList(row.get(2), row.get(1), row.get(3), row.get(0)), points());

        PointButton button = find(PointButton.class);
        // The dialog is opened twice, closed first by BACK and then by its close button; neither
        // leaves the table screen.
        for (int close = 0; close < 2; close++)
        {
            run.tap(table.stage, button);
            run.advance(0.3f);
            PointsDialog dialog = find(PointsDialog.class);
            // Labels 4 to 11 form two rows of four; after one deal, the deal's row and the totals
            // row read the same, in row order.
            List<String> shown = run.call(() -> texts(dialog)).subList(4, 12);
            List<String> expected = new ArrayList<>();
            for (int i = 0; i < 8; i++)
                expected.add("" + row.get(i % 4));
            assertEquals(expected, shown);
            if (close == 0)
                run.key(Keys.BACK);
            else
                run.tap(table.stage, button(dialog, run.game.getVariant().getCloseLabel()));
            run.advance(0.3f);
            assertNull(find(PointsDialog.class));
            assertSame(table, run.screen());
        }

        // the next deals pass right, across, then not at all
        for (String direction : Arrays.asList("right", "front", "none"))
        {
            // Four seconds let each new deal be dealt. The deals after the first pass right, then
            // across, then not at all.
            run.advance(4);
            assertEquals(direction, arrow());
            List<Card> right = cards(find(RightHandLayout.class));
            // The right seat's 13 cards include any card it has already led.
            for (Card led : cards(find(DealController.class)))
                if (run.game.getSession().getTable().getOwner(led) == Seat2.RIGHT)
                    right.add(led);
            assertEquals(13, right.size());
            int before = sum(points());
            playUntil(() -> sum(points()) > before);
        }
    }

    // ─── 4. A game to its end; RETURN GAME ───

    @Test
    public void aGameEndsWithThePlaceThenTheMenuOrTheAdScreen()
    {
        // No delay before tricks are collected, which shortens the game.
        run.run(() -> run.game.getSettings().setTakeCardsDelay(0));
        // No game is running yet, so there is nothing to return to.
        assertFalse(run.call(() -> returnGame().isVisible()));
        newGame();
        awaitMove();
        List<Card> hand = cards(find(BoardLayout.class));
        List<Card> left = cards(find(LeftHandLayout.class));
        List<Card> onTable = cards(find(DealController.class));
        leaveAndReturn(() -> { });
        // Leaving and returning keeps the hands, the table and the state unchanged.
        assertEquals(Arrays.asList(hand, left, onTable), Arrays.asList(cards(find(BoardLayout.class)),
            cards(find(LeftHandLayout.class)), cards(find(DealController.class))));
        assertEquals(GameScreen.TableState.USER_WAITING_MOVE, state());

        List<Integer> before = new ArrayList<>(Arrays.asList(0, 0, 0, 0));
        Texture picture = null;
        for (int game = 0; game < 2; game++)
        {
            // The first game ends without an ad loaded, the second with one.
            run.host.adLoaded = game == 1;
            playUntil(() -> run.screen() instanceof LevelScreen);
            // the place screen has released the picture of the game before
            if (picture != null)
                assertEquals(0, picture.getTextureObjectHandle());
            picture = placeTexture();
            List<Integer> totals = points();
            // totals.get(3) is the user's. The place is 1 plus the number of lower totals, so 30,
            // 110 and 45 against the user's 40 give place 2.
            int user = totals.get(3);
            int place = 1;
            for (int i = 0; i < 3; i++)
                place += totals.get(i) < user ? 1 : 0;
            assertTrue(totals.toString(), totals.stream().anyMatch(total -> total >= 100));
            List<Integer> stats = run.call(() -> Arrays.asList(run.game.getSettings().getStatFirst(),
                run.game.getSettings().getStatSecond(), run.game.getSettings().getStatThird(),
                run.game.getSettings().getStatFourth()));
            before.set(place - 1, before.get(place - 1) + 1);
            // The statistics count places, so after each game the matching counter has grown by
            // one.
            assertEquals(before, stats);
            // finish.mp3 plays once per game.
            assertEquals(1, played("finish.mp3") - game);

            // Seven seconds later the menu is back. With an ad loaded, a splash screen comes
            // first, and two seconds after it the menu, with one loadAds call.
            run.advance(7);
            if (game == 1)
            {
                assertTrue(run.screen() instanceof SplashScreen);
                run.advance(2);
                assertEquals(1, run.host.loadAdsCalls);
            }
            assertTrue(run.screen() instanceof MainMenuScreen);
            // A finished game offers no return button.
            assertFalse(run.call(() -> returnGame().isVisible()));
            if (game == 0)
                newGame();
        }
    }

    // ─── 5. Hint bubbles ───

    @Test
    public void hintBubblesShowWhileTheUserWaitsUnlessDialogsAreOff()
    {
        newGame();
        awaitMove();
        // If the user holds the two of clubs, the move is forced and the hints use the player
        // labels; otherwise they use the indexed labels.
        boolean forced = cards(find(BoardLayout.class)).stream().anyMatch(Card::isTwoOfClubs);
        List<String> hints = new ArrayList<>();
        for (int i = 1; i <= 3; i++)
            hints.add(forced ? run.game.getVariant().getPlayerLabel(i) : run.game.getVariant().getIndexedLabel(i));
        assertNull(bubble());
        // Five seconds of timers bring the first hint, which is gone 3.5 s later; the next hint
        // needs 13 seconds.
        run.passTimers(5);
        run.advance(0.3f);
        assertTrue(bubble(), hints.contains(bubble()));
        run.advance(3.5f);
        assertNull(bubble());
        run.passTimers(13);
        run.advance(0.3f);
        assertTrue(bubble(), hints.contains(bubble()));
        run.advance(3.5f);

        // away from the table no hint piles up; back at it they start again, past a message for a seat
        // that has no bubble
        run.key(Keys.BACK);
        run.advance(1);
        run.passTimers(13);
        run.tap(menu().stage, returnGame());
        run.advance(1);
        assertNull(bubble());
        // Enqueued inside run.run, like the other calls into the screen.
        run.run(() -> find(MessageBubbles.class).enqueue(Seat2.USER, "-"));
        run.passTimers(5);
        run.advance(0.3f);
        assertTrue(bubble(), hints.contains(bubble()));
        run.advance(3.5f);

        // With dialogs switched off no hint appears even after 13 s, and the user is still to
        // move.
        leaveAndReturn(() -> run.game.getSettings().toggleDialogOff());
        run.passTimers(13);
        run.advance(0.3f);
        assertNull(bubble());
        assertEquals(GameScreen.TableState.USER_WAITING_MOVE, state());
    }
}
