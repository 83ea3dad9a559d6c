package app.screens;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import cardgame.HeadlessGame;

public class StartTest
{
    private HeadlessGame run;

    @After
    public void exit()
    {
        if (run != null)
            run.exit();
    }

    @Test
    public void startShowsTheMenu()
    {
        HeadlessGame.clearPreferences();
        run = new HeadlessGame().start();
        run.advance(6);
        assertEquals(1, run.host.readyCalls);
        assertTrue(run.screen() instanceof MainMenuScreen);
    }
}
