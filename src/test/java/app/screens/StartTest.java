/*
 * Runs the real game headlessly and checks what a user first meets: the splash screen, then after
 * six seconds the main menu with its buttons shown and the warning hidden, and the host told it is
 * ready exactly once. A second test opens every screen id, then a new game, then setSpeed with 1
 * to 4, each expecting a LevelScreen, all on the game's loop thread.
 */
package app.screens;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import cardgame.GameVariant;
import cardgame.HeadlessGame;

public class StartTest
{
    private HeadlessGame run;

    @After
    public void exit()
    {
        // Null when start() failed before assignment; exit() then joins the loop thread for up to
        // five seconds.
        if (run != null)
            run.exit();
    }

    /** The text button on the stage that shows the text, or null. */
    private static TextButton button(Group group, String text)
    {
        // Searches nested groups depth-first, and the first match wins; a missing button yields
        // null, so the caller's isVisible() fails with a NullPointerException.
        for (Actor actor : group.getChildren())
        {
            TextButton found = actor instanceof TextButton && text.equals(((TextButton) actor).getText().toString())
                ? (TextButton) actor : actor instanceof Group ? button((Group) actor, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void startShowsTheMenu()
    {
        HeadlessGame.clearPreferences();
        run = new HeadlessGame().start();
        assertTrue(run.screen() instanceof SplashScreen2);
        assertEquals(0, run.host.readyCalls);
        // Renders roughly 360 frames at a fixed 1/60 s each.
        run.advance(6);
        assertEquals(1, run.host.readyCalls);
        assertTrue(run.screen() instanceof MainMenuScreen);

        // Russian (language 1) is the default.
        assertEquals(1, run.game.getSettings().getLang());
        GameVariant texts = run.game.getVariant();
        Group menu = ((MainMenuScreen) run.screen()).stage.getRoot();
        assertTrue(button(menu, texts.getNewGameLabel()).isVisible());
        assertTrue(button(menu, texts.getRulesLabel()).isVisible());
        assertFalse(button(menu, texts.getWarningText()).isVisible());
        // Further frames must not report ready again.
        run.advance(2);
        assertEquals(1, run.host.readyCalls);
    }

    @Test
    public void everyScreenOpens()
    {
        run = new HeadlessGame().start();
        run.advance(3);
        for (ScreenId id : ScreenId.values())
        {
            run.run(() -> run.game.showScreen(id));
            assertNotNull(id.name(), run.screen());
            run.advance(0.5f);
        }
        run.run(run.game::newGame);
        assertTrue(run.screen() instanceof GameScreen);
        run.advance(0.5f);
        for (int place = 1; place <= 4; place++)
        {
            // place changes on each pass, so the lambda captures this effectively final copy.
            int shown = place;
            run.run(() -> run.game.setSpeed(shown));
            assertTrue(run.screen() instanceof LevelScreen);
            run.advance(0.5f);
        }
    }
}
