/*
 * Supplies the English wording of the Hearts rules as fixed strings, one getter for each heading
 * or sentence piece that RulesText declares. Many values are partial sentences that start or end
 * mid-phrase, such as getClockwiseRule, getFollowSuitFallbackRule and getAnyCardRule, so they only
 * read correctly when shown in sequence with their neighbouring pieces. No state is held, and
 * every call returns the same literal.
 */
package app.hearts.rules;

/**
 * Holds no fields, so any instance returns exactly the same text; RussianRulesText implements the
 * same methods and the two must be kept in step.
 */
public class EnglishRulesText implements RulesText {
    @Override public String getMovesTitle() {
        return "Moves";
    }

    @Override public String getLeadRuleEnd() {
        return "a hearts or a Queen of spades.";
    }

    @Override public String getPassLeftIntro() {
        // Together with getPassDirectionRule and getFourthRoundRule this describes a four-round
        // passing cycle: left, then right, then across, then no pass.
        return "In the first round the cards are passed to the left,";
    }

    @Override public String getFollowSuitRule() {
        return "of the same suit as the first card";
    }

    @Override public String getPointsTitle() {
        return "Points";
    }

    @Override public String getFirstTrickHeartsRule() {
        return "You can not put in a hearts suit";
    }

    @Override public String getWinRuleIntro() {
        // The 100-point limit here and in getContinueRule is plain literal text, not read from any
        // setting, so a change to the target score has to be made in both strings, in each
        // language.
        return "Anyone who scores 100 or more points";
    }

    @Override public String getHeartsBreakRule() {
        return "until someone throws off the hearts.";
    }

    @Override public String getDealRule() {
        // With 13 cards each and 52 cards in the deck per getCardCountRule, the whole deck is
        // dealt out to four players.
        return "Each player receives 13 cards.";
    }

    @Override public String getGoalRule() {
        return "The aim of the game is to score less points.";
    }

    @Override public String getScoringNote() {
        return "points are not added, but to other players";
    }

    @Override public String getBribeRule() {
        return "in the round takes a bribe.";
    }

    @Override public String getDeckCountRule() {
        return "Number of decks: 1";
    }

    @Override public String getFirstBribeDrawRule() {
        return "when drawing the first bribe, you can not put";
    }

    @Override public String getLoserRule() {
        return "is considered a loser.";
    }

    @Override public String getPassDirectionRule() {
        return "in the second-right, in the third - contrary.";
    }

    @Override public String getShootMoonRule() {
        // 26 is the whole penalty in the deck: 13 hearts at 1 point each from getHeartPointRule,
        // plus 13 for the Queen of spades from getQueenPointsRule.
        return "added 26 points.";
    }

    @Override public String getBribeTitle() {
        return "Bribe";
    }

    @Override public String getRoundStartRule() {
        return "At the beginning of each round, players";
    }

    @Override public String getClockwiseRule() {
        return "The next clockwise player puts a card of the same";
    }

    @Override public String getExceptionRule() {
        return "There is an exception:";
    }

    @Override public String getCardCountRule() {
        return "Number of cards in the deck: 52";
    }

    @Override public String getFourthRoundRule() {
        return "Every fourth round no cards are passed.";
    }

    @Override public String getPassingTitle() {
        return "Transfer cards";
    }

    @Override public String getBribeCollectorRule() {
        return "To the player who collected at himself in bribes";
    }

    @Override public String getHeartPointRule() {
        return "For each taken hearts is given 1 point";
    }

    @Override public String getMustPlayClubRule() {
        return "he must put 2 clubs.";
    }

    @Override public String getRankOrderRule() {
        // Ranks run from lowest to highest, so A is the top card that getHighestCardRule refers
        // to.
        return "seniority: 2, 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A";
    }

    @Override public String getAnyCardRule() {
        return "then he is allowed to put any.";
    }

    @Override public String getHighestCardRule() {
        return "The player who put the elder card";
    }

    @Override public String getGeneralTitle() {
        return "General";
    }

    @Override public String getPassThreeRule() {
        return "pass three cards to their opponents.";
    }

    @Override public String getQueenPointsRule() {
        return "For the Queen of spades is given 13 points";
    }

    @Override public String getContinueRule() {
        return "The game continues to 100 points.";
    }

    @Override public String getHeartsAndQueenRule() {
        return "all hearts cards with the Queen of spades,";
    }

    @Override public String getFollowSuitFallbackRule() {
        return "suit and if there is no suit,";
    }

    @Override public String getFirstMoveRule() {
        // Ends with a comma and is not a complete sentence on its own.
        return "The first moves the, which has 2 clubs,";
    }
}
