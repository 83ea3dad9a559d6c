package cardgame;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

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

    public final RecordingHost host = new RecordingHost();
    public final CardGame game = new CardGame(host, false);
    private App application;
    private InputProcessor processor;

    private static class App extends HeadlessApplication
    {
        App(ApplicationAdapter listener)
        {
            super(listener);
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

    /** Presses and releases a key (Back is Keys.BACK, Escape Keys.ESCAPE). */
    public void key(int keycode)
    {
        run(() -> {
            processor.keyDown(keycode);
            processor.keyUp(keycode);
        });
    }
}
