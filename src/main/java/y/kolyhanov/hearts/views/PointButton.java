package y.kolyhanov.hearts.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;

import t0.f_2;

public class PointButton extends a_2 {
    private final Label secondLabel, firstLabel, thirdLabel, fourthLabel;
    private PointButtonStyle style;

    public PointButton(g_2 skin, String styleName) {
        this(skin.p(styleName, PointButtonStyle.class));
        i1(skin);
    }

    /**
     * All four labels share style.font and style.color and start at "0" through resetLabels.
     */
    public PointButton(PointButtonStyle style) {
        s1(style);
        this.style = style;

        M0(new q0.b_2());
        firstLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        firstLabel.v0(1);
        M0(firstLabel).w(50f, 50f);
        M0(new q0.b_2());

        g1();

        secondLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        secondLabel.v0(1);
        M0(secondLabel).w(50f, 50f);
        M0(new q0.b_2());

        thirdLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        thirdLabel.v0(1);
        M0(thirdLabel).w(50f, 50f);

        g1();
        M0(new q0.b_2());

        fourthLabel = new Label("", new Label.LabelStyle(style.font, style.color));
        fourthLabel.v0(1);
        M0(fourthLabel).w(50f, 50f);

        g1();

        resetLabels();

        g0(g(), d());
    }

    @Override
    public void s(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        secondLabel.s0().fontColor = style.color;
        thirdLabel.s0().fontColor = style.color;
        firstLabel.s0().fontColor = style.color;
        fourthLabel.s0().fontColor = style.color;
        super.s(batch, parentAlpha);
    }

    /**
     * Every value is reset to the text "0", not to an empty string.
     */
    public void resetLabels() {
        secondLabel.y0("0");
        firstLabel.y0("0");
        thirdLabel.y0("0");
        fourthLabel.y0("0");
    }

    public void setFourthText(String text) {
        fourthLabel.y0(text);
    }

    public void setFirstText(String text) {
        firstLabel.y0(text);
    }

    public void setSecondText(String text) {
        secondLabel.y0(text);
    }

    public void setThirdText(String text) {
        thirdLabel.y0(text);
    }

    public static class PointButtonStyle extends a_2.b_2 {
        public BitmapFont font;
        public Color color;

        public PointButtonStyle() {
        }

        public PointButtonStyle(f_2 imageUp, f_2 imageDown, f_2 imageChecked, BitmapFont font) {
            super(imageUp, imageDown, imageChecked);
            this.font = font;
        }

        /**
         * Color is deep-copied and font shared; a null font or color in the source leaves this
         * field null.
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
