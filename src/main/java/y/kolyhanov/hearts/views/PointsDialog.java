package y.kolyhanov.hearts.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h_2;

import score.RoundPoints;

import app.hearts.rules.ParameterizedRulesText;

import java.util.ArrayList;

import k0.j_2;

import t0.d_2;
import t0.f_2;
import t0.l_2;

public class PointsDialog extends h_2 {
    private final ArrayList<RoundPoints> seenEntries = new ArrayList<>();
    private final h_2 firstColumn, secondColumn, thirdColumn, fourthColumn, bottomDivider;
    private final Label secondTotalLabel, firstTotalLabel, thirdTotalLabel, fourthTotalLabel;
    private final TextButton actionButton;
    private final Label secondInfoLabel, firstInfoLabel, thirdInfoLabel, fourthInfoLabel;
    private final PointsDialog.ClickListener listener;
    private PointsDialogStyle style;

    public PointsDialog(g_2 skin, String styleName, TextButton button, PointsDialog.ClickListener listener) {
        this(skin.p(styleName, PointsDialog.PointsDialogStyle.class), button, listener);
        i1(skin);
    }

    /**
     * applyStyle runs first so a null style throws IllegalArgumentException before any other
     * setup.
     */
    public PointsDialog(PointsDialog.PointsDialogStyle style, TextButton button, PointsDialog.ClickListener listener) {
        applyStyle(style);
        this.style = style;
        this.actionButton = button;
        this.listener = listener;

        // 1x1 grey pixel used as the divider line background
        j_2 pixmap = new j_2(1, 1, j_2.c_2.RGB565);
        pixmap.setColor(0.24f, 0.24f, 0.24f, 1f);
        pixmap.p();
        // One divider drawable backs both the top and the bottom divider.
        l_2 divider = new l_2(new com.badlogic.gdx.graphics.g2d.h_2(new k0.l_2(pixmap)));

        button.m(new d_2() {
            @Override
            public void l(q0.f_2 event, float x, float y) {
                // Clicks on the supplied button always go to this dialog's listener field.
                PointsDialog.this.listener.onClick();
            }
        });

        j1();

        h_2 dialogContainer = new h_2();
        dialogContainer.h1(style.table);
        M0(dialogContainer).a(2).f();

        g1();

        M0(button).b().i(100).g();

        // The first info, value and total labels use userColor; the other three columns use
        // titleColor or valueColor.
        firstInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.userColor));
        dialogContainer.M0(firstInfoLabel).a(8).p(30).i(60).g();

        secondInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.M0(secondInfoLabel).a(8).p(30).i(60).g();

        thirdInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.M0(thirdInfoLabel).a(8).p(30).i(60).g();

        fourthInfoLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.M0(fourthInfoLabel).a(8).p(30).i(60).g();

        dialogContainer.g1();

        h_2 topDivider = new h_2();
        topDivider.h1(divider);

        dialogContainer.M0(topDivider).d(4).w(1240, 2).r(20).o(20);
        dialogContainer.g1();

        firstColumn = new h_2();
        secondColumn = new h_2();
        thirdColumn = new h_2();
        fourthColumn = new h_2();

        dialogContainer.M0(firstColumn);
        dialogContainer.M0(secondColumn);
        dialogContainer.M0(thirdColumn);
        dialogContainer.M0(fourthColumn);

        dialogContainer.g1();

        bottomDivider = new h_2();
        bottomDivider.h1(divider);

        dialogContainer.M0(bottomDivider).d(4).w(1240, 2).r(20).o(20);

        dialogContainer.g1();

        firstTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.userColor));
        dialogContainer.M0(firstTotalLabel).a(8).p(50).w(200, 60).g();

        secondTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.M0(secondTotalLabel).a(8).p(50).w(200, 60).g();

        thirdTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.M0(thirdTotalLabel).a(8).p(50).w(200, 60).g();

        fourthTotalLabel = new Label("", new Label.LabelStyle(style.titleFont, style.titleColor));
        dialogContainer.M0(fourthTotalLabel).a(8).p(50).w(200, 60).g();

        g0(1340, 950);
    }

    /**
     * Reads this.style when called, so a later applyStyle only affects rows added afterwards.
     */
    private Label createValueLabel(int value) {
        final Label label = new Label("" + value, new Label.LabelStyle(style.valueFont, style.valueColor));
        label.v0(8);

        return label;
    }

    private Label createUserValueLabel(int value) {
        final Label label = new Label("" + value, new Label.LabelStyle(style.valueFont, style.userColor));
        label.v0(8);
        return label;
    }

    /**
     * Clearing seenEntries makes the next setScores add every entry it is given again; the bottom
     * divider stays off until then.
     */
    public void resetValues() {
        firstTotalLabel.y0("0");
        secondTotalLabel.y0("0");
        thirdTotalLabel.y0("0");
        fourthTotalLabel.y0("0");

        firstColumn.n();
        secondColumn.n();
        thirdColumn.n();
        fourthColumn.n();

        seenEntries.clear();
        bottomDivider.j0(false);
    }

    public void setPlayerInfo(ParameterizedRulesText playerInformation) {
        // A null argument leaves all info labels and the button text unchanged.
        if(playerInformation == null)
            return;

        // The first info label gets getDefeatText, not a column title like the other three.
        firstInfoLabel.y0(playerInformation.getDefeatText());
        secondInfoLabel.y0(playerInformation.getSecondColumnTitle());
        thirdInfoLabel.y0(playerInformation.getThirdColumnTitle());
        fourthInfoLabel.y0(playerInformation.getFourthColumnTitle());

        actionButton.v1(playerInformation.getButtonText());
    }

    public void setScores(int firstScore, int secondScore, int thirdScore, int fourthScore, ArrayList<RoundPoints> entries) {
        // With null entries the method returns early, so the totals and the divider are not
        // updated either.
        if(entries == null)
            return;

        for (RoundPoints entry : entries) {
            // contains uses RoundPoints.equals, so calling again with a longer list adds only the
            // entries not yet seen; equal duplicates within one list add one row.
            if (!seenEntries.contains(entry)) {
                seenEntries.add(entry);

                firstColumn.M0(createUserValueLabel(entry.getFirstPoints())).a(8).w(200, 40).g().t();
                secondColumn.M0(createValueLabel(entry.getSecondPoints())).a(8).w(200, 40).g().t();
                thirdColumn.M0(createValueLabel(entry.getThirdPoints())).a(8).w(200, 40).g().t();
                fourthColumn.M0(createValueLabel(entry.getFourthPoints())).a(8).w(200, 40).g().t();
            }
        }

        // Totals are always overwritten with the given scores, independent of the rows above.
        firstTotalLabel.y0("" + firstScore);
        secondTotalLabel.y0("" + secondScore);
        thirdTotalLabel.y0("" + thirdScore);
        fourthTotalLabel.y0("" + fourthScore);

        bottomDivider.j0(true);
    }


    public void applyStyle(PointsDialog.PointsDialogStyle style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }

        this.style = style;
        h1(style.background);
    }

    public interface ClickListener {
        void onClick();
    }

    public static class PointsDialogStyle {
        public f_2 table, background;
        public BitmapFont titleFont, valueFont;
        public Color titleColor, valueColor, userColor;

        public PointsDialogStyle() {
        }

        public PointsDialogStyle(f_2 background, BitmapFont titleFont, BitmapFont valueFont) {
            this.background = background;
            this.titleFont = titleFont;
            this.valueFont = valueFont;
        }

        /**
         * A null source yields a style with every field null; colors are deep-copied while
         * drawables and fonts are shared.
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
