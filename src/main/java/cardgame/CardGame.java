/*
 * A libGDX Game that owns the shared rendering, settings, sound and screen objects and switches
 * between the screens. Setup runs in two stages. create builds the sprite batch, skin and
 * GameModel and opens SplashScreen2. createScreens, which must be called separately, builds
 * SettingsPrefs, the background, variant and texture helpers, the four sounds and the menu and
 * game screens, then calls host.onReady. The getters whose objects come from createScreens return
 * null until it has run. dispose frees whatever has been created and skips anything still null.
 */
package cardgame;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.Game;
import core.Logger;

import engine.api.TimerSource;

import app.cards.GameModel;

import app.screens.BaseMenuScreen;
import app.screens.CardSelectScreen;
import app.screens.ColorScreen;
import app.screens.ConfirmScreen;
import app.screens.GameScreen;
import app.screens.LevelScreen;
import app.screens.SplashScreen2;
import app.screens.MainMenuScreen;
import app.screens.MainMenuScreen2;
import app.screens.RulesScreen;
import app.screens.ScreenId;
import app.screens.SettingsScreen;
import app.screens.SplashScreen;
import app.screens.StatsScreen;
import app.screens.ThemeScreen;
import app.screens.VolumeScreen;

public class CardGame extends Game
{
    /**
     * Chooses which orientation value create passes to the platform.
     */
    private final boolean tablet;
    /**
     * Bridge for the ad calls below and for the ready signal sent at the end of createScreens.
     */
    private final GameHost host;
    
    private BackgroundManager backgrounds;

    private MainMenuScreen menu;
    private MainMenuScreen2 settingsScreen;
    private ThemeScreen backgroundScreen;
    private ColorScreen cardBackScreen;
    private CardSelectScreen cardsScreen;
    private VolumeScreen delaySettingsScreen;
    private SettingsScreen languageScreen;
    private RulesScreen rulesScreen;
    private LevelScreen speedSettings;
    private SplashScreen loadAdsScreen;
    private StatsScreen statsScreen;
    private ConfirmScreen feedbackScreen;
    private GameScreen resultsScreen;

    /**
     * The four sounds are loaded in createScreens, played through playSound and freed in dispose.
     */
    private TimerSource cardMoveSound;
    private TimerSource finishSound;
    private TimerSource heartsSound;
    private TimerSource queenSpadesSound;

    private GameModel session;
    private GameVariant variant;

    private SpriteBatch atlas;
    private Skin skin;

    /**
     * Virtual width computed once in create; getScale and getWidth both return it.
     */
    private float scale;
    private CardTextures cardTextures;
    private SettingsPrefs settings;

    /**
     * Needs createScreens to have run, since settings is null until then. Returns at once when
     * settings report sound off. The call is posted through Logger.platform.postRunnable instead
     * of being made here, and an exception thrown while posting is logged under the tag SOUND
     * instead of propagating. The parameter is final so the anonymous Runnable can capture it.
     */
    private void playSound(final TimerSource sound)
    {
        if (settings.isSoundOff())
            return;

        try
        {
            Logger.platform.postRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    sound.elapsedMillis(1.0f);
                }
            });
        }
        catch (Exception e)
        {
            Logger.platform.logError("SOUND", e.getMessage());
        }
    }

    public CardGame(GameHost host, boolean tablet)
    {
        this.host = host;
        this.tablet = tablet;
    }

    public void requestAds()
    {
        host.loadAds();
    }

    public void showAds()
    {
        host.showAds();
    }

    /**
     * The three toggles act on settings, which exists only after createScreens.
     */
    public void toggleDialog()
    {
        settings.toggleDialogOff();
    }

    public void toggleLastRound()
    {
        settings.toggleLastRoundOff();
    }

    public void toggleSound()
    {
        settings.toggleSoundOff();
    }

    public boolean isAdLoaded()
    {
        return host.isAdLoaded();
    }

    public void hideAds()
    {
        host.hideAds();
    }

    public CardTextures getCardTextures()
    {
        return cardTextures;
    }

    /**
     * Every field is null-checked because dispose may run before createScreens, or even create,
     * has assigned it. Shared resources are released first, then each screen's stage;
     * speedSettings goes through releaseStage rather than disposeStage.
     */
    @Override
    public void dispose()
    {
        if (atlas != null)
            atlas.dispose();

        if (skin != null)
            skin.dispose();

        if (cardTextures != null)
            cardTextures.dispose();

        if (backgrounds != null)
            backgrounds.dispose();

        if (cardMoveSound != null)
            cardMoveSound.dispose();

        if (finishSound != null)
            finishSound.dispose();

        if (heartsSound != null)
            heartsSound.dispose();

        if (queenSpadesSound != null)
            queenSpadesSound.dispose();

        if (menu != null)
            menu.disposeStage();

        if (settingsScreen != null)
            settingsScreen.disposeStage();

        if (backgroundScreen != null)
            backgroundScreen.disposeStage();

        if (cardBackScreen != null)
            cardBackScreen.disposeStage();

        if (cardsScreen != null)
            cardsScreen.disposeStage();

        if (languageScreen != null)
            languageScreen.disposeStage();

        if (rulesScreen != null)
            rulesScreen.disposeStage();

        if (resultsScreen != null)
            resultsScreen.disposeStage();

        if (speedSettings != null)
            speedSettings.releaseStage();

        if (loadAdsScreen != null)
            loadAdsScreen.disposeStage();

        if (statsScreen != null)
            statsScreen.disposeStage();

        if (delaySettingsScreen != null)
            delaySettingsScreen.disposeStage();

        if (feedbackScreen != null)
            feedbackScreen.disposeStage();
    }

    public BackgroundManager getBackgrounds()
    {
        return backgrounds;
    }

    public SpriteBatch getAtlas()
    {
        return atlas;
    }

    public GameModel getSession()
    {
        return session;
    }

    public GameVariant getVariant()
    {
        return variant;
    }

    public SettingsPrefs getSettings()
    {
        return settings;
    }

    /**
     * Fixed virtual height; create derives the virtual width from it.
     */
    public float getReferenceHeight()
    {
        return 1080;
    }

    /**
     * libGDX calls this once at startup. Only the batch, skin and session are built here;
     * settings, sounds and most screens wait for createScreens.
     */
    @Override
    public void create()
    {
        if (tablet)
            Logger.platform.setOrientation(3);
        else
            Logger.platform.setOrientation(1);

        // Virtual width for a fixed virtual height of 1080.
        scale = Logger.graphics.getWidth() * 1080.0f / Logger.graphics.getHeight();

        Logger.platform.log("GAME",
            "( CardGame ) =>Gdx.graphics.getWidth() = " + Logger.graphics.getWidth());
        Logger.platform.log("GAME",
            "( CardGame ) =>Gdx.graphics.getHeight() = " + Logger.graphics.getHeight());

        atlas = new SpriteBatch();

        skin = new Skin(
            Logger.files.load("skin/skin.json"));

        session = new GameModel();

        // The first screen shown; menu, settings and sounds do not exist yet at this point.
        setScreen(new SplashScreen2(this));
    }

    /**
     * Example: a 2400 by 1080 display gives 2400 * 1080 / 1080 = 2400, and a 1280 by 720 display
     * gives 1280 * 1080 / 720 = 1920.
     */
    public float getScale()
    {
        return scale;
    }

    /**
     * The same value as getScale: the width that pairs with the fixed height of 1080 returned by
     * getHeight.
     */
    public float getWidth()
    {
        return getScale();
    }

    public float getHeight()
    {
        return getReferenceHeight();
    }

    public Skin getSkin()
    {
        return skin;
    }

    /**
     * SettingsPrefs is created first because BackgroundManager, GameVariant and CardTextures each
     * take it in their constructors.
     */
    public void createScreens()
    {
        settings = new SettingsPrefs();
        backgrounds = new BackgroundManager(settings);
        variant = new GameVariant(settings);
        cardTextures = new CardTextures(settings);

        cardMoveSound =
            Logger.audio.loadSound(Logger.files.load("sounds/card_move.mp3"));
        finishSound =
            Logger.audio.loadSound(Logger.files.load("sounds/finish.mp3"));
        heartsSound =
            Logger.audio.loadSound(Logger.files.load("sounds/hearts.mp3"));
        queenSpadesSound =
            Logger.audio.loadSound(Logger.files.load("sounds/queen_spades.mp3"));

        // The screens are built after the shared helpers and sounds, so any screen constructor
        // that reads them through the getters finds them set.
        menu = new MainMenuScreen(this);
        settingsScreen = new MainMenuScreen2(this);
        backgroundScreen = new ThemeScreen(this);
        cardBackScreen = new ColorScreen(this);
        cardsScreen = new CardSelectScreen(this);
        languageScreen = new SettingsScreen(this);
        rulesScreen = new RulesScreen(this);
        resultsScreen = new GameScreen(this);
        speedSettings = new LevelScreen(this);
        loadAdsScreen = new SplashScreen(this);
        statsScreen = new StatsScreen(this);
        delaySettingsScreen = new VolumeScreen(this);
        feedbackScreen = new ConfirmScreen(this);

        // The host is signalled only after every object above exists.
        host.onReady();
    }

    /**
     * session is created in create, so this needs create to have run.
     */
    public boolean isSessionActive()
    {
        return session.isRunning();
    }

    /**
     * Any id without a case leaves the current screen unchanged. Before createScreens, every case
     * passes null to setScreen. The results and speed screens are reached through continueGame,
     * newGame and setSpeed.
     */
    public void showScreen(ScreenId id)
    {
        BaseMenuScreen screen;

        switch (id)
        {
            case MENU:
                screen = menu;
                break;
            case SETTINGS:
                screen = settingsScreen;
                break;
            case CARDS:
                screen = cardsScreen;
                break;
            case CARD_BACK:
                screen = cardBackScreen;
                break;
            case BACKGROUND:
                screen = backgroundScreen;
                break;
            case LANGUAGE:
                screen = languageScreen;
                break;
            case RULES:
                screen = rulesScreen;
                break;
            case LOAD_ADS:
                screen = loadAdsScreen;
                break;
            case STATS:
                screen = statsScreen;
                break;
            case DELAY_SETTINGS:
                screen = delaySettingsScreen;
                break;
            case FEEDBACK:
                screen = feedbackScreen;
                break;
            default:
                return;
        }

        setScreen(screen);
    }

    /**
     * The level is set before setScreen, so the screen already holds it when libGDX calls its
     * show.
     */
    public void setSpeed(int speed)
    {
        speedSettings.setLevel(speed);
        setScreen(speedSettings);
    }

    /**
     * Shows the GameScreen as it is, with no resetRound and no new game, so the current session
     * carries on.
     */
    public void continueGame()
    {
        setScreen(resultsScreen);
    }

    /**
     * Unlike continueGame, this resets the GameScreen's round and starts a new game on the shared
     * GameModel before showing it. Because setScreen calls show afterwards, the screen sees the
     * fresh state.
     */
    public void newGame()
    {
        resultsScreen.resetRound();
        session.startGame();
        setScreen(resultsScreen);
    }

    /**
     * Each of the four sound methods passes one loaded sound to playSound, so each one honours the
     * sound-off setting.
     */
    public void playCardMoveSound()
    {
        playSound(cardMoveSound);
    }

    public void playFinishSound()
    {
        playSound(finishSound);
    }

    public void playHeartsSound()
    {
        playSound(heartsSound);
    }

    public void playQueenSpadesSound()
    {
        playSound(queenSpadesSound);
    }
}
