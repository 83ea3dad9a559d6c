/*
 * Statistics page that shows four counters from settings in a stat view near the bottom of the
 * screen, refreshed on every show. It fades the stat view together with the shared header and
 * returns to the main menu once the stat view's fade-out finishes.
 */
package app.screens;

import cardgame.CardGame;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import y.kolyhanov.hearts.views.StatView;

public class StatsScreen extends BaseMenuScreen {
    private final StatView statView;

    public StatsScreen(CardGame game) {
        super(game);
        Table contentTable = new Table();
        // Anchored to the bottom with 200 units of padding; fillParent makes the table follow the
        // stage size.
        contentTable.bottom().padBottom(200);
        contentTable.setFillParent(true);
        stage.addActor(contentTable);

        statView = createStatView();
        contentTable.add(statView);
    }

    @Override
    protected String getTitle() {
        return game.getVariant().getStatisticsLabel();
    }

    /**
     * Pulls fresh counts from settings. The base class calls this from show() each time the screen is
     * shown.
     */
    @Override
    protected void updateLabels() {
        // Does not call super, so the base handling of title visibility is skipped here; show()
        // still sets the title text itself.
        statView.setValues(
                game.getSettings().getStatFirst(),
                game.getSettings().getStatSecond(),
                game.getSettings().getStatThird(),
                game.getSettings().getStatFourth());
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
        statView.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.fadeIn(0.5f)));
    }

    @Override
    protected void fadeOutThen(Runnable action) {
        super.fadeOutThen(action);
        // The screen change waits for the stat view's 0.5 s fade-out.
        statView.addAction(Actions.sequence(
                Actions.fadeOut(0.5f, Interpolation.exp5Out),
                Actions.run(action)));
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
