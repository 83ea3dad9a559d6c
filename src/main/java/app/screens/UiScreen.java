/*
 * Factory layer for screen widgets. Each method builds a button, label, slider, dialog or view
 * from the game's skin with a fixed style name and preset size, and attaches the given listener
 * only when it is not null. Subclasses call these while building their layouts, so menu sizes and
 * styles are set in one place. Text widgets start with empty text, and the caller fills them
 * later.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import y.kolyhanov.hearts.views.ArrowButton;
import y.kolyhanov.hearts.views.PointButton;
import y.kolyhanov.hearts.views.PointsDialog;
import y.kolyhanov.hearts.views.StatView;

public class UiScreen extends BaseScreen {
    public UiScreen(CardGame game) {
        super(game);
    }

    /**
     * Touch is disabled, so these buttons only show a style and never react to input; the three
     * dialog-bubble factories use it.
     */
    private TextButton createDisabledButton(String style) {
        TextButton button = new TextButton("", game.getSkin(), style);
        button.setTouchable(Touchable.disabled);
        return button;
    }

    /**
     * Every image button made here is 200 by 200. A null handler gives a button with no click
     * listener.
     */
    private ImageButton createImageButton(String style, ClickListener clickHandler) {
        ImageButton button = new ImageButton(game.getSkin(), style);
        button.setSize(200, 200);

        if (clickHandler != null) {
            button.addListener(clickHandler);
        }

        return button;
    }

    /**
     * Static and skin-based, so it can build the OK button without a screen instance;
     * createPointsDialog passes it into PointsDialog.
     */
    public static TextButton createOkButton(Skin skin) {
        TextButton ok = new TextButton("", skin, "ok");
        ok.setSize(230, 128);
        return ok;
    }

    public ArrowButton createArrowButton(ClickListener clickHandler) {
        ArrowButton button = new ArrowButton(game.getSkin(), "default");
        button.setSize(200, 200);

        if (clickHandler != null) {
            button.addListener(clickHandler);
        }

        return button;
    }

    /**
     * The image is the card textures' small background region for id, and the 160 by 240 size is a
     * 2:3 ratio.
     */
    public ImageButton createCardFaceButton(int id, ClickListener clickHandler) {
        TextureRegion texture = game.getCardTextures().getSmallBackgroundRegion(id);
        ImageButton button = new ImageButton(new TextureRegionDrawable(texture));
        button.setSize(160, 240);

        if (clickHandler != null) {
            button.addListener(clickHandler);
        }

        return button;
    }

    /**
     * Same layout as createCardFaceButton, but with the back region for id.
     */
    public ImageButton createCardBackButton(int id, ClickListener clickHandler) {
        TextureRegion texture = game.getCardTextures().getBackRegion(id);
        ImageButton button = new ImageButton(new TextureRegionDrawable(texture));
        button.setSize(160, 240);

        if (clickHandler != null) {
            button.addListener(clickHandler);
        }

        return button;
    }

    public TextButton createDialogFrontButton() {
        return createDisabledButton("dialog-front");
    }

    public TextButton createDialogLeftButton() {
        return createDisabledButton("dialog-left");
    }

    public TextButton createDialogRightButton() {
        return createDisabledButton("dialog-right");
    }

    public Slider createSlider(ChangeListener sliderListener) {
        // The range 0 to 3 with step 1 gives four positions: 0, 1, 2 and 3. false makes it
        // horizontal.
        Slider slider = new Slider(0, 3, 1, false, game.getSkin(), "default");
        slider.setSize(640, 54);

        if (sliderListener != null) {
            slider.addListener(sliderListener);
        }

        return slider;
    }

    public ImageButton createBackButton(ClickListener clickHandler) {
        return createImageButton("back", clickHandler);
    }

    public ImageButton createDelayButton(ClickListener clickHandler) {
        return createImageButton("delay", clickHandler);
    }

    public ImageButton createDialogButton(ClickListener clickHandler) {
        return createImageButton("dialog", clickHandler);
    }

    public ImageButton createHelpButton(ClickListener clickHandler) {
        return createImageButton("help", clickHandler);
    }

    public ImageButton createLastRoundButton(ClickListener clickHandler) {
        return createImageButton("last-round", clickHandler);
    }

    public ImageButton createSettingsButton(ClickListener clickHandler) {
        return createImageButton("settings", clickHandler);
    }

    public ImageButton createSoundButton(ClickListener clickHandler) {
        return createImageButton("sound", clickHandler);
    }

    public ImageButton createStatsButton(ClickListener clickHandler) {
        return createImageButton("stats", clickHandler);
    }

    /**
     * Default and title labels are 670 by 50, while rules labels are wider at 1000.
     */
    public Label createDefaultLabel() {
        Label label = new Label("", game.getSkin(), "default");
        label.setSize(670, 50);
        return label;
    }

    public Label createRulesLabel() {
        Label label = new Label("", game.getSkin(), "rules");
        label.setSize(1000, 50);
        return label;
    }

    public Label createRulesTitleLabel() {
        Label label = new Label("", game.getSkin(), "rules-title");
        label.setSize(1000, 50);
        return label;
    }

    public Label createTitleLabel() {
        Label label = new Label("", game.getSkin(), "title");
        label.setSize(670, 50);
        return label;
    }

    public PointButton createPointButton(ClickListener clickHandler) {
        PointButton button = new PointButton(game.getSkin(), "default");
        button.setSize(200, 200);

        if (clickHandler != null) {
            button.addListener(clickHandler);
        }

        return button;
    }

    /**
     * The OK button is built here and handed to the dialog along with the caller's listener.
     */
    public PointsDialog createPointsDialog(PointsDialog.ClickListener clickListener) {
        TextButton ok = createOkButton(game.getSkin());
        return new PointsDialog(game.getSkin(), "default", ok, clickListener);
    }

    public StatView createStatView() {
        return new StatView(game.getSkin(), "default");
    }

    public TextButton createTextButton(ClickListener clickHandler) {
        TextButton textButton = new TextButton("", game.getSkin(), "default");
        // Preset 560 by 200; MainMenuScreen2 reads this size back when it sizes its table cells.
        textButton.setSize(560, 200);

        if (clickHandler != null) {
            textButton.addListener(clickHandler);
        }

        return textButton;
    }

    public TextButton createToastButton() {
        TextButton toastButton = new TextButton("", game.getSkin(), "toast");
        // Disabled touch lets hits pass through the toast to the widgets beneath it.
        toastButton.setTouchable(Touchable.disabled);
        return toastButton;
    }
}
