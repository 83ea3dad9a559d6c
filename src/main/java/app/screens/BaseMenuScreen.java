package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import game.table.SpeechBubble;

/**
 * Shared frame for menu screens: background root image, back button, title, toast bubble, and
 * input routing. Subclasses supply the title, the back target and whether a back button is shown.
 */
public abstract class BaseMenuScreen extends UiScreen {
    private final k0.i_2 camera = new k0.i_2();
    protected final w0.c_2 viewport;
    protected final q0.h_2 stage;
    private final s0.a_2 root;
    private final ImageButton backButton;
    private final Label titleLabel;
    private final SpeechBubble toast;
    private final f0.m_2 inputs;

    public BaseMenuScreen(CardGame game) {
        super(game);
        viewport = new w0.a_2(game.getScale(), game.getReferenceHeight(), camera);
        viewport.a();
        camera.a.k(viewport.j() / 2, viewport.i() / 2, 0);

        stage = new q0.h_2(viewport, game.getAtlas());

        root = new s0.a_2();
        root.X(0, 0, stage.a0(), stage.X());
        stage.I(root);

        backButton = createBackButton(new t0.d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                fadeOutThen(getBackAction());
            }
        });
        // top left
        backButton.d0(20, game.getReferenceHeight() - backButton.y() - 20);

        // The back button is always created and still receives fade actions. Only adding it to the
        // stage depends on hasBackButton.
        if (hasBackButton()) {
            stage.I(backButton);
        }

        titleLabel = createTitleLabel();
        Table titleTable = new Table();
        titleTable.j1();
        titleTable.L0(true);
        titleTable.M0(titleLabel).g().r(72);
        stage.I(titleTable);

        final TextButton toastButton = createToastButton();
        toast = new SpeechBubble(toastButton, stage.a0());
        stage.I(toast.getButton());

        // Registered in order: this screen first, then the stage.
        inputs = new f0.m_2();
        inputs.a(this);
        inputs.a(stage);
    }

    /**
     * Failures during dispose are only logged, so teardown of other screens carries on.
     */
    public void disposeStage() {
        try {
            if (stage != null) {
                stage.dispose();
            }
        } catch (Exception e) {
            f0.i_2.a.c("dispose", e.toString()); //$NON-NLS-1$
        }
    }

    @Override
    public boolean w(int keycode) {
        // back key or escape
        if (keycode == 4 || keycode == 111) {
            fadeOutThen(getBackAction());
        }

        return super.w(keycode);
    }

    protected boolean catchesBackKey() {
        return true;
    }

    protected abstract String getTitle();

    /**
     * An empty title hides the label instead of showing a blank one.
     */
    protected void updateLabels() {
        if (getTitle().length() > 0) {
            titleLabel.y0(getTitle());
            titleLabel.j0(true);
        } else {
            titleLabel.j0(false);
        }
    }

    protected abstract Runnable getBackAction();

    @Override
    public void h() {
        // Each time this runs it reapplies the current background, labels and input routing. It
        // also hides a toast left over from the last visit and restarts the fade-in.
        super.h();
        root.s0(game.getBackgrounds().getCurrent());
        titleLabel.y0(getTitle());
        updateLabels();

        f0.i_2.d.g(inputs);
        // 4 is the back key
        f0.i_2.d.f(4, catchesBackKey());

        toast.hide();
        fadeIn();
    }

    protected void fadeIn() {
        backButton.k(r0.a_2.r(
                r0.a_2.b(0),
                r0.a_2.e(0.5f)));
        titleLabel.k(r0.a_2.r(
                r0.a_2.b(0),
                r0.a_2.e(0.5f)));
    }

    /**
     * The base fades only the back button and title and does not run the action. Each subclass
     * attaches the action to one of its own widgets.
     */
    protected void fadeOutThen(Runnable action) {
        backButton.k(r0.a_2.h(0.5f, n0.c_2.F));
        titleLabel.k(r0.a_2.h(0.5f, n0.c_2.F));
    }

    protected abstract boolean hasBackButton();

    @Override
    public void k(int width, int height) {
        viewport.o(width, height, true);
    }

    protected void setMessage(String message) {
        this.toast.say(message);
    }

    @Override
    public void q(float delta) {
        super.q(delta);

        game.getAtlas().F(camera.f);
        stage.G(delta);
        stage.R();
    }
}
