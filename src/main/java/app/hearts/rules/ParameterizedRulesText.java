/*
 * Declares a set of String getters with no shared state, most taking no arguments. Three of them
 * take an int, so their text can vary with that argument.
 */
package app.hearts.rules;

public interface ParameterizedRulesText {
    String getScoreSummary();
    String getWarningText();
    String getDefeatText();
    String getHintText();
    /**
     * This one, getCountedLabel and getIndexedLabel are the only getters here whose result can
     * depend on an argument, and nothing in the interface limits the range of that int.
     */
    String getPlayerLabel(int playerIndex);
    String getTipText();
    String getVictoryText();
    String getRulesLabel();
    String getSpecialCards();
    String getSpecialRuleNote();
    String getStartRule();
    String getEndRule();
    String getTrumpRule();
    String getTelegramLabel();
    String getNewGameLabel();
    String getNorthLabel();
    String getBackgroundLabel();
    String getShowDialogsLabel();
    String getSettingsLabel();
    String getLanguageLabel();
    String getRussianLabel();
    String getLoadingAdText();
    String getSecondsUnit();
    String getDelaySettingsLabel();
    String getTableCardDelayLabel();
    String getEastLabel();
    String getHideLastTrickLabel();
    String getBackgroundTitle();
    String getEnglishLabel();
    String getCountedLabel(int count);
    String getIndexedLabel(int index);
    String getCardsLabel();
    String getEmailLabel();
    String getCloseLabel();
    String getFeedbackLabel();
    String getLanguageTitle();
    String getWestLabel();
    String getStatisticsLabel();
}
