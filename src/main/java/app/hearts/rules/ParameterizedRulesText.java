package app.hearts.rules;

/**
 * Only getPlayerLabel, getCountedLabel and getIndexedLabel take input. Nothing here bounds that
 * int, so each implementation decides how negative or large values are handled.
 */
public interface ParameterizedRulesText {
    String getScoreSummary();
    String getWarningText();
    String getDefeatText();
    String getHintText();
    String getPlayerLabel(int playerIndex);
    String getTipText();
    String getVictoryText();
    String getRulesLabel();
    String getSpecialCards();
    String getSpecialRuleNote();
    String getStartRule();
    String getEndRule();
    String getTrumpRule();
    String getTitle();
    String getSubtitle();
    String getHeader();
    String getFooter();
    String getCaption();
    String getMessage();
    String getPrompt();
    String getNotice();
    String getStatus();
    String getDescription();
    String getSummary();
    String getConfirmText();
    String getCancelText();
    String getAcceptText();
    String getDeclineText();
    String getBackText();
    String getCountedLabel(int count);
    String getIndexedLabel(int index);
    String getNextText();
    String getCloseText();
    String getMenuText();
    String getHelpText();
    String getInfoText();
    String getErrorText();
    String getResultText();
}
