/*
 * A four-bar chart over a footer. From left to right the bars are red, blue, green and gold, each
 * a coloured table with its count pinned to the bottom, and the cells are kept so they can be
 * resized later. setValues gives each positive count a height of 160 plus its share of the total
 * times 300, hides bars with a zero count, and then repacks the view. The view's style is checked
 * for null but only stored; the drawables and fonts are read once, in the constructor.
 */
package y.kolyhanov.hearts.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public class StatView extends Table {
    private final Table goldRow, greenRow, blueRow, redRow;
    /**
     * Cells are kept so setValues can change bar heights without rebuilding the table.
     */
    private final Cell<Table> redCell, blueCell, greenCell, goldCell;
    private final Label goldLabel, greenLabel, blueLabel, redLabel;
    private StatViewStyle style;

    public StatView(Skin skin, String styleName) {
        this(skin.get(styleName, StatViewStyle.class));
        setSkin(skin);
    }

    public StatView(StatViewStyle style) {
        // Calls this class's own setStyle overload, which throws on null before any drawable is
        // read.
        setStyle(style);
        this.style = style;

        goldRow = new Table();
        goldRow.setBackground(style.gold);
        goldLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        // An expanding cell with bottom alignment keeps the count at the foot of the bar as the
        // bar grows.
        goldRow.add(goldLabel).align(Align.bottom).expand();

        greenRow = new Table();
        greenRow.setBackground(style.green);
        greenLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        greenRow.add(greenLabel).align(Align.bottom).expand();

        blueRow = new Table();
        blueRow.setBackground(style.blue);
        blueLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        blueRow.add(blueLabel).align(Align.bottom).expand();

        redRow = new Table();
        redRow.setBackground(style.red);
        redLabel = new Label("", new Label.LabelStyle(style.font, style.fontColor));
        redRow.add(redLabel).align(Align.bottom).expand();

        // Only the outer bars get 50 units of padding, so the bar row is 50 + 4 × 140 + 50 = 660
        // wide, the same as the footer.
        redCell = add(redRow).align(Align.bottom).padLeft(50f).size(140f, 160f);
        blueCell = add(blueRow).align(Align.bottom).size(140f, 160f);
        greenCell = add(greenRow).align(Align.bottom).size(140f, 160f);
        goldCell = add(goldRow).align(Align.bottom).padRight(50f).size(140f, 160f);
        row();

        Table footer = new Table();
        footer.setBackground(style.footer);
        footer.setSize(660f, 100f);

        // Spans all four bar columns under the bars.
        add(footer).size(660f, 100f).colspan(4);

        // Sizes the view to its preferred size, with every bar at its starting height of 160.
        pack();
    }

    // Bar height grows with the value's share of the total; empty bars are hidden
    private static void updateBar(int cards, float total, Label label, Cell<Table> cell, Table row) {
        // For example, counts of 2 gold, 1 green, 1 blue and 0 red give a total of 4. Gold becomes
        // 2/4 × 300 + 160 = 310, blue and green 235 each, and red is hidden at height 0. Division
        // happens only when cards > 0, so when all four counts are zero the zero total is never
        // divided by. The label keeps its old text while hidden, but it cannot be seen.
        boolean value = cards > 0;

        if(value) {
            label.setText("" + cards);
            cell.size(140f, cards / total * 300f + 160f);
        } else {
            cell.size(140f, 0f);
        }

        row.setVisible(value);
    }

    public void setValues(int gold, int green, int blue, int red) {
        // Float, so the share is computed with fractions rather than integer division.
        float total = gold + green + blue + red;

        updateBar(red, total, redLabel, redCell, redRow);
        updateBar(blue, total, blueLabel, blueCell, blueRow);
        updateBar(green, total, greenLabel, greenCell, greenRow);
        updateBar(gold, total, goldLabel, goldCell, goldRow);

        // Cell sizes have changed, so the layout is invalidated and the view repacked to its new
        // preferred size.
        invalidate();
        pack();
    }


    public void setStyle(StatViewStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }

        // Only the reference is stored; the bars and labels that already exist are not restyled.
        this.style = style;
    }

    public static class StatViewStyle {
        public Drawable red, blue, green, gold, footer;
        public BitmapFont font;
        public Color fontColor;

        public StatViewStyle() {
        }

        public StatViewStyle(Drawable red, Drawable blue, Drawable green, Drawable gold, Drawable footer, BitmapFont font) {
            this.red = red;
            this.blue = blue;
            this.green = green;
            this.gold = gold;
            this.footer = footer;
            this.font = font;
        }

        /**
         * A null source leaves every field null. Drawables and the font are shared by reference,
         * while the font colour is copied into a new Color.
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
