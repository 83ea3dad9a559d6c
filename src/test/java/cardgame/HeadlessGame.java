package cardgame;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;

/**
 * Test support: runs the real CardGame on libGDX's headless backend with a GL stand-in (the GPU is a
 * device this machine lacks), a fixed 1920x1080 screen and a fixed frame time, and acts as the user
 * through the input processor the screens register.
 */
public class HeadlessGame
{
    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;
    public static final float DELTA = 1 / 60f;

    /** The host's side, as the Android launcher does it, recorded. */
    public static class RecordingHost implements GameHost
    {
        public int readyCalls, loadAdsCalls, emailCalls, telegramCalls;
        public boolean adLoaded;

        @Override public void loadAds() { loadAdsCalls++; adLoaded = false; }
        @Override public void hideAds() { emailCalls++; }
        @Override public void showAds() { telegramCalls++; }
        @Override public boolean isAdLoaded() { return adLoaded; }
        @Override public void onReady() { readyCalls++; }
        @Override public void setOrientation(int orientation) { }
    }

    /** The audio device's side: sounds loaded and played, counted by file name. */
    public static class RecordingAudio extends MockAudio
    {
        public final Map<String, Integer> loaded = new ConcurrentHashMap<>(), played = new ConcurrentHashMap<>();

        @Override
        public Sound newSound(FileHandle file)
        {
            loaded.merge(file.name(), 1, Integer::sum);
            return new MockSound()
            {
                @Override public long play(float volume) { played.merge(file.name(), 1, Integer::sum); return 0; }
            };
        }
    }

    public final RecordingHost host = new RecordingHost();
    public final RecordingAudio audio = new RecordingAudio();
    public final CardGame game = new CardGame(host, false);
    private App application;
    private InputProcessor processor;

    private static class App extends HeadlessApplication
    {
        App(ApplicationAdapter listener)
        {
            super(listener, config());
        }

        private static HeadlessApplicationConfiguration config()
        {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = 1000; // the loop only runs posted work: let it answer quickly
            return config;
        }

        void join() throws InterruptedException
        {
            mainLoopThread.join(5000);
        }
    }

    public static void clearPreferences()
    {
        new File(System.getProperty("user.home"), ".prefs/HEARTS").delete();
    }

    public HeadlessGame start()
    {
        FutureTask<Void> created = new FutureTask<>(() -> null);
        application = new App(new ApplicationAdapter()
        {
            @Override
            public void create()
            {
                Gdx.gl = Gdx.gl20 = glStandIn();
                Gdx.graphics = new MockGraphics()
                {
                    @Override public int getWidth() { return WIDTH; }
                    @Override public int getHeight() { return HEIGHT; }
                    @Override public int getBackBufferWidth() { return WIDTH; }
                    @Override public int getBackBufferHeight() { return HEIGHT; }
                    @Override public float getDeltaTime() { return DELTA; }
                };
                Gdx.audio = audio;
                Gdx.input = new MockInput()
                {
                    @Override public void setInputProcessor(InputProcessor p) { processor = p; }
                    @Override public InputProcessor getInputProcessor() { return processor; }
                };
                game.create();
                game.resize(WIDTH, HEIGHT);
                created.run();
            }
        });
        try
        {
            created.get(30, TimeUnit.SECONDS);
        }
        catch (Exception e)
        {
            throw new AssertionError("the game did not start", e);
        }
        return this;
    }

    public void exit()
    {
        if (application != null)
        {
            application.exit();
            try
            {
                application.join();
            }
            catch (InterruptedException ignored)
            {
            }
        }
    }

    private static GL20 glStandIn()
    {
        AtomicInteger ids = new AtomicInteger(1);
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (p, m, a) -> {
            switch (m.getName())
            {
                case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
                    return ids.getAndIncrement();
                case "glGetShaderiv": case "glGetProgramiv":
                    int name = (Integer) a[1];
                    if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS)
                        ((IntBuffer) a[2]).put(0, 1);
                    return null;
            }
            Class<?> r = m.getReturnType();
            return r == int.class ? 0 : r == boolean.class ? false : r == float.class ? 0f : r == long.class ? 0L
                : r == String.class ? "" : null;
        });
    }

    /** Runs the task on the game's loop thread and returns its result. */
    public <T> T call(java.util.concurrent.Callable<T> task)
    {
        FutureTask<T> future = new FutureTask<>(task);
        Gdx.app.postRunnable(future);
        try
        {
            return future.get(60, TimeUnit.SECONDS);
        }
        catch (java.util.concurrent.ExecutionException e)
        {
            throw new AssertionError(e.getCause());
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
    }

    public void run(Runnable task)
    {
        call(() -> {
            task.run();
            return null;
        });
    }

    /** Renders the given number of seconds of game time. */
    public void advance(float seconds)
    {
        int frames = (int) Math.ceil(seconds / DELTA) + 1;
        run(() -> {
            for (int i = 0; i < frames; i++)
                game.render();
        });
    }

    public Screen screen()
    {
        return call(game::getScreen);
    }

    public InputProcessor input()
    {
        return processor;
    }

    private Vector2 toScreen(Stage stage, Actor actor, float x, float y)
    {
        return stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
    }

    /** A user's tap in the middle of the actor. */
    public void tap(Stage stage, Actor actor)
    {
        run(() -> {
            Vector2 at = toScreen(stage, actor, actor.getWidth() / 2, actor.getHeight() / 2);
            processor.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            processor.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
        });
    }

    /** A touch at a stage point: 0 down, 1 dragged, 2 up. */
    private void touch(int kind, Stage stage, Vector2 point)
    {
        Vector2 at = stage.stageToScreenCoordinates(new Vector2(point));
        if (kind == 0)
            processor.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
        else if (kind == 1)
            processor.touchDragged((int) at.x, (int) at.y, 0);
        else
            processor.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
    }

    private static Vector2 middle(Actor actor)
    {
        return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
    }

    /** A user's drag from the middle of the actor by (dx, dy) stage units, in ten steps, then the release. */
    public void drag(Stage stage, Actor actor, float dx, float dy)
    {
        run(() -> {
            Vector2 from = middle(actor);
            touch(0, stage, from);
            for (int i = 1; i <= 10; i++)
                touch(1, stage, new Vector2(from.x + dx * i / 10, from.y + dy * i / 10));
            touch(2, stage, new Vector2(from.x + dx, from.y + dy));
        });
    }

    /** A user's press in the middle of the actor, held still while the timers' time passes, then the release. */
    public void hold(Stage stage, Actor actor, float seconds)
    {
        Vector2 at = call(() -> middle(actor));
        run(() -> touch(0, stage, at));
        passTimers(seconds);
        run(() -> touch(2, stage, at));
    }

    /** Lets the Timer tasks due within the given seconds run (they are moved earlier), then renders a frame. */
    public void passTimers(float seconds)
    {
        run(() -> {
            Timer timer = Timer.instance();
            timer.stop();
            timer.delay(-(long) (seconds * 1000));
            timer.start();
        });
        try
        {
            Thread.sleep(500); // the timer thread posts the due tasks to the loop
        }
        catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
        advance(DELTA);
    }

    /** Presses and releases a key (Back is Keys.BACK, Escape Keys.ESCAPE). */
    public void key(int keycode)
    {
        run(() -> {
            processor.keyDown(keycode);
            processor.keyUp(keycode);
        });
    }
}
