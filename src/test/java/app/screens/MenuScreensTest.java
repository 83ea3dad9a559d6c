/*
 * Drives the game's menu screens end to end in a headless game, tapping buttons and sending Back
 * or Escape through the stage's own input, then checking the current screen, the visible texts,
 * the stored preferences and the drawables on the table. Each test starts from cleared preferences
 * and a newly started game advanced by 6. The helpers walk the current screen's stage
 * breadth-first to find actors by type, caption, skin style or image region. Each tap or key
 * advances the game by 1 before the next check. The language field must follow every language
 * change so that chooseLanguage can find captions in the language being shown.
 */
package app.screens;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.cards.Card;
import app.cards.Rank;
import app.cards.Suit;
import app.hearts.rules.EnglishRulesText;
import app.hearts.rules.EnglishTexts;
import app.hearts.rules.ParameterizedRulesText;
import app.hearts.rules.RulesText;
import app.hearts.rules.RussianRulesText;
import app.hearts.rules.RussianTexts;
import app.hearts.rules.UkrainianHeartsTexts;
import app.hearts.rules.UkrainianStrings;
import cardgame.HeadlessGame;
import cardgame.SettingsPrefs;
import game.table.DealController;
import game.table.DraggableCard;
import game.table.HandCard;
import game.table.MessageBubbles;
import y.kolyhanov.hearts.views.ArrowButton;
import y.kolyhanov.hearts.views.StatView;

/**
 * Rules, settings, card design, card back, background, language, delay, statistics, feedback and
 * Back, through the screens' own input.
 */
public class MenuScreensTest
{
    /**
     * Indices 0, 1 and 2 are Russian, English and Ukrainian; chooseLanguage and the rules array in
     * the first test use the same order, and RU is used where the game starts from cleared
     * preferences.
     */
    private static final ParameterizedRulesText[] TEXTS = {new RussianTexts(), new EnglishTexts(), new UkrainianStrings()};
    private static final ParameterizedRulesText RU = TEXTS[0];
    private HeadlessGame run;
    /**
     * Index into TEXTS of the language the menus show now; it starts at 0 because the tests expect
     * Russian captions after a cleared start.
     */
    private int language;

    @Before
    public void start()
    {
        // Clearing before start means no test sees settings or statistics that an earlier test
        // stored.
        HeadlessGame.clearPreferences();
        run = new HeadlessGame().start();
        run.advance(6);
    }

    @After
    public void exit()
    {
        // Tests that restart the game reassign run, so this exits the last instance.
        run.exit();
    }

    // 1: rules title and the 37 fragments in reading order, in each language
    @Test
    public void rulesReadInOrderInEachLanguage()
    {
        // Kept in the same index order as TEXTS so that rules[lang] matches the language just
        // chosen.
        RulesText[] rules = {new RussianRulesText(), new EnglishRulesText(), new UkrainianHeartsTexts()};
        for (int lang : new int[] {0, 1, 2})
        {
            chooseLanguage(lang);
            tap(text(TEXTS[lang].getRulesLabel()));
            assertTrue(run.screen() instanceof RulesScreen);
            assertEquals(TEXTS[lang].getSpecialCards(), title());
            ScrollPane pane = find(ScrollPane.class, p -> true);
            List<Label> lines = new ArrayList<>();
            for (Actor line : ((Table) pane.getActor()).getChildren())
                lines.add((Label) line);
            // Scene2d's y axis grows upward, so sorting by negative y puts the topmost line first;
            // for example, lines at y 900 and 40 get keys -900 and -40, and 900 comes first.
            lines.sort(Comparator.comparing(line -> -line.getY()));
            List<String> shown = new ArrayList<>();
            for (Label line : lines)
                shown.add(line.getText().toString());
            assertEquals(fragments(rules[lang]), shown);
            // A positive maximum scroll means the rules are taller than the pane and must scroll.
            assertTrue(pane.getMaxY() > 0);
            // Returning to the main menu lets the next chooseLanguage start from the settings
            // icon.
            back(Keys.BACK, MainMenuScreen.class);
        }
    }

    // 2: the settings menu opens its screens; the toggles flip, toast and keep their setting
    @Test
    public void settingsMenuOpensScreensAndKeepsToggles()
    {
        tap(icon("settings"));
        assertEquals(RU.getSettingsLabel(), title());
        // captions[i] must open the screen opened[i], and the back icon must return each time to
        // MainMenuScreen2, the screen the settings icon opens.
        String[] captions = {RU.getScoreSummary(), RU.getTipText(), RU.getBackgroundTitle(), RU.getLanguageTitle()};
        Class<?>[] opened = {CardSelectScreen.class, ColorScreen.class, ThemeScreen.class, SettingsScreen.class};
        for (int i = 0; i < captions.length; i++)
        {
            tap(text(captions[i]));
            assertEquals(opened[i], run.screen().getClass());
            tap(icon("back"));
            assertEquals(MainMenuScreen2.class, run.screen().getClass());
        }
        // The delay screen is reached by an icon rather than a caption, so it is checked outside
        // the loop.
        tap(icon("delay"));
        assertEquals(VolumeScreen.class, run.screen().getClass());
        tap(icon("back"));
        assertEquals(MainMenuScreen2.class, run.screen().getClass());

        // The first tap of each toggle turns its setting off; each toast has its own text, and
        // assertToast waits before the next tap.
        tap(icon("sound"));
        assertToast(RU.getHintText());
        tap(icon("dialog"));
        assertToast(RU.getEndRule());
        tap(icon("last-round"));
        assertToast(RU.getHideLastTrickLabel());
        // A fresh SettingsPrefs read through run.call shows that all three flags were stored, not
        // just shown.
        SettingsPrefs stored = run.call(SettingsPrefs::new);
        assertTrue(stored.isSoundOff() && stored.isDialogOff() && stored.isLastRoundOff());

        // The second tap turns each setting back on, with a toast text different from the first
        // round's.
        tap(icon("sound"));
        assertToast(RU.getVictoryText());
        tap(icon("dialog"));
        assertToast(RU.getShowDialogsLabel());
        tap(icon("last-round"));
        assertToast(RU.getSpecialRuleNote());
        stored = run.call(SettingsPrefs::new);
        assertFalse(stored.isSoundOff() || stored.isDialogOff() || stored.isLastRoundOff());
        // A checked button means the setting is on, matching the flags just read as false.
        assertTrue(icon("sound").isChecked() && icon("dialog").isChecked() && icon("last-round").isChecked());
    }

    // 3: card design, card back and background: kept, back to the settings menu, shown at once
    @Test
    public void cardsBackAndBackgroundAreKeptAndShown()
    {
        tap(icon("settings"));
        tap(text(RU.getScoreSummary()));
        // The picture is matched by the identical region object, so this picks design 4 by its
        // jack of clubs.
        tap(picture(run.game.getCardTextures().getCardRegion(Rank.JACK, Suit.CLUBS, 4)));
        assertEquals(MainMenuScreen2.class, run.screen().getClass());
        tap(text(RU.getTipText()));
        tap(picture(run.game.getCardTextures().getBackRegion(7)));
        assertEquals(MainMenuScreen2.class, run.screen().getClass());
        tap(text(RU.getBackgroundTitle()));
        // The old background texture is captured before the change so the test can check that it
        // was released.
        Texture replaced = region(((Image) stage().getActors().first()).getDrawable()).getTexture();
        tap(picture(run.game.getCardTextures().getSmallBackgroundRegion(9)));
        assertEquals(MainMenuScreen2.class, run.screen().getClass());
        assertEquals("background_9.jpg", backgroundFile());
        // A libGDX texture's handle becomes 0 when it is disposed, so this shows the replaced
        // background was freed.
        assertEquals(0, replaced.getTextureObjectHandle());
        SettingsPrefs stored = run.call(SettingsPrefs::new);
        assertEquals(4, stored.getCards());
        assertEquals(7, stored.getCardBack());
        assertEquals(9, stored.getBackground());

        // Starting a new game shows that the chosen design, back and background reach the table,
        // not only the menu.
        back(Keys.BACK, MainMenuScreen.class);
        tap(text(RU.getNewGameLabel()));
        run.advance(3);
        assertEquals("background_9.jpg", backgroundFile());
        // Only cards whose rank is not numeric are compared; assertSame on the region shows they
        // are drawn from design 4.
        List<DraggableCard> faces = all(DraggableCard.class, c -> !c.getCard().getRank().isNumeric());
        assertFalse(faces.isEmpty());
        for (DraggableCard face : faces)
        {
            Card card = face.getCard();
            assertSame(run.game.getCardTextures().getCardRegion(card.getRank(), card.getSuit(), 4), region(face.getDrawable()));
        }
        // Hand cards show backs, and each must use back 7.
        List<HandCard> backs = all(HandCard.class, c -> true);
        assertFalse(backs.isEmpty());
        for (HandCard back : backs)
            assertSame(run.game.getCardTextures().getBackRegion(7), region(back.getDrawable()));
    }

    // 4: each language button switches every text and keeps it
    @Test
    public void languageButtonsSwitchEveryTextAndKeepIt()
    {
        // The order 1, 0, 2 makes every step change the language, starting away from the Russian
        // default.
        for (int lang : new int[] {1, 0, 2})
        {
            chooseLanguage(lang);
            ParameterizedRulesText t = TEXTS[lang];
            assertNotNull(text(t.getNewGameLabel()));
            assertNotNull(text(t.getRulesLabel()));
            tap(icon("settings"));
            assertEquals(t.getSettingsLabel(), title());
            for (String caption : new String[] {t.getScoreSummary(), t.getTipText(), t.getBackgroundTitle(), t.getLanguageTitle()})
                assertNotNull(text(caption));
            back(Keys.BACK, MainMenuScreen.class);
            tap(text(t.getNewGameLabel()));
            run.advance(3);
            // The arrow on the table must raise exactly one visible bubble whose text is the
            // counted label for 1, 2 or 3 in the chosen language.
            tap(find(ArrowButton.class, a -> true));
            List<String> hints = Arrays.asList(t.getCountedLabel(1), t.getCountedLabel(2), t.getCountedLabel(3));
            List<TextButton> bubbles = all(TextButton.class, b -> b.getParent() instanceof MessageBubbles && b.getColor().a > 0);
            assertEquals(1, bubbles.size());
            assertTrue(hints.contains(bubbles.get(0).getText().toString()));
            back(Keys.BACK, MainMenuScreen.class);
        }
        // After the third button (index 2), the stored language value is 3, not the index.
        assertEquals(3, run.call(SettingsPrefs::new).getLang());
        run.exit();
        // Restarting without clearing preferences shows that the language survives a new start.
        run = new HeadlessGame().start();
        run.advance(6);
        assertNotNull(text(TEXTS[2].getNewGameLabel()));
    }

    // 5: the delay slider stores 0 to 3, the label shows it with its unit, the table keeps the trick that long
    @Test
    public void delaySliderStoresTheTricksStay()
    {
        tap(icon("settings"));
        tap(icon("delay"));
        Slider slider = find(Slider.class, s -> true);
        // The value label is found by its seconds-unit suffix, since its number changes.
        Label value = find(Label.class, l -> l.getText().toString().endsWith(RU.getSecondsUnit()));
        // A touch at the slider's left end stores 0, and one at its right end stores 3.
        touch(slider, 0);
        assertEquals(0, run.call(SettingsPrefs::new).getTakeCardsDelay());
        assertEquals("0" + RU.getSecondsUnit(), value.getText().toString());
        touch(slider, slider.getWidth() - 1);
        assertEquals(3, run.call(SettingsPrefs::new).getTakeCardsDelay());
        assertEquals("3" + RU.getSecondsUnit(), value.getText().toString());

        back(Keys.BACK, MainMenuScreen2.class);
        back(Keys.BACK, MainMenuScreen.class);
        tap(text(RU.getNewGameLabel()));
        run.advance(3);
        // Three hand cards are tapped and then the arrow, before play starts.
        List<DraggableCard> hand = all(DraggableCard.class, c -> c.isTouchable());
        for (int i = 0; i < 3; i++)
            tap(hand.get(i));
        tap(find(ArrowButton.class, a -> true));
        DealController trick = find(DealController.class, d -> true);
        // At most 600 steps of 0.05 (30 in all) pass while one playable card that is not already
        // in the trick is dragged up to stage y 600 per step, until the trick holds four cards.
        for (int i = 0; i < 600 && trick.getChildren().size < 4; i++)
        {
            List<DraggableCard> playable = all(DraggableCard.class, c -> c.isTouchable() && c.isPlayable() && c.getParent() != trick);
            if (!playable.isEmpty())
                drag(playable.get(0), 600);
            run.advance(0.05f);
        }
        assertEquals(4, trick.getChildren().size);
        // The fourth card landed within the loop's last 0.05, so the samples at about 0.5 and 2.8
        // fall before the stored 3-second delay and the one at about 3.8 falls after it,
        // bracketing the delay.
        run.advance(0.5f);
        Actor card = trick.getChildren().first();
        Vector2 placed = new Vector2(card.getX(), card.getY());
        run.advance(2.3f);
        assertEquals(placed, new Vector2(card.getX(), card.getY()));
        run.advance(1);
        assertNotEquals(placed, new Vector2(card.getX(), card.getY()));
    }

    // 6: the statistics bars follow the stored places, an empty bar is hidden
    @Test
    public void statisticsBarsFollowStoredPlaces()
    {
        run.run(() -> {
            // Places 1, 1, 2, 4, 1, 4 give counts 3, 1, 0 and 2 for places 1 to 4, which is the
            // counts array below.
            for (int place : new int[] {1, 1, 2, 4, 1, 4})
                run.game.getSettings().recordStat(place);
        });
        // Restarting builds the statistics view from the stored places rather than from memory.
        run.exit();
        run = new HeadlessGame().start();
        run.advance(6);
        tap(icon("stats"));
        StatView view = find(StatView.class, v -> true);
        StatView.StatViewStyle style = run.game.getSkin().get("default", StatView.StatViewStyle.class);
        Drawable[] colours = {style.gold, style.green, style.blue, style.red};
        int[] counts = {3, 1, 0, 2};
        int bars = 0;
        for (Actor child : view.getChildren())
        {
            Table bar = (Table) child;
            // A bar's background identifies its place through the colours order gold, green, blue,
            // red; children without one of these backgrounds are skipped.
            int place = Arrays.asList(colours).indexOf(bar.getBackground());
            if (place < 0)
                continue;
            bars++;
            // The children are read directly, so the hidden bar for place 3 (count 0) is still
            // counted here.
            assertEquals(counts[place] > 0, bar.isVisible());
            if (counts[place] > 0)
            {
                // The height is count / 6 * 300 + 160; for place 1, 3 / 6 * 300 + 160 = 310.
                assertEquals(counts[place] / 6f * 300 + 160, bar.getHeight(), 0.01f);
                assertEquals("" + counts[place], ((Label) bar.getChildren().first()).getText().toString());
            }
        }
        assertEquals(4, bars);
    }

    // 7: feedback buttons call the host
    @Test
    public void feedbackButtonsCallTheHost()
    {
        tap(icon("help"));
        assertEquals(RU.getFeedbackLabel(), title());
        // Each button must raise only its own host counter, by exactly one.
        tap(text(RU.getEmailLabel()));
        assertEquals(1, run.host.emailCalls);
        assertEquals(0, run.host.telegramCalls);
        tap(text(RU.getTelegramLabel()));
        assertEquals(1, run.host.emailCalls);
        assertEquals(1, run.host.telegramCalls);
    }

    // 8: Back and Escape on each screen other than the menu and the table go where its back action names
    @Test
    public void backAndEscapeGoWhereTheBackActionNames()
    {
        // Every screen is left with both keys, and each must land on the screen its back action
        // names: the main menu or MainMenuScreen2.
        for (int key : new int[] {Keys.BACK, Keys.ESCAPE})
        {
            for (String menuIcon : new String[] {"stats", "help"})
            {
                tap(icon(menuIcon));
                back(key, MainMenuScreen.class);
            }
            tap(text(RU.getRulesLabel()));
            back(key, MainMenuScreen.class);
            tap(icon("settings"));
            for (String caption : new String[] {RU.getScoreSummary(), RU.getTipText(), RU.getBackgroundTitle(), RU.getLanguageTitle()})
            {
                tap(text(caption));
                back(key, MainMenuScreen2.class);
            }
            tap(icon("delay"));
            back(key, MainMenuScreen2.class);
            back(key, MainMenuScreen.class);
        }
    }

    private void chooseLanguage(int lang)
    {
        // Captions are looked up in the language shown now, not in the one being chosen.
        ParameterizedRulesText t = TEXTS[language];
        tap(icon("settings"));
        tap(text(t.getLanguageTitle()));
        // Index 0 taps the getRussianLabel caption, index 1 the getEnglishLabel caption and index
        // 2 the getTrumpRule caption.
        tap(text(lang == 0 ? t.getRussianLabel() : lang == 1 ? t.getEnglishLabel() : t.getTrumpRule()));
        assertEquals(MainMenuScreen2.class, run.screen().getClass());
        language = lang;
        back(Keys.BACK, MainMenuScreen.class);
    }

    private static List<String> fragments(RulesText r)
    {
        // The 37 fragments in the order the rules screen must show them from top to bottom.
        return Arrays.asList(r.getGeneralTitle(), r.getDeckCountRule(), r.getCardCountRule(), r.getDealRule(),
            r.getGoalRule(), r.getPassingTitle(), r.getRoundStartRule(), r.getPassThreeRule(), r.getPassLeftIntro(),
            r.getPassDirectionRule(), r.getFourthRoundRule(), r.getMovesTitle(), r.getFirstMoveRule(),
            r.getMustPlayClubRule(), r.getClockwiseRule(), r.getFollowSuitFallbackRule(), r.getAnyCardRule(),
            r.getExceptionRule(), r.getFirstBribeDrawRule(), r.getLeadRuleEnd(), r.getFirstTrickHeartsRule(),
            r.getHeartsBreakRule(), r.getRankOrderRule(), r.getBribeTitle(), r.getHighestCardRule(),
            r.getFollowSuitRule(), r.getBribeRule(), r.getPointsTitle(), r.getHeartPointRule(), r.getQueenPointsRule(),
            r.getBribeCollectorRule(), r.getHeartsAndQueenRule(), r.getScoringNote(), r.getShootMoonRule(),
            r.getContinueRule(), r.getWinRuleIntro(), r.getLoserRule());
    }

    private Stage stage()
    {
        // Requires the current screen to be a BaseMenuScreen; otherwise the cast fails.
        return ((BaseMenuScreen) run.screen()).stage;
    }

    /**
     * Breadth-first walk from the stage root that uses the list as a queue. An invisible actor is
     * left out of the result, but its children are still walked, so results come in breadth-first
     * order.
     */
    private <T extends Actor> List<T> all(Class<T> type, Predicate<T> test)
    {
        List<T> found = new ArrayList<>();
        List<Actor> open = new ArrayList<>(Arrays.asList(stage().getRoot()));
        while (!open.isEmpty())
        {
            Actor actor = open.remove(0);
            if (type.isInstance(actor) && actor.isVisible() && test.test(type.cast(actor)))
                found.add(type.cast(actor));
            if (actor instanceof Group)
                open.addAll(Arrays.asList(((Group) actor).getChildren().toArray()));
        }
        return found;
    }

    private <T extends Actor> T find(Class<T> type, Predicate<T> test)
    {
        List<T> found = all(type, test);
        // Fails with the type's name when nothing visible matches; otherwise returns the first
        // match in breadth-first order.
        assertFalse(type.getSimpleName() + " not shown", found.isEmpty());
        return found.get(0);
    }

    private TextButton text(String caption)
    {
        return find(TextButton.class, b -> b.getText().toString().equals(caption));
    }

    private ImageButton icon(String style)
    {
        // Styles are compared by identity with the skin's named style, so a button holding a copy
        // of that style would not match.
        ImageButton.ImageButtonStyle wanted = run.game.getSkin().get(style, ImageButton.ImageButtonStyle.class);
        return find(ImageButton.class, b -> b.getStyle() == wanted);
    }

    private ImageButton picture(TextureRegion shown)
    {
        // Matches the button whose up image draws the very same region object as the one given.
        return find(ImageButton.class, b -> b.getStyle().imageUp != null && region(b.getStyle().imageUp) == shown);
    }

    private static TextureRegion region(Drawable drawable)
    {
        // Throws ClassCastException for any drawable that is not a TextureRegionDrawable.
        return ((TextureRegionDrawable) drawable).getRegion();
    }

    private String title()
    {
        // The screen title is the visible label using the skin's "title" style.
        Label.LabelStyle style = run.game.getSkin().get("title", Label.LabelStyle.class);
        return find(Label.class, l -> l.getStyle() == style).getText().toString();
    }

    private String backgroundFile()
    {
        // The background is expected to be the stage's first actor, an Image whose texture was
        // loaded from a file.
        Image root = (Image) stage().getActors().first();
        return ((FileTextureData) region(root.getDrawable()).getTexture().getTextureData()).getFileHandle().name();
    }

    private void assertToast(String expected)
    {
        TextButton.TextButtonStyle style = run.game.getSkin().get("toast", TextButton.TextButtonStyle.class);
        assertEquals(expected, find(TextButton.class, b -> b.getStyle() == style).getText().toString());
        // Advancing by 3 gives the toast time to go before the next step looks for one.
        run.advance(3);
    }

    private void tap(Actor actor)
    {
        run.tap(stage(), actor);
        // Advancing by 1 lets any screen change take effect before the caller checks run.screen().
        run.advance(1);
    }

    private void back(int key, Class<?> target)
    {
        // Back on the main menu would end the process, so it is refused here before any key is
        // sent.
        assertFalse("Back on the menu would end the process", run.screen() instanceof MainMenuScreen);
        run.key(key);
        run.advance(1);
        assertEquals(target, run.screen().getClass());
    }

    /** A touch at x along the actor's middle line. */
    private void touch(Actor actor, float x)
    {
        Stage stage = stage();
        run.run(() -> {
            // Actor-local coordinates go to stage coordinates and then to screen coordinates,
            // since the input processor takes screen positions.
            Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, actor.getHeight() / 2)));
            run.input().touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            run.input().touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
        });
        // The short advance lets the slider's change reach the stored setting and the label.
        run.advance(0.1f);
    }

    /** A drag from the actor's middle up to the stage height y. */
    private void drag(Actor actor, float y)
    {
        Stage stage = stage();
        run.run(() -> {
            // The drag starts at the actor's centre and ends at the same stage x with the stage y
            // given.
            Vector2 from = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
            Vector2 to = stage.stageToScreenCoordinates(new Vector2(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, 0)).x, y));
            // Down, one drag step and up are sent in a single run; the caller advances time
            // afterward.
            run.input().touchDown((int) from.x, (int) from.y, 0, Input.Buttons.LEFT);
            run.input().touchDragged((int) to.x, (int) to.y, 0);
            run.input().touchUp((int) to.x, (int) to.y, 0, Input.Buttons.LEFT);
        });
    }
}
