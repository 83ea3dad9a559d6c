/*
 * Provides Ukrainian rule text for the Hearts game, one fragment per method, through RulesText.
 * Many fragments are partial sentences that end mid-phrase with a comma or no full stop, so they
 * read correctly only when shown in a fixed sequence. Spacing between fragments comes only from
 * the literals themselves. Every method takes no arguments, holds no state and returns a constant
 * literal.
 */
package app.hearts.rules;

/**
 * Implements RulesText rather than ParameterizedRulesText, and none of its methods take an index.
 */
public class UkrainianHeartsTexts implements RulesText {
    @Override
    public String getMovesTitle() {
        return "Ходу";
    }

    @Override
    public String getLeadRuleEnd() {
        // Reads as the end of the clause begun by getFirstBribeDrawRule, whose text stops without
        // punctuation.
        return "класти черву або даму пік.";
    }

    @Override
    public String getPassLeftIntro() {
        // Ends with a comma, and getPassDirectionRule continues the sentence with the other two
        // directions.
        return "У першому раунді карти передаються ліворуч,";
    }

    @Override
    public String getFollowSuitRule() {
        return "тієї ж масті що і перша в колі";
    }

    @Override
    public String getPointsTitle() {
        return "Очки";
    }

    @Override
    public String getFirstTrickHeartsRule() {
        // The only literal here with a trailing space, so it can be joined directly to
        // getHeartsBreakRule, which finishes the sentence.
        return "Перший хід в Червовій масті забороняється ";
    }

    @Override
    public String getWinRuleIntro() {
        // Completed by getLoserRule.
        return "Той хто набрав 100 або більше очок";
    }

    @Override
    public String getHeartsBreakRule() {
        return "до тих пір, поки кото-то не скине черви.";
    }

    @Override
    public String getDealRule() {
        // 13 cards per player against 52 in getCardCountRule gives 52 / 13 = 4 hands.
        return "Кожному гравцеві здається по 13 карт.";
    }

    @Override
    public String getGoalRule() {
        return "Мета гри - набрати менше очок.";
    }

    @Override
    public String getScoringNote() {
        return "очки не нараховуються, а іншим гравцям";
    }

    @Override
    public String getBribeRule() {
        return "хабарничати";
    }

    @Override
    public String getDeckCountRule() {
        return "Кількість колод: 1";
    }

    @Override
    public String getFirstBribeDrawRule() {
        return "при розіграші першого хабара забороняється";
    }

    @Override
    public String getLoserRule() {
        return "вважається таким, що програв.";
    }

    @Override
    public String getPassDirectionRule() {
        // Two literals joined by +. Java folds constant concatenation, so the method still returns
        // one constant string.
        return "у другому - направо, в третьому - "
                + "навпаки.";
    }

    @Override
    public String getShootMoonRule() {
        // 26 equals 13 hearts at 1 point each (getHeartPointRule) plus 13 for the queen of spades
        // (getQueenPointsRule).
        return "додається по 26 очок.";
    }

    @Override
    public String getBribeTitle() {
        return "Хабарі";
    }

    @Override
    public String getRoundStartRule() {
        return "На початку кожного раунду гравці передають";
    }

    @Override
    public String getClockwiseRule() {
        return "Наступний за годинниковою стрілкою гравець кладе";
    }

    @Override
    public String getExceptionRule() {
        return "Є виняток:";
    }

    @Override
    public String getCardCountRule() {
        return "Кількість карт в колоді: 52";
    }

    @Override
    public String getFourthRoundRule() {
        return "Кожен четвертий раунд карти не передаються.";
    }

    @Override
    public String getPassingTitle() {
        return "Передача карт";
    }

    @Override
    public String getBribeCollectorRule() {
        // Starts the sentence that continues through getHeartsAndQueenRule, getScoringNote and
        // getShootMoonRule.
        return "Гравцеві, який зібрав у себе в хабарах";
    }

    @Override
    public String getHeartPointRule() {
        return "За кожну взяту черву дається 1 очко";
    }

    @Override
    public String getMustPlayClubRule() {
        return "ходити повинен саме з 2 треф.";
    }

    @Override
    public String getRankOrderRule() {
        // Lists 13 ranks from lowest to highest. Four suits of 13 match the 52 cards in
        // getCardCountRule.
        return "Старшинство: 2, 3, 4, 5, 6, 7, 8, 9, 10, В, Д, К, Т";
    }

    @Override
    public String getAnyCardRule() {
        return "то йому дозволяється Скинути будь-яку.";
    }

    @Override
    public String getHighestCardRule() {
        return "Гравець, який поклав найстаршу карту";
    }

    @Override
    public String getGeneralTitle() {
        return "Загальне";
    }

    @Override
    public String getPassThreeRule() {
        return "своїм суперникам по три карти.";
    }

    @Override
    public String getQueenPointsRule() {
        return "За даму пік дається - тринадцять очок";
    }

    @Override
    public String getContinueRule() {
        return "Гра триває до 100 очок.";
    }

    @Override
    public String getHeartsAndQueenRule() {
        return "всі червові карти разом з дамою пік,";
    }

    @Override
    public String getFollowSuitFallbackRule() {
        // Follows getClockwiseRule and is itself finished by getAnyCardRule.
        return "карту тієї ж масті, а якщо немає масті,";
    }

    @Override
    public String getFirstMoveRule() {
        // Opening of the first-lead rule, completed by getMustPlayClubRule.
        return "Першим ходить той, у якого є 2 треф,";
    }
}
