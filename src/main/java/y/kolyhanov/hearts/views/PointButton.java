/*
 * A Button that shows four numbers in a cross on a three-row table. The first label sits at the
 * top middle, the second and third at the left and right of the middle row, and the fourth at the
 * bottom middle, with empty actors filling the cells between them. Every label starts at "0". Each
 * label has its own LabelStyle, and draw copies the style colour into each one on every frame, so
 * changing the style colour takes effect on the next draw.
 */
package y.kolyhanov.hearts.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class PointButton extends Button {
    /**
     * Each label holds its own LabelStyle instance, so changing one label's font colour leaves the
     * other three alone.
     */
    private final Label secondLabel, firstLabel, thirdLabel, fourthLabel;
    private PointButtonStyle style;

    public PointButton(Skin skin, String styleName) {
        this(skin.get(styleName, PointButtonStyle.class));
        setSkin(skin);
    }

    public PointButton(PointButtonStyle style) {
        setStyle(style);
        this.style = style;

        // Empty actors fill the corner and centre cells so that the labels land in the right
        // columns.
        add(new Actor());
        firstLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        firstLabel.setAlignment(Align.center);
        add(firstLabel).size(50f, 50f);
        add(new Actor());

        // Middle row: the second label on the left, an empty centre cell, the third label on the
        // right.
        row();

        secondLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        secondLabel.setAlignment(Align.center);
        add(secondLabel).size(50f, 50f);
        add(new Actor());

        thirdLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        thirdLabel.setAlignment(Align.center);
        add(thirdLabel).size(50f, 50f);

        row();
        // Bottom row: an empty first cell, then the fourth label in the middle column.
        add(new Actor());

        fourthLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        fourthLabel.setAlignment(Align.center);
        add(fourthLabel).size(50f, 50f);

        row();

        // Sets every label to "0" before the button's size is taken from its preferred size.
        resetLabels();

        setSize(getPrefWidth(), getPrefHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Each frame's colour comes from the current style, so it stays in step when style.color
        // is replaced or changed after construction.
        secondLabel.getStyle().fontColor = style.color;
        thirdLabel.getStyle().fontColor = style.color;
        firstLabel.getStyle().fontColor = style.color;
        fourthLabel.getStyle().fontColor = style.color;
        super.draw(batch, parentAlpha);
    }

    public void resetLabels() {
        // Called by the constructor and available to callers, for example to clear the display
        // between rounds.
        secondLabel.setText("0");
        firstLabel.setText("0");
        thirdLabel.setText("0");
        fourthLabel.setText("0");
    }

    public void setFourthText(String text) {
        fourthLabel.setText(text);
    }

    public void setFirstText(String text) {
        firstLabel.setText(text);
    }

    public void setSecondText(String text) {
        secondLabel.setText(text);
    }

    public void setThirdText(String text) {
        thirdLabel.setText(text);
    }

    public static class PointButtonStyle extends Button.ButtonStyle {
        public BitmapFont font;
        public Color color;

        public PointButtonStyle() {
        }

        public PointButtonStyle(Drawable imageUp, Drawable imageDown, Drawable imageChecked, BitmapFont font) {
            super(imageUp, imageDown, imageChecked);
            this.font = font;
        }

        /**
         * A null font or colour in the source is left null; a colour that is present is copied
         * into a new Color, so the two styles do not share it.
         */
        public PointButtonStyle(PointButtonStyle style) {
            super(style);

            if (style.font != null) {
                this.font = style.font;
            }

            if (style.color != null) {
                this.color = new Color(style.color);
            }
        }
    }
}
