package app.hearts.rules;

public class RussianRulesText implements RulesText {
    @Override
    public String getMovesTitle() {
        // The section titles here and in getPointsTitle, getBribeTitle, getPassingTitle and
        // getGeneralTitle have no final punctuation, unlike most of the rule pieces.
        return "\u0425\u043e\u0434\u044b";
    }

    @Override
    public String getLeadRuleEnd() {
        return "\u043a\u043b\u0430\u0441\u0442\u044c \u0447\u0435\u0440\u0432\u0443 \u0438\u043b\u0438 \u0434\u0430\u043c\u0443 \u043f\u0438\u043a.";
    }

    @Override
    public String getPassLeftIntro() {
        // The first literal ends with a space inside the quotes, which keeps a word break once the
        // two halves are folded together; the same pattern is used in every split string below.
        return "\u0412 \u043f\u0435\u0440\u0432\u043e\u043c \u0440\u0430\u0443\u043d\u0434\u0435 \u043a\u0430\u0440\u0442\u044b "
                + "\u043f\u0435\u0440\u0435\u0434\u0430\u044e\u0442\u0441\u044f \u043d\u0430\u043b\u0435\u0432\u043e,";
    }

    @Override
    public String getFollowSuitRule() {
        return "\u0442\u043e\u0439 \u0436\u0435 \u043c\u0430\u0441\u0442\u0438 \u0447\u0442\u043e "
                + "\u0438 \u043f\u0435\u0440\u0432\u0430\u044f \u0432 \u043a\u0440\u0443\u0433\u0435";
    }

    @Override
    public String getPointsTitle() {
        return "\u041e\u0447\u043a\u0438";
    }

    @Override
    public String getFirstTrickHeartsRule() {
        // Unlike the other split strings, the second literal also ends with a space, so the
        // returned value carries a trailing space that the English getFirstTrickHeartsRule does
        // not.
        return "\u041f\u0435\u0440\u0432\u044b\u0439 \u0445\u043e\u0434 \u0432 \u0447\u0435\u0440\u0432\u043e\u0432\u043e\u0439 "
                + "\u043c\u0430\u0441\u0442\u0438 \u0437\u0430\u043f\u0440\u0435\u0449\u0430\u0435\u0442\u0441\u044f ";
    }

    @Override
    public String getWinRuleIntro() {
        // The 100 here is a literal that also appears in getContinueRule; both must change
        // together with the English versions if the score limit changes.
        return "\u0422\u043e\u0442 \u043a\u0442\u043e \u043d\u0430\u0431\u0440\u0430\u043b 100 \u0438\u043b\u0438 \u0431\u043e\u043b\u0435\u0435 \u043e\u0447\u043a\u043e\u0432";
    }

    @Override
    public String getHeartsBreakRule() {
        return "\u0434\u043e \u0442\u0435\u0445 \u043f\u043e\u0440, \u043f\u043e\u043a\u0430 "
                + "\u043a\u043e\u0442\u043e-\u0442\u043e \u043d\u0435 \u0441\u043a\u0438\u043d\u0435\u0442 \u0447\u0435\u0440\u0432\u0438.";
    }

    @Override
    public String getDealRule() {
        // The 13 per player here and the 52 in getCardCountRule have to match the English strings,
        // since neither is computed.
        return "\u041a\u0430\u0436\u0434\u043e\u043c\u0443 \u0438\u0433\u0440\u043e\u043a\u0443 "
                + "\u0441\u0434\u0430\u0435\u0442\u0441\u044f \u043f\u043e 13 \u043a\u0430\u0440\u0442.";
    }

    @Override
    public String getGoalRule() {
        return "\u0426\u0435\u043b\u044c \u0438\u0433\u0440\u044b - \u043d\u0430\u0431\u0440\u0430\u0442\u044c \u043c\u0435\u043d\u044c\u0448\u0435 \u043e\u0447\u043a\u043e\u0432.";
    }

    @Override
    public String getScoringNote() {
        return "\u043e\u0447\u043a\u0438 \u043d\u0435 \u043d\u0430\u0447\u0438\u0441\u043b\u044f\u044e\u0442\u0441\u044f, \u0430 \u0434\u0440\u0443\u0433\u0438\u043c \u0438\u0433\u0440\u043e\u043a\u0430\u043c";
    }

    @Override
    public String getBribeRule() {
        return "\u0431\u0435\u0440\u0435\u0442 \u0432\u0437\u044f\u0442\u043a\u0443";
    }

    @Override
    public String getDeckCountRule() {
        // Same plain digit 1 as the English getDeckCountRule.
        return "\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u043a\u043e\u043b\u043e\u0434: 1";
    }

    @Override
    public String getFirstBribeDrawRule() {
        return "\u043f\u0440\u0438 \u0440\u043e\u0437\u044b\u0433\u0440\u044b\u0448\u0435 \u043f\u0435\u0440\u0432\u043e\u0439 \u0432\u0437\u044f\u0442\u043a\u0438 \u0437\u0430\u043f\u0440\u0435\u0449\u0430\u0435\u0442\u0441\u044f";
    }

    @Override
    public String getLoserRule() {
        return "\u0441\u0447\u0438\u0442\u0430\u0435\u0442\u0441\u044f \u043f\u0440\u043e\u0438\u0433\u0440\u0430\u0432\u0448\u0438\u043c.";
    }

    @Override
    public String getPassDirectionRule() {
        // Two literals joined after a comma and a space, giving one value with two clauses for the
        // second and third rounds, as in the English text.
        return "\u0432\u043e \u0432\u0442\u043e\u0440\u043e\u043c - \u043d\u0430\u043f\u0440\u0430\u0432\u043e, "
                + "\u0432 \u0442\u0440\u0435\u0442\u044c\u0435\u043c - \u043d\u0430\u043f\u0440\u043e\u0442\u0438\u0432.";
    }

    @Override
    public String getShootMoonRule() {
        // The 26 equals 13 hearts at 1 point each plus 13 for the Queen of spades, the same total
        // as the English getShootMoonRule.
        return "\u0434\u043e\u0431\u0430\u0432\u043b\u044f\u0435\u0442\u0441\u044f \u043f\u043e 26 \u043e\u0447\u043a\u043e\u0432.";
    }

    @Override
    public String getBribeTitle() {
        return "\u0412\u0437\u044f\u0442\u043a\u0438";
    }

    @Override
    public String getRoundStartRule() {
        return "\u0412 \u043d\u0430\u0447\u0430\u043b\u0435 \u043a\u0430\u0436\u0434\u043e\u0433\u043e \u0440\u0430\u0443\u043d\u0434\u0430 \u0438\u0433\u0440\u043e\u043a\u0438 \u043f\u0435\u0440\u0435\u0434\u0430\u044e\u0442";
    }

    @Override
    public String getClockwiseRule() {
        return "\u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 "
                + "\u043f\u043e \u0447\u0430\u0441\u043e\u0432\u043e\u0439 \u0441\u0442\u0440\u0435\u043b\u043a\u0435 \u0438\u0433\u0440\u043e\u043a \u043a\u043b\u0430\u0434\u0435\u0442";
    }

    @Override
    public String getExceptionRule() {
        return "\u0415\u0441\u0442\u044c \u0438\u0441\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435:";
    }

    @Override
    public String getCardCountRule() {
        // 52 is 4 times the 13 cards dealt in getDealRule.
        return "\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u043a\u0430\u0440\u0442 \u0432 \u043a\u043e\u043b\u043e\u0434\u0435: 52";
    }

    @Override
    public String getFourthRoundRule() {
        return "\u041a\u0430\u0436\u0434\u044b\u0439 \u0447\u0435\u0442\u0432\u0435\u0440\u0442\u044b\u0439 \u0440\u0430\u0443\u043d\u0434 \u043a\u0430\u0440\u0442\u044b \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u044e\u0442\u0441\u044f.";
    }

    @Override
    public String getPassingTitle() {
        return "\u041f\u0435\u0440\u0435\u0434\u0430\u0447\u0430 \u043a\u0430\u0440\u0442";
    }

    @Override
    public String getBribeCollectorRule() {
        return "\u0418\u0433\u0440\u043e\u043a\u0443, \u0441\u043e\u0431\u0440\u0430\u0432\u0448\u0435\u043c\u0443 \u0443 \u0441\u0435\u0431\u044f \u0432\u043e \u0432\u0437\u044f\u0442\u043a\u0430\u0445";
    }

    @Override
    public String getHeartPointRule() {
        return "\u0417\u0430 \u043a\u0430\u0436\u0434\u0443\u044e \u0432\u0437\u044f\u0442\u0443\u044e \u0447\u0435\u0440\u0432\u0443 \u0434\u0430\u0435\u0442\u0441\u044f 1 \u043e\u0447\u043a\u043e";
    }

    @Override
    public String getMustPlayClubRule() {
        // The digit 2 here also appears in getFirstMoveRule and must match it and the English
        // getMustPlayClubRule.
        return "\u0445\u043e\u0434\u0438\u0442\u044c \u0434\u043e\u043b\u0436\u0435\u043d \u0438\u043c\u0435\u043d\u043d\u043e \u0441 2 \u0442\u0440\u0435\u0444.";
    }

    @Override
    public String getRankOrderRule() {
        // The list has thirteen entries separated by a comma and a space, the same count and order
        // as the English one: nine ASCII numbers from 2 to 10, followed by four escaped single
        // letters.
        return "\u0421\u0442\u0430\u0440\u0448\u0438\u043d\u0441\u0442\u0432\u043e: 2, 3, 4, 5, 6, 7, 8, 9, 10, \u0412, \u0414, \u041a, \u0422";
    }

    @Override
    public String getAnyCardRule() {
        return "\u0442\u043e \u0435\u043c\u0443 \u0440\u0430\u0437\u0440\u0435\u0448\u0430\u0435\u0442\u0441\u044f \u0441\u0431\u0440\u043e\u0441\u0438\u0442\u044c \u043b\u044e\u0431\u0443\u044e.";
    }

    @Override
    public String getHighestCardRule() {
        return "\u0418\u0433\u0440\u043e\u043a, \u043f\u043e\u043b\u043e\u0436\u0438\u0432\u0448\u0438\u0439 \u0441\u0430\u043c\u0443\u044e \u0441\u0442\u0430\u0440\u0448\u0443\u044e \u043a\u0430\u0440\u0442\u0443";
    }

    @Override
    public String getGeneralTitle() {
        return "\u041e\u0431\u0449\u0435\u0435";
    }

    @Override
    public String getPassThreeRule() {
        return "\u0441\u0432\u043e\u0438\u043c \u0441\u043e\u043f\u0435\u0440\u043d\u0438\u043a\u0430\u043c \u043f\u043e \u0442\u0440\u0438 \u043a\u0430\u0440\u0442\u044b.";
    }

    @Override
    public String getQueenPointsRule() {
        // Unlike the English getQueenPointsRule, this string contains no ASCII digits, so a text
        // search for 13 will not find it when the penalty value is changed.
        return "\u0417\u0430 \u0434\u0430\u043c\u0443 \u043f\u0438\u043a \u0434\u0430\u0435\u0442\u0441\u044f - \u0442\u0440\u0438\u043d\u0430\u0434\u0446\u0430\u0442\u044c \u043e\u0447\u043a\u043e\u0432";
    }

    @Override
    public String getContinueRule() {
        return "\u0418\u0433\u0440\u0430 \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0430\u0435\u0442\u0441\u044f \u0434\u043e 100 \u043e\u0447\u043a\u043e\u0432.";
    }

    @Override
    public String getHeartsAndQueenRule() {
        // Ends with a comma, as the English getHeartsAndQueenRule does.
        return "\u0432\u0441\u0435 \u0447\u0435\u0440\u0432\u043e\u0432\u044b\u0435 \u043a\u0430\u0440\u0442\u044b \u0432\u043c\u0435\u0441\u0442\u0435 \u0441 \u0434\u0430\u043c\u043e\u0439 \u043f\u0438\u043a,";
    }

    @Override
    public String getFollowSuitFallbackRule() {
        // Ends with a comma, as the English getFollowSuitFallbackRule does.
        return "\u043a\u0430\u0440\u0442\u0443 \u0442\u043e\u0439 \u0436\u0435 \u043c\u0430\u0441\u0442\u0438, \u0430 \u0435\u0441\u043b\u0438 \u043d\u0435\u0442 \u043c\u0430\u0441\u0442\u0438,";
    }

    @Override
    public String getFirstMoveRule() {
        // Split after a comma and a space, and it ends with a comma, like the English
        // getFirstMoveRule.
        return "\u041f\u0435\u0440\u0432\u044b\u043c \u0445\u043e\u0434\u0438\u0442 \u0442\u043e\u0442, "
                + "\u0443 \u043a\u043e\u0442\u043e\u0440\u043e\u0433\u043e \u0438\u043c\u0435\u0435\u0442\u0441\u044f 2 \u0442\u0440\u0435\u0444,";
    }
}
