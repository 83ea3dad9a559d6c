/*
 * Scrollable rules page: a column of labels grouped under section headings sits in a scroll pane
 * below the shared header. The constructor creates empty labels and lays them out in fixed-size
 * rows. updateLabels fills each label from the current variant and scrolls back to the top every
 * time the screen is shown. The rules table fades with the header widgets, and when leaving, the
 * chosen action runs after the table's fade-out.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class RulesScreen extends BaseMenuScreen {
    /**
     * Each row cell is forced to 1200 by 70, whatever the labels' own 1000 by 50 size, so row size
     * does not depend on text length.
     */
    private final float rowWidth = 1200;
    private final float rowHeight = 70;
    private final Label rulesTitle;
    private final Label line1;
    private final Label line2;
    private final Label line3;
    private final Label line4;
    private final Label sectionTitle1;
    private final Label line5;
    private final Label line6;
    private final Label line7;
    private final Label line8;
    private final Label line9;
    private final Label sectionTitle2;
    private final Label line10;
    private final Label line11;
    private final Label line12;
    private final Label line13;
    private final Label line14;
    private final Label line15;
    private final Label line16;
    private final Label line17;
    private final Label line18;
    private final Label line19;
    private final Label line20;
    private final Label sectionTitle3;
    private final Label line21;
    private final Label line22;
    private final Label line23;
    private final Label sectionTitle4;
    private final Label line24;
    private final Label line25;
    private final Label line26;
    private final Label line27;
    private final Label line28;
    private final Label line29;
    private final Label line30;
    private final Label line31;
    private final Label line32;
    private final Table table;
    private final ScrollPane scrollPane;

    public RulesScreen(CardGame game) {
        super(game);

        // Labels start empty; their text comes only from updateLabels.
        rulesTitle = createRulesTitleLabel();
        line1 = createRulesLabel();
        line2 = createRulesLabel();
        line3 = createRulesLabel();
        line4 = createRulesLabel();
        sectionTitle1 = createRulesTitleLabel();
        line5 = createRulesLabel();
        line6 = createRulesLabel();
        line7 = createRulesLabel();
        line8 = createRulesLabel();
        line9 = createRulesLabel();
        sectionTitle2 = createRulesTitleLabel();
        line10 = createRulesLabel();
        line11 = createRulesLabel();
        line12 = createRulesLabel();
        line13 = createRulesLabel();
        line14 = createRulesLabel();
        line15 = createRulesLabel();
        line16 = createRulesLabel();
        line17 = createRulesLabel();
        line18 = createRulesLabel();
        line19 = createRulesLabel();
        line20 = createRulesLabel();
        sectionTitle3 = createRulesTitleLabel();
        line21 = createRulesLabel();
        line22 = createRulesLabel();
        line23 = createRulesLabel();
        sectionTitle4 = createRulesTitleLabel();
        line24 = createRulesLabel();
        line25 = createRulesLabel();
        line26 = createRulesLabel();
        line27 = createRulesLabel();
        line28 = createRulesLabel();
        line29 = createRulesLabel();
        line30 = createRulesLabel();
        line31 = createRulesLabel();
        line32 = createRulesLabel();
        table = new Table();

        // The call order here is the on-screen order, top to bottom.
        addSectionRow(rulesTitle);
        addRow(line1);
        addRow(line2);
        addRow(line3);
        addRow(line4);

        addSectionRow(sectionTitle1);
        addRow(line5);
        addRow(line6);
        addRow(line7);
        addRow(line8);
        addRow(line9);

        // added twice, first as a plain row and then as a section row
        addRow(sectionTitle2);
        addSectionRow(sectionTitle2);
        addRow(line10);
        addRow(line11);
        addRow(line12);
        addRow(line13);
        addRow(line14);
        addRow(line15);
        addRow(line16);
        addRow(line17);
        addRow(line18);
        addRow(line19);
        addRow(line20);

        addSectionRow(sectionTitle3);
        addRow(line21);
        addRow(line22);
        addRow(line23);

        addSectionRow(sectionTitle4);
        addRow(line24);
        addRow(line25);
        addRow(line26);
        addRow(line27);
        addRow(line28);
        addRow(line29);
        addRow(line30);
        addRow(line31);
        addRow(line32);

        // pack sizes the table to its rows' preferred sizes, which sets how far the scroll pane
        // can scroll.
        table.pack();

        scrollPane = new ScrollPane(table);

        // rootTable does not fill its parent. It is sized by hand to the stage width and to the
        // stage height minus 180, and placed at the origin, so the scroll area leaves a 180-unit
        // band at the top for the header.
        Table rootTable = new Table();
        rootTable.setWidth(stage.getWidth());
        rootTable.setHeight(stage.getHeight() - 180);
        // fill and expand make the scroll pane take the whole cell.
        rootTable.add(scrollPane).fill().expand();
        rootTable.setPosition(0, 0);
        stage.addActor(rootTable);
    }

    /**
     * The cell size comes from rowWidth and rowHeight, and row() starts a new row so labels stack
     * in a single column.
     */
    private void addRow(Label label) {
        table.add(label).size(rowWidth, rowHeight).row();
    }

    /**
     * Same as addRow plus 40 units of padding above, which sets a heading apart from the group
     * before it.
     */
    private void addSectionRow(Label label) {
        table.add(label).size(rowWidth, rowHeight).padTop(40).row();
    }

    @Override
    protected String getTitle() {
        return game.getVariant().getSpecialCards();
    }

    @Override
    protected void updateLabels() {
        super.updateLabels();

        // Reset on every show so the page opens at the top rather than where the reader left it.
        this.scrollPane.setScrollY(0);
        // Each getter fills one label, in layout order. Because this runs on every show, a variant
        // change appears on the next visit.
        this.rulesTitle.setText(game.getVariant().getGeneralTitle());
        this.line1.setText(game.getVariant().getDeckCountRule());
        this.line2.setText(game.getVariant().getCardCountRule());
        this.line3.setText(game.getVariant().getDealRule());
        this.line4.setText(game.getVariant().getGoalRule());
        this.sectionTitle1.setText(game.getVariant().getPassingTitle());
        this.line5.setText(game.getVariant().getRoundStartRule());
        this.line6.setText(game.getVariant().getPassThreeRule());
        this.line7.setText(game.getVariant().getPassLeftIntro());
        this.line8.setText(game.getVariant().getPassDirectionRule());
        this.line9.setText(game.getVariant().getFourthRoundRule());
        this.sectionTitle2.setText(game.getVariant().getMovesTitle());
        this.line10.setText(game.getVariant().getFirstMoveRule());
        this.line11.setText(game.getVariant().getMustPlayClubRule());
        this.line12.setText(game.getVariant().getClockwiseRule());
        this.line13.setText(game.getVariant().getFollowSuitFallbackRule());
        this.line14.setText(game.getVariant().getAnyCardRule());
        this.line15.setText(game.getVariant().getExceptionRule());
        this.line16.setText(game.getVariant().getFirstBribeDrawRule());
        this.line17.setText(game.getVariant().getLeadRuleEnd());
        this.line18.setText(game.getVariant().getFirstTrickHeartsRule());
        this.line19.setText(game.getVariant().getHeartsBreakRule());
        this.line20.setText(game.getVariant().getRankOrderRule());
        this.sectionTitle3.setText(game.getVariant().getBribeTitle());
        this.line21.setText(game.getVariant().getHighestCardRule());
        this.line22.setText(game.getVariant().getFollowSuitRule());
        this.line23.setText(game.getVariant().getBribeRule());
        this.sectionTitle4.setText(game.getVariant().getPointsTitle());
        this.line24.setText(game.getVariant().getHeartPointRule());
        this.line25.setText(game.getVariant().getQueenPointsRule());
        this.line26.setText(game.getVariant().getBribeCollectorRule());
        this.line27.setText(game.getVariant().getHeartsAndQueenRule());
        this.line28.setText(game.getVariant().getScoringNote());
        this.line29.setText(game.getVariant().getShootMoonRule());
        this.line30.setText(game.getVariant().getContinueRule());
        this.line31.setText(game.getVariant().getWinRuleIntro());
        this.line32.setText(game.getVariant().getLoserRule());
    }

    @Override
    protected Runnable getBackAction() {
        return new Runnable() {
            @Override
            public void run() {
                game.showScreen(ScreenId.MENU);
            }
        };
    }

    @Override
    protected void fadeIn() {
        super.fadeIn();
        // Starts the table transparent and fades it in alongside the back button and title.
        table.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutThen(Runnable action) {
        super.fadeOutThen(action);
        // action runs only after the table's 0.5 s fade-out, while the base fades the header in
        // parallel.
        table.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
