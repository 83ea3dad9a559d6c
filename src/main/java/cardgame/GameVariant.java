/*
 * Supplies all rules and interface texts by forwarding each getter to one of two objects, one for
 * each interface it implements. Both objects are chosen from the language value in SettingsPrefs.
 * The constructor builds both from the stored value, and setVariant stores a new value and
 * rebuilds both. Callers holding the GameVariant therefore get the new language on their next call
 * without fetching anything again. Which of the two objects answers a given getter is fixed per
 * method.
 */
package cardgame;

import app.hearts.rules.ParameterizedRulesText;
import app.hearts.rules.RulesText;
import app.hearts.rules.EnglishRulesText;
import app.hearts.rules.RussianRulesText;
import app.hearts.rules.UkrainianHeartsTexts;
import app.hearts.rules.EnglishTexts;
import app.hearts.rules.RussianTexts;
import app.hearts.rules.UkrainianStrings;

public class GameVariant implements ParameterizedRulesText, RulesText
{
    /**
     * Holds the language value; setVariant writes it and both create methods read it.
     */
    private final SettingsPrefs settings;
    /**
     * Answers the getters forwarded to primaryStrategy, including the ones that take an int, such
     * as getPlayerLabel; replaced whenever the language changes.
     */
    private ParameterizedRulesText primaryStrategy;
    /**
     * Answers the rule-text getters forwarded to secondaryStrategy; always rebuilt together with
     * primaryStrategy, so both use the same language value.
     */
    private RulesText secondaryStrategy;

    /**
     * Package-private, so only code in cardgame, such as CardGame.createScreens, can build it.
     */
    GameVariant(SettingsPrefs settings)
    {
        this.settings = settings;

        primaryStrategy = createPrimaryStrategy();
        secondaryStrategy = createSecondaryStrategy();
    }

    /**
     * 2 selects EnglishRulesText, 3 selects UkrainianHeartsTexts, and any other value, including 1
     * or 0, selects RussianRulesText; each call builds a new object.
     */
    private RulesText createSecondaryStrategy()
    {
        switch (settings.getLang())
        {
            case 2:
                return new EnglishRulesText();

            case 3:
                return new UkrainianHeartsTexts();

            default:
                return new RussianRulesText();
        }
    }

    /**
     * Uses the same value mapping as createSecondaryStrategy, so the two objects always match: 2
     * gives EnglishTexts, 3 gives UkrainianStrings, and anything else gives RussianTexts.
     */
    private ParameterizedRulesText createPrimaryStrategy()
    {
        switch (settings.getLang())
        {
            case 2:
                return new EnglishTexts();

            case 3:
                return new UkrainianStrings();

            default:
                return new RussianTexts();
        }
    }

    /**
     * The strategy field is read at call time and never cached, so a getter called after
     * setVariant answers from the new object.
     */
    @Override
    public String getMovesTitle()
    {
        return secondaryStrategy.getMovesTitle();
    }

    /**
     * The value must be written to settings before the rebuild, because both create methods read
     * it from there. Example: with 1 stored, setVariant(2) writes 2 and yields EnglishTexts and
     * EnglishRulesText; a second setVariant(2) returns at once and rebuilds nothing.
     */
    private void setVariant(int variant)
    {
        if (settings.getLang() == variant)
            return;

        settings.setLang(variant);
        primaryStrategy = createPrimaryStrategy();
        secondaryStrategy = createSecondaryStrategy();
    }

    /**
     * useVariantOne, useVariantTwo and useVariantThree are the only callers of setVariant, so
     * through this class the stored value becomes 1, 2 or 3.
     */
    public void useVariantTwo()
    {
        setVariant(2);
    }

    /**
     * Value 1 has no case of its own and takes the default branch of both create methods.
     */
    public void useVariantOne()
    {
        setVariant(1);
    }

    public void useVariantThree()
    {
        setVariant(3);
    }

    /**
     * Like every getter below, this returns the strategy's string exactly as given; a null from
     * the strategy passes straight through.
     */
    @Override
    public String getTrumpRule()
    {
        return primaryStrategy.getTrumpRule();
    }

    @Override
    public String getScoreSummary()
    {
        return primaryStrategy.getScoreSummary();
    }

    @Override
    public String getSpecialRuleNote()
    {
        return primaryStrategy.getSpecialRuleNote();
    }

    @Override
    public String getLeadRuleEnd()
    {
        return secondaryStrategy.getLeadRuleEnd();
    }

    @Override
    public String getPassLeftIntro()
    {
        return secondaryStrategy.getPassLeftIntro();
    }

    @Override
    public String getFollowSuitRule()
    {
        return secondaryStrategy.getFollowSuitRule();
    }

    @Override
    public String getPointsTitle()
    {
        return secondaryStrategy.getPointsTitle();
    }

    @Override
    public String getTipText()
    {
        return primaryStrategy.getTipText();
    }

    @Override
    public String getFirstTrickHeartsRule()
    {
        return secondaryStrategy.getFirstTrickHeartsRule();
    }

    @Override
    public String getWinRuleIntro()
    {
        return secondaryStrategy.getWinRuleIntro();
    }

    /**
     * slot goes to primaryStrategy unchanged; no range check is made here.
     */
    @Override
    public String getPlayerLabel(int slot)
    {
        return primaryStrategy.getPlayerLabel(slot);
    }

    @Override
    public String getStartRule()
    {
        return primaryStrategy.getStartRule();
    }

    @Override
    public String getHeartsBreakRule()
    {
        return secondaryStrategy.getHeartsBreakRule();
    }

    @Override
    public String getEndRule()
    {
        return primaryStrategy.getEndRule();
    }

    @Override
    public String getDealRule()
    {
        return secondaryStrategy.getDealRule();
    }

    @Override
    public String getGoalRule()
    {
        return secondaryStrategy.getGoalRule();
    }

    @Override
    public String getLoadingAdText()
    {
        return primaryStrategy.getLoadingAdText();
    }

    @Override
    public String getSpecialCards()
    {
        return primaryStrategy.getSpecialCards();
    }

    @Override
    public String getScoringNote()
    {
        return secondaryStrategy.getScoringNote();
    }

    @Override
    public String getWarningText()
    {
        return primaryStrategy.getWarningText();
    }

    @Override
    public String getVictoryText()
    {
        return primaryStrategy.getVictoryText();
    }

    @Override
    public String getBribeRule()
    {
        return secondaryStrategy.getBribeRule();
    }

    @Override
    public String getDefeatText()
    {
        return primaryStrategy.getDefeatText();
    }

    @Override
    public String getDeckCountRule()
    {
        return secondaryStrategy.getDeckCountRule();
    }

    @Override
    public String getHintText()
    {
        return primaryStrategy.getHintText();
    }

    @Override
    public String getNewGameLabel()
    {
        return primaryStrategy.getNewGameLabel();
    }

    @Override
    public String getFirstBribeDrawRule()
    {
        return secondaryStrategy.getFirstBribeDrawRule();
    }

    @Override
    public String getSecondsUnit()
    {
        return primaryStrategy.getSecondsUnit();
    }

    @Override
    public String getSettingsLabel()
    {
        return primaryStrategy.getSettingsLabel();
    }

    @Override
    public String getLoserRule()
    {
        return secondaryStrategy.getLoserRule();
    }

    @Override
    public String getBackgroundLabel()
    {
        return primaryStrategy.getBackgroundLabel();
    }

    @Override
    public String getPassDirectionRule()
    {
        return secondaryStrategy.getPassDirectionRule();
    }

    @Override
    public String getShootMoonRule()
    {
        return secondaryStrategy.getShootMoonRule();
    }

    @Override
    public String getBackgroundTitle()
    {
        return primaryStrategy.getBackgroundTitle();
    }

    @Override
    public String getCardsLabel()
    {
        return primaryStrategy.getCardsLabel();
    }

    @Override
    public String getBribeTitle()
    {
        return secondaryStrategy.getBribeTitle();
    }

    @Override
    public String getRoundStartRule()
    {
        return secondaryStrategy.getRoundStartRule();
    }

    /**
     * The language label and title come from primaryStrategy, so they change along with every
     * other label when setVariant switches the language.
     */
    @Override
    public String getLanguageLabel()
    {
        return primaryStrategy.getLanguageLabel();
    }

    @Override
    public String getRulesLabel()
    {
        return primaryStrategy.getRulesLabel();
    }

    @Override
    public String getClockwiseRule()
    {
        return secondaryStrategy.getClockwiseRule();
    }

    @Override
    public String getStatisticsLabel()
    {
        return primaryStrategy.getStatisticsLabel();
    }

    @Override
    public String getFeedbackLabel()
    {
        return primaryStrategy.getFeedbackLabel();
    }

    @Override
    public String getShowDialogsLabel()
    {
        return primaryStrategy.getShowDialogsLabel();
    }

    @Override
    public String getDelaySettingsLabel()
    {
        return primaryStrategy.getDelaySettingsLabel();
    }

    @Override
    public String getExceptionRule()
    {
        return secondaryStrategy.getExceptionRule();
    }

    @Override
    public String getTableCardDelayLabel()
    {
        return primaryStrategy.getTableCardDelayLabel();
    }

    /**
     * Rule getters such as this one read secondaryStrategy. setVariant rebuilds it in the same
     * call as primaryStrategy, so once that call returns, rule texts and labels come from the same
     * language.
     */
    @Override
    public String getCardCountRule()
    {
        return secondaryStrategy.getCardCountRule();
    }

    @Override
    public String getFourthRoundRule()
    {
        return secondaryStrategy.getFourthRoundRule();
    }

    @Override
    public String getHideLastTrickLabel()
    {
        return primaryStrategy.getHideLastTrickLabel();
    }

    @Override
    public String getPassingTitle()
    {
        return secondaryStrategy.getPassingTitle();
    }

    @Override
    public String getCloseLabel()
    {
        return primaryStrategy.getCloseLabel();
    }

    @Override
    public String getEmailLabel()
    {
        return primaryStrategy.getEmailLabel();
    }

    @Override
    public String getBribeCollectorRule()
    {
        return secondaryStrategy.getBribeCollectorRule();
    }

    @Override
    public String getHeartPointRule()
    {
        return secondaryStrategy.getHeartPointRule();
    }

    /**
     * index is passed through unchanged; no bounds check is made here.
     */
    @Override
    public String getIndexedLabel(int index)
    {
        return primaryStrategy.getIndexedLabel(index);
    }

    @Override
    public String getMustPlayClubRule()
    {
        return secondaryStrategy.getMustPlayClubRule();
    }

    @Override
    public String getRankOrderRule()
    {
        return secondaryStrategy.getRankOrderRule();
    }

    /**
     * value is forwarded unchanged; this class adds no formatting or checks of its own.
     */
    @Override
    public String getCountedLabel(int value)
    {
        return primaryStrategy.getCountedLabel(value);
    }

    @Override
    public String getAnyCardRule()
    {
        return secondaryStrategy.getAnyCardRule();
    }

    @Override
    public String getHighestCardRule()
    {
        return secondaryStrategy.getHighestCardRule();
    }

    @Override
    public String getGeneralTitle()
    {
        return secondaryStrategy.getGeneralTitle();
    }

    @Override
    public String getPassThreeRule()
    {
        return secondaryStrategy.getPassThreeRule();
    }

    @Override
    public String getQueenPointsRule()
    {
        return secondaryStrategy.getQueenPointsRule();
    }

    @Override
    public String getTelegramLabel()
    {
        return primaryStrategy.getTelegramLabel();
    }

    @Override
    public String getLanguageTitle()
    {
        return primaryStrategy.getLanguageTitle();
    }

    @Override
    public String getContinueRule()
    {
        return secondaryStrategy.getContinueRule();
    }

    /**
     * The direction labels come from primaryStrategy, even though the rule texts around them come
     * from secondaryStrategy.
     */
    @Override
    public String getWestLabel()
    {
        return primaryStrategy.getWestLabel();
    }

    @Override
    public String getNorthLabel()
    {
        return primaryStrategy.getNorthLabel();
    }

    @Override
    public String getHeartsAndQueenRule()
    {
        return secondaryStrategy.getHeartsAndQueenRule();
    }

    @Override
    public String getEastLabel()
    {
        return primaryStrategy.getEastLabel();
    }

    @Override
    public String getFollowSuitFallbackRule()
    {
        return secondaryStrategy.getFollowSuitFallbackRule();
    }

    @Override
    public String getFirstMoveRule()
    {
        return secondaryStrategy.getFirstMoveRule();
    }

    /**
     * The language-name labels come from primaryStrategy, so their wording follows whichever
     * language value is currently stored.
     */
    @Override
    public String getRussianLabel()
    {
        return primaryStrategy.getRussianLabel();
    }

    @Override
    public String getEnglishLabel()
    {
        return primaryStrategy.getEnglishLabel();
    }
}
