package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import y.kolyhanov.hearts.views.StatView;

/**
 * Shows the won, lost, draw and total counts from settings in a single StatView.
 */
public class StatsScreen extends BaseMenuScreen {
    private final StatView statView;

    public StatsScreen(CardGame game) {
        super(game);
        Table contentTable = new Table();
        contentTable.P0().f1(200);
        contentTable.L0(true);
        stage.I(contentTable);

        statView = createStatView();
        contentTable.M0(statView);
    }

    @Override
    protected String getTitle() {
        return game.getVariant().getStatsTitle();
    }

    /**
     * Pulls fresh counts from settings. The base class calls this from h() each time the screen is
     * shown.
     */
    @Override
    protected void updateLabels() {
        statView.setValues(
                game.getSettings().getWon(),
                game.getSettings().getLost(),
                game.getSettings().getDraw(),
                game.getSettings().getTotal());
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
        statView.k(r0.a_2.r(
                r0.a_2.b(0),
                r0.a_2.e(0.5f)));
    }

    @Override
    protected void fadeOutThen(Runnable action) {
        super.fadeOutThen(action);
        statView.k(r0.a_2.r(
                r0.a_2.h(0.5f, n0.c_2.F),
                r0.a_2.o(action)));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
