package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Lays out a fixed list of rule lines taken from the current game variant, inside a scroll pane.
 */
public class RulesScreen extends BaseMenuScreen {
    /**
     * Every row, plain or section, uses this 1200 by 70 cell. Section rows also pass 40.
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

    /**
     * Labels are created empty and their text is set in updateLabels, so the table is built once
     * and only the text changes afterwards.
     */
    public RulesScreen(CardGame game) {
        super(game);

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

        // Rows are added in reading order. Adding a line needs a field, a create call, an add call
        // here, and a setter call in updateLabels.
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

        // All rows must be added before the table is wrapped in the scroll pane below.
        table.K0();

        scrollPane = new ScrollPane(table);

        Table rootTable = new Table();
        rootTable.k0(stage.a0());
        rootTable.Z(stage.X() - 180);
        rootTable.M0(scrollPane).h().f();
        rootTable.d0(0, 0);
        stage.I(rootTable);
    }

    private void addRow(Label label) {
        table.M0(label).w(rowWidth, rowHeight).t();
    }

    private void addSectionRow(Label label) {
        table.M0(label).w(rowWidth, rowHeight).r(40).t();
    }

    @Override
    protected String getTitle() {
        return game.getVariant().getRulesScreenTitle();
    }

    /**
     * Refills every label from the current variant. The labels filled here must match the fields
     * laid out in the constructor.
     */
    @Override
    protected void updateLabels() {
        super.updateLabels();

        this.scrollPane.g1(0);
        this.rulesTitle.y0(game.getVariant().getRulesTitle());
        this.line1.y0(game.getVariant().getLine1());
        this.line2.y0(game.getVariant().getLine2());
        this.line3.y0(game.getVariant().getLine3());
        this.line4.y0(game.getVariant().getLine4());
        this.sectionTitle1.y0(game.getVariant().getSectionTitle1());
        this.line5.y0(game.getVariant().getLine5());
        this.line6.y0(game.getVariant().getLine6());
        this.line7.y0(game.getVariant().getLine7());
        this.line8.y0(game.getVariant().getLine8());
        this.line9.y0(game.getVariant().getLine9());
        this.sectionTitle2.y0(game.getVariant().getSectionTitle2());
        this.line10.y0(game.getVariant().getLine10());
        this.line11.y0(game.getVariant().getLine11());
        this.line12.y0(game.getVariant().getLine12());
        this.line13.y0(game.getVariant().getLine13());
        this.line14.y0(game.getVariant().getLine14());
        this.line15.y0(game.getVariant().getLine15());
        this.line16.y0(game.getVariant().getLine16());
        this.line17.y0(game.getVariant().getLine17());
        this.line18.y0(game.getVariant().getLine18());
        this.line19.y0(game.getVariant().getLine19());
        this.line20.y0(game.getVariant().getLine20());
        this.sectionTitle3.y0(game.getVariant().getSectionTitle3());
        this.line21.y0(game.getVariant().getLine21());
        this.line22.y0(game.getVariant().getLine22());
        this.line23.y0(game.getVariant().getLine23());
        this.sectionTitle4.y0(game.getVariant().getSectionTitle4());
        this.line24.y0(game.getVariant().getLine24());
        this.line25.y0(game.getVariant().getLine25());
        this.line26.y0(game.getVariant().getLine26());
        this.line27.y0(game.getVariant().getLine27());
        this.line28.y0(game.getVariant().getLine28());
        this.line29.y0(game.getVariant().getLine29());
        this.line30.y0(game.getVariant().getLine30());
        this.line31.y0(game.getVariant().getLine31());
        this.line32.y0(game.getVariant().getLine32());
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
        // The table fades in together with the back button and title from the base class.
        table.k(r0.a_2.r(
                r0.a_2.b(0),
                r0.a_2.e(0.5f)));
    }

    @Override
    protected void fadeOutThen(Runnable action) {
        // The action is given only to the table's list, so the screen switch is triggered from one
        // place and not once per faded widget.
        super.fadeOutThen(action);
        table.k(r0.a_2.r(
                r0.a_2.h(0.5f, n0.c_2.F),
                r0.a_2.o(action)));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
