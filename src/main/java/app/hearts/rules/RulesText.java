/*
 * Declares one argument-free String getter for each rule heading or sentence piece.
 * EnglishRulesText and RussianRulesText both implement it, so any method added here has to be
 * added to both, or they stop compiling.
 */
package app.hearts.rules;

/**
 * No method takes parameters, so numbers such as scores and card counts are written into the
 * returned text rather than passed in.
 */
public interface RulesText {
    String getMovesTitle();
    String getLeadRuleEnd();
    String getPassLeftIntro();
    String getFollowSuitRule();
    String getPointsTitle();
    String getFirstTrickHeartsRule();
    String getWinRuleIntro();
    String getHeartsBreakRule();
    String getDealRule();
    String getGoalRule();
    String getScoringNote();
    String getBribeRule();
    String getDeckCountRule();
    String getFirstBribeDrawRule();
    String getLoserRule();
    String getPassDirectionRule();
    String getShootMoonRule();
    String getBribeTitle();
    String getRoundStartRule();
    String getClockwiseRule();
    String getExceptionRule();
    String getCardCountRule();
    String getFourthRoundRule();
    String getPassingTitle();
    String getBribeCollectorRule();
    String getHeartPointRule();
    String getMustPlayClubRule();
    String getRankOrderRule();
    String getAnyCardRule();
    String getHighestCardRule();
    String getGeneralTitle();
    String getPassThreeRule();
    String getQueenPointsRule();
    String getContinueRule();
    String getHeartsAndQueenRule();
    String getFollowSuitFallbackRule();
    String getFirstMoveRule();
}
