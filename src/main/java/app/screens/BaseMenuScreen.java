/*
 * Shared frame for menu screens: it builds a stage that fits a reference size, with a full-screen
 * background image, an optional top-left back button, a centered title and a toast bubble, and
 * leaves content, title text and navigation to subclasses. Input goes first to the screen itself
 * and then to the stage, so Back and Escape are handled before widgets see them. Each show
 * refreshes the background, title and labels and starts a fade-in. Leaving goes through
 * fadeOutThen, and the overriding versions schedule the given action after their own fade.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import game.table.SpeechBubble;

public abstract class BaseMenuScreen extends UiScreen {
    /**
     * Camera handed to the viewport; render uses its combined matrix for the shared batch.
     */
    private final OrthographicCamera camera = new OrthographicCamera();
    protected final Viewport viewport;
    protected final Stage stage;
    private final Image root;
    private final ImageButton backButton;
    private final Label titleLabel;
    private final SpeechBubble toast;
    private final InputMultiplexer inputs;

    public BaseMenuScreen(CardGame game) {
        super(game);
        // World size is game.getScale() wide by the reference height, and FitViewport keeps that
        // aspect ratio when the window's shape differs.
        viewport = new FitViewport(game.getScale(), game.getReferenceHeight(), camera);
        viewport.apply();
        // Centers the camera on the world so world point (0,0) is the bottom-left corner of the
        // visible area.
        camera.position.set(viewport.getWorldWidth() / 2, viewport.getWorldHeight() / 2, 0);

        stage = new Stage(viewport, game.getAtlas());

        // Background image stretched over the whole stage; its drawable is set in show(), not
        // here.
        root = new Image();
        root.setBounds(0, 0, stage.getWidth(), stage.getHeight());
        stage.addActor(root);

        // Built even when hasBackButton() is false, so fadeIn and fadeOutThen can always act on
        // it. With the 200-unit size from createImageButton, its bottom edge lands at reference
        // height minus 220.
        backButton = createBackButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                fadeOutThen(getBackAction());
            }
        });
        // top left
        backButton.setPosition(20, game.getReferenceHeight() - backButton.getHeight() - 20);

        // hasBackButton() runs inside this super constructor, before subclass fields are assigned,
        // so overrides must not depend on their own fields.
        if (hasBackButton()) {
            stage.addActor(backButton);
        }

        titleLabel = createTitleLabel();
        Table titleTable = new Table();
        titleTable.top();
        titleTable.setFillParent(true);
        // expandX lets the cell span the width so the label sits centered, and the 72 units of top
        // padding keep it off the top edge.
        titleTable.add(titleLabel).expandX().padTop(72);
        stage.addActor(titleTable);

        final TextButton toastButton = createToastButton();
        toast = new SpeechBubble(toastButton, stage.getWidth());
        stage.addActor(toast.getButton());

        // Order matters: this screen sees events first, and because BaseScreen's handlers return
        // false, they fall through to the stage.
        inputs = new InputMultiplexer();
        inputs.addProcessor(this);
        inputs.addProcessor(stage);
    }

    public void disposeStage() {
        try {
            if (stage != null) {
                stage.dispose();
            }
        } catch (Exception e) {
            // Any failure is logged under the tag "dispose" and swallowed, so the caller carries
            // on.
            Gdx.app.error("dispose", e.toString()); //$NON-NLS-1$
        }
    }

    /**
     * Back and Escape start the same fade-out as the back button, even when the button is not on
     * the stage. The super result is returned, which is false from BaseScreen, so the stage still
     * gets the key.
     */
    @Override
    public boolean keyUp(int keycode) {
        // back key or escape
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            fadeOutThen(getBackAction());
        }

        return super.keyUp(keycode);
    }

    /**
     * Passed to setCatchKey in show(). True keeps the platform from handling Back itself, so keyUp
     * receives it.
     */
    protected boolean catchesBackKey() {
        return true;
    }

    protected abstract String getTitle();

    protected void updateLabels() {
        // getTitle must not return null. An empty title hides the label instead of leaving a blank
        // line, and overrides that call super keep this behaviour.
        if (getTitle().length() > 0) {
            titleLabel.setText(getTitle());
            titleLabel.setVisible(true);
        } else {
            titleLabel.setVisible(false);
        }
    }

    protected abstract Runnable getBackAction();

    @Override
    public void show() {
        super.show();
        // The background is read on every show, so a change made on another screen appears the
        // next time this one opens.
        root.setDrawable(game.getBackgrounds().getBackground());
        titleLabel.setText(getTitle());
        updateLabels();

        // Reassigned on every show because Gdx.input holds a single processor at a time.
        Gdx.input.setInputProcessor(inputs);
        // 4 is the back key
        Gdx.input.setCatchKey(Input.Keys.BACK, catchesBackKey());

        // Reset on every show, before the fade-in starts.
        toast.hide();
        fadeIn();
    }

    protected void fadeIn() {
        // alpha(0) comes first so each fade starts from fully transparent; fadeIn only animates
        // from the current alpha up to 1.
        backButton.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)));
        titleLabel.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)));
    }

    /**
     * Only fades the back button and title over 0.5 s, and action is not run here. The overrides
     * in this package run it from an Actions.run after their own content fade.
     */
    protected void fadeOutThen(Runnable action) {
        backButton.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
        titleLabel.addAction(Actions.fadeOut(0.5f, Interpolation.exp5Out));
    }

    protected abstract boolean hasBackButton();

    @Override
    public void resize(int width, int height) {
        // true recenters the camera on the world after the resize.
        viewport.update(width, height, true);
    }

    protected void setMessage(String message) {
        this.toast.say(message);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // super clears the frame first; actions are stepped before drawing so changes made this
        // frame are visible.
        game.getAtlas().setProjectionMatrix(camera.combined);
        stage.act(delta);
        stage.draw();
    }
}
