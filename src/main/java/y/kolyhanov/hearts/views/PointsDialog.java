/*
 * A score panel with four player columns. The header row holds the info labels, then come a
 * divider, four columns that gain one row per round entry, a second divider, and a row of totals.
 * The close button sits below and forwards clicks to the ClickListener. setPlayerInfo fills the
 * header and the button text. setScores adds rows only for entries it has not seen and overwrites
 * the totals. resetValues empties the columns and the list of seen entries so the next setScores
 * rebuilds every row. In each row the first player's values use userColor and the rest use
 * valueColor.
 */
package y.kolyhanov.hearts.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.cards.RoundPoints;

import app.hearts.rules.ParameterizedRulesText;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Pixmap;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class PointsDialog extends Table {
    /**
     * Entries already given a row, kept in the order they were added; cleared only by resetValues.
     */
    private final ArrayList<RoundPoints> seenEntries = new ArrayList<>();
    /**
     * The four columns hold one label per seen entry. bottomDivider is hidden by resetValues and
     * shown again by setScores.
     */
    private final Table firstColumn, secondColumn, thirdColumn, fourthColumn, bottomDivider;
    private final Label secondTotalLabel, firstTotalLabel, thirdTotalLabel, fourthTotalLabel;
    private final TextButton actionButton;
    private final Label secondInfoLabel, firstInfoLabel, thirdInfoLabel, fourthInfoLabel;
    private final PointsDialog.ClickListener listener;
    private PointsDialogStyle style;

    public PointsDialog(Skin skin, String styleName, TextButton button, PointsDialog.ClickListener listener) {
        this(skin.get(styleName, PointsDialog.PointsDialogStyle.class), button, listener);
        setSkin(skin);
    }

    public PointsDialog(PointsDialog.PointsDialogStyle style, TextButton button, PointsDialog.ClickListener listener) {
        // Runs first so a null style throws before anything else is built; it also sets this
        // panel's background.
        applyStyle(style);
        this.style = style;
        this.actionButton = button;
        this.listener = listener;

        // 1x1 grey pixel used as the divider line background
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGB565);
        // A 1x1 RGB565 pixel filled with the grey divider colour.
        pixmap.setColor(0.24f, 0.24f, 0.24f, 1f);
        pixmap.fill();
        // This one drawable serves as the background of both the top and bottom divider.
        TextureRegionDrawable divider = new TextureRegionDrawable(new TextureRegion(new Texture(pixmap)));
        // The texture holds its own copy of the pixel.
        pixmap.dispose();

        // The close button only calls the listener; hiding or removing the panel is up to the
        // listener.
        button.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PointsDialog.this.listener.onCloseClicked();
            }
        });

        // Aligns this table's content to the top, so the container sits at the top and the button
        // at the bottom.
        top();

        Table dialogContainer = new Table();
        dialogContainer.setBackground(style.table);
        // The expanding cell takes up the free height, which pushes the 100-unit button row to the
        // bottom.
        add(dialogContainer).align(Align.top).expand();

        row();

        add(button).bottom().height(100).expandX();

        // The first player's header uses userColor, the other three titleColor, matching the
        // colours of the value rows.
        firstInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.userColor));
        dialogContainer.add(firstInfoLabel).align(Align.left).padLeft(30).height(60).expandX();

        secondInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.add(secondInfoLabel).align(Align.left).padLeft(30).height(60).expandX();

        thirdInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.add(thirdInfoLabel).align(Align.left).padLeft(30).height(60).expandX();

        fourthInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.add(fourthInfoLabel).align(Align.left).padLeft(30).height(60).expandX();

        dialogContainer.row();

        Table topDivider = new Table();
        topDivider.setBackground(divider);

        // Spans all four columns as a 1240 by 2 line with 20 units of padding above and below.
        dialogContainer.add(topDivider).colspan(4).size(1240, 2).padTop(20).padBottom(20);
        dialogContainer.row();

        firstColumn = new Table();
        secondColumn = new Table();
        thirdColumn = new Table();
        fourthColumn = new Table();

        // These cells stay empty until setScores adds rows to the inner tables.
        dialogContainer.add(firstColumn);
        dialogContainer.add(secondColumn);
        dialogContainer.add(thirdColumn);
        dialogContainer.add(fourthColumn);

        dialogContainer.row();

        bottomDivider = new Table();
        bottomDivider.setBackground(divider);

        dialogContainer.add(bottomDivider).colspan(4).size(1240, 2).padTop(20).padBottom(20);

        dialogContainer.row();

        // The totals start empty and read "0" only after resetValues; setScores replaces them.
        firstTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.userColor));
        dialogContainer.add(firstTotalLabel).align(Align.left).padLeft(50).size(200, 60).expandX();

        secondTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.add(secondTotalLabel).align(Align.left).padLeft(50).size(200, 60).expandX();

        thirdTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.add(thirdTotalLabel).align(Align.left).padLeft(50).size(200, 60).expandX();

        fourthTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.add(fourthTotalLabel).align(Align.left).padLeft(50).size(200, 60).expandX();

        // A fixed size of 1340 by 950, not derived from the content.
        setSize(1340, 950);
    }

    private Label createValueLabel(int value) {
        // Reads the current style each time, so rows added after applyStyle use the new fonts and
        // colours, while labels made in the constructor keep the old ones.
        final Label label = new Label("" + value, new Label.LabelStyle(style.valueFont, style.valueColor));
        label.setAlignment(Align.left);

        return label;
    }

    private Label createUserValueLabel(int value) {
        // Used for the first column, so the first player's rows stand out in userColor.
        final Label label = new Label("" + value, new Label.LabelStyle(style.valueFont, style.userColor));
        label.setAlignment(Align.left);
        return label;
    }

    public void resetValues() {
        firstTotalLabel.setText("0");
        secondTotalLabel.setText("0");
        thirdTotalLabel.setText("0");
        fourthTotalLabel.setText("0");

        // Removes every value row; the header, dividers and button stay in place.
        firstColumn.clear();
        secondColumn.clear();
        thirdColumn.clear();
        fourthColumn.clear();

        // Emptying the seen list lets later entries be added again as new rows.
        seenEntries.clear();
        bottomDivider.setVisible(false);
    }

    public void setPlayerInfo(ParameterizedRulesText playerInformation) {
        // With null input nothing changes, including the button text.
        if(playerInformation == null)
            return;

        // The first header label shows the defeat text, and the others show the west, north and
        // east labels in that order.
        firstInfoLabel.setText(playerInformation.getDefeatText());
        secondInfoLabel.setText(playerInformation.getWestLabel());
        thirdInfoLabel.setText(playerInformation.getNorthLabel());
        fourthInfoLabel.setText(playerInformation.getEastLabel());

        actionButton.setText(playerInformation.getCloseLabel());
    }

    public void setScores(int firstScore, int secondScore, int thirdScore, int fourthScore, ArrayList<RoundPoints> entries) {
        // With a null list the method returns before the totals or the divider change.
        if(entries == null)
            return;

        for (RoundPoints entry : entries) {
            // contains compares by identity (RoundPoints has no equals), so calling again with a longer
            // list adds only the entries not yet seen; the same entry twice in one list adds one row.
            if (!seenEntries.contains(entry)) {
                seenEntries.add(entry);

                // Each new entry adds one 200 by 40 row to all four columns, and row() stacks the
                // next entry underneath.
                firstColumn.add(createUserValueLabel(entry.getFirstPoints())).align(Align.left).size(200, 40).expandX().row();
                secondColumn.add(createValueLabel(entry.getSecondPoints())).align(Align.left).size(200, 40).expandX().row();
                thirdColumn.add(createValueLabel(entry.getThirdPoints())).align(Align.left).size(200, 40).expandX().row();
                fourthColumn.add(createValueLabel(entry.getFourthPoints())).align(Align.left).size(200, 40).expandX().row();
            }
        }

        // The totals come from the arguments and are not summed from the entries, so they show
        // exactly what the caller passes.
        firstTotalLabel.setText("" + firstScore);
        secondTotalLabel.setText("" + secondScore);
        thirdTotalLabel.setText("" + thirdScore);
        fourthTotalLabel.setText("" + fourthScore);

        bottomDivider.setVisible(true);
    }


    /**
     * Only the style reference and the background change here; labels that already exist keep the
     * fonts and colours they were given.
     */
    public void applyStyle(PointsDialog.PointsDialogStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }

        this.style = style;
        setBackground(style.background);
    }

    /**
     * Receives close-button clicks.
     */
    public interface ClickListener {
        void onCloseClicked();
    }

    public static class PointsDialogStyle {
        public Drawable table, background;
        public BitmapFont titleFont, valueFont;
        public Color titleColor, valueColor, userColor;

        public PointsDialogStyle() {
        }

        public PointsDialogStyle(Drawable background, BitmapFont titleFont, BitmapFont valueFont) {
            this.background = background;
            this.titleFont = titleFont;
            this.valueFont = valueFont;
        }

        /**
         * A null source leaves every field null. Drawables and fonts are shared by reference,
         * while colours are copied into new Color objects.
         */
        public PointsDialogStyle(PointsDialog.PointsDialogStyle style) {
            if (style == null) {
                return;
            }

            this.table = style.table;
            this.background = style.background;
            this.titleFont = style.titleFont;
            this.valueFont = style.valueFont;

            if (style.titleColor != null) {
                this.titleColor = new Color(style.titleColor);
            }

            if (style.valueColor != null) {
                this.valueColor = new Color(style.valueColor);
            }

            if (style.userColor != null) {
                this.userColor = new Color(style.userColor);
            }
        }
    }
}
