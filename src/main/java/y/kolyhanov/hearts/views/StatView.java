package y.kolyhanov.hearts.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h_2;

import t0.f_2;

public class StatView extends h_2 {
    private final h_2 goldRow, greenRow, blueRow, redRow;
    private final b_2<h_2> redCell, blueCell, greenCell, goldCell;
    private final Label goldLabel, greenLabel, blueLabel, redLabel;
    private StatViewStyle style;

    public StatView(g_2 skin, String styleName) {
        this(skin.p(styleName, StatViewStyle.class));
        i1(skin);
    }

    /**
     * setStyle throws IllegalArgumentException on a null style before any row is built.
     */
    public StatView(StatViewStyle style) {
        setStyle(style);
        this.style = style;

        goldRow = new h_2();
        goldRow.h1(style.gold);
        goldLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        goldRow.M0(goldLabel).a(4).f();

        greenRow = new h_2();
        greenRow.h1(style.green);
        greenLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        greenRow.M0(greenLabel).a(4).f();

        blueRow = new h_2();
        blueRow.h1(style.blue);
        blueLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        blueRow.M0(blueLabel).a(4).f();

        redRow = new h_2();
        redRow.h1(style.red);
        redLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        redRow.M0(redLabel).a(4).f();

        // Cells are added red, blue, green, gold, the same order setValues updates them.
        redCell = M0(redRow).a(4).p(50f).w(140f, 160f);
        blueCell = M0(blueRow).a(4).w(140f, 160f);
        greenCell = M0(greenRow).a(4).w(140f, 160f);
        goldCell = M0(goldRow).a(4).q(50f).w(140f, 160f);
        g1();

        h_2 unitedCell = new h_2();
        unitedCell.h1(style.footer);
        // 660 equals four 140-wide cells plus the two 50s set on the outer cells: 4 * 140 + 50 +
        // 50.
        unitedCell.g0(660f, 100f);

        M0(unitedCell).w(660f, 100f).d(4);

        K0();
    }

    // Bar height grows with the value's share of the total; empty bars are hidden
    private static void updateBar(int cards, float total, Label label, b_2<h_2> cell, h_2 row) {
        // Zero or negative counts take the else branch and do not divide by total; this also
        // covers an all-zero total.
        boolean value = cards > 0;

        if(value) {
            // The label text is only set for positive counts, so a bar set to zero keeps its old
            // number.
            label.y0("" + cards);
            // Example: 5 of 20 cards gives 0.25 * 300 + 160 = 235; 20 of 20 gives 460.
            cell.w(140f, cards / total * 300f + 160f);
        } else {
            cell.w(140f, 0f);
        }

        row.j0(value);
    }

    public void setValues(int gold, int green, int blue, int red) {
        // A float total makes cards / total a float division, not an integer one that would
        // truncate to 0.
        float total = gold + green + blue + red;

        updateBar(red, total, redLabel, redCell, redRow);
        updateBar(blue, total, blueLabel, blueCell, blueRow);
        updateBar(green, total, greenLabel, greenCell, greenRow);
        updateBar(gold, total, goldLabel, goldCell, goldRow);

        e();
        K0();
    }


    public void setStyle(StatViewStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }

        this.style = style;
    }

    public static class StatViewStyle {
        public f_2 red, blue, green, gold, footer;
        public BitmapFont font;
        public Color fontColor;

        public StatViewStyle() {
        }

        public StatViewStyle(f_2 red, f_2 blue, f_2 green, f_2 gold, f_2 footer, BitmapFont font) {
            this.red = red;
            this.blue = blue;
            this.green = green;
            this.gold = gold;
            this.footer = footer;
            this.font = font;
        }

        /**
         * A null source leaves every field null; fontColor is deep-copied, drawables and font are
         * shared.
         */
        public StatViewStyle(StatViewStyle style) {
            if (style == null) {
                return;
            }

            this.red = style.red;
            this.blue = style.blue;
            this.green = style.green;
            this.gold = style.gold;
            this.footer = style.footer;

            this.font = style.font;
            if (style.fontColor != null) {
                this.fontColor = new Color(style.fontColor);
            }
        }
    }
}
