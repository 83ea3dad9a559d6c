/*
 * Supplies the English strings for the game's menus, settings, seat names and turn prompts by
 * implementing ParameterizedRulesText. Every method returns a string literal and the class has no
 * fields, so each call gives the same result for the same argument. Three methods take an int and
 * choose between wordings: getPlayerLabel and getCountedLabel use a switch, and getIndexedLabel
 * uses one comparison. A value that matches no case falls to a default string, so no index causes
 * an exception.
 */
package app.hearts.rules;

/**
 * Has the same method set as RussianTexts, so either object can be used wherever the interface is
 * expected, and switching language means swapping which object is held.
 */
public class EnglishTexts implements ParameterizedRulesText {
    @Override
    public String getTelegramLabel() {
        return "TELEGRAM";
    }

    @Override
    public String getNewGameLabel() {
        return "NEW GAME";
    }

    @Override
    public String getNorthLabel() {
        return "North";
    }

    @Override
    public String getTrumpRule() {
        // This text is written as Unicode escapes and is the same escape sequence that
        // RussianTexts returns from this method, so it does not change with the chosen language.
        return "\u0423\u041a\u0420\u0410\u0407\u041d\u0421\u042c\u041a\u0418\u0419";
    }

    @Override
    public String getBackgroundLabel() {
        return "Background";
    }

    @Override
    public String getShowDialogsLabel() {
        return "Show dialogs";
    }

    @Override
    public String getRulesLabel() {
        return "RULES";
    }

    @Override
    public String getSettingsLabel() {
        return "Settings";
    }

    @Override
    public String getLanguageLabel() {
        return "Language";
    }

    @Override
    public String getRussianLabel() {
        // Java resolves Unicode escapes when it reads the source, so the returned String holds the
        // characters themselves, not backslash sequences.
        return "\u0420\u0423\u0421\u0421\u041a\u0418\u0419";
    }

    @Override
    public String getScoreSummary() {
        return "CARDS";
    }

    @Override
    public String getSpecialRuleNote() {
        return "Show last round";
    }

    @Override
    public String getTipText() {
        return "CARD BACK";
    }

    @Override
    public String getLoadingAdText() {
        return "Ads loading...";
    }

    @Override
    public String getPlayerLabel(int playerIndex) {
        // Cases 1 and 2 give the two shorter variants. Every other value, including 0 and
        // negatives, gives the default phrasing.
        switch (playerIndex) {
            case 1:
                return "First move the 2 of clubs";
            case 2:
                return "Need to go 2 clubs";
            default:
                return "Go to the two of clubs";
        }
    }

    @Override
    public String getStartRule() {
        return "Card back";
    }

    @Override
    public String getEndRule() {
        // Negative form of the text returned by getShowDialogsLabel.
        return "Do not show dialogs";
    }

    @Override
    public String getIndexedLabel(int selectedIndex) {
        // Only 1 gives the waiting text. Any other index, for example 0 or 2, gives the same
        // prompt.
        if (selectedIndex == 1) {
            return "Waiting for Your turn";
        }
        return "Your turn";
    }

    @Override
    public String getSecondsUnit() {
        // The leading space lets callers append the unit directly after a number, e.g. 5 +
        // getSecondsUnit() gives "5 sec".
        return " sec";
    }

    @Override
    public String getSpecialCards() {
        return "Rules";
    }

    @Override
    public String getCountedLabel(int plusMode) {
        // Has the same shape as getPlayerLabel: 1 and 2 select fixed variants and anything else
        // selects the default. All three branches are stored as Unicode escapes.
        switch (plusMode) {
            case 1:
                return "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 3 \u043a\u0430\u0440\u0442\u044b";
            case 2:
                return "\u041d\u0443\u0436\u043d\u043e \u0432\u044b\u0431\u0440\u0430\u0442\u044c 3 \u043a\u0430\u0440\u0442\u044b";
            default:
                return "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0440\u0438 \u043a\u0430\u0440\u0442\u044b";
        }
    }

    @Override
    public String getDelaySettingsLabel() {
        return "Delay settings";
    }

    @Override
    public String getTableCardDelayLabel() {
        return "Delay cards on the table";
    }

    @Override
    public String getWarningText() {
        return "RETURN GAME";
    }

    @Override
    public String getVictoryText() {
        // Returns the sound-on label, and getHintText returns the matching sound-off label, so the
        // two are used as a pair.
        return "Sound on";
    }

    @Override
    public String getDefeatText() {
        return "You";
    }

    @Override
    public String getHintText() {
        return "Sound off";
    }

    @Override
    public String getEastLabel() {
        return "East";
    }

    @Override
    public String getHideLastTrickLabel() {
        // Counterpart of getSpecialRuleNote, which returns the show-last-round text.
        return "Hide last round";
    }

    @Override
    public String getBackgroundTitle() {
        return "BACKGROUND";
    }

    @Override
    public String getEnglishLabel() {
        // Identical to the literal returned by RussianTexts.getEnglishLabel, so this entry reads
        // the same whichever language is active.
        return "ENGLISH";
    }

    @Override
    public String getCardsLabel() {
        return "Cards";
    }

    @Override
    public String getEmailLabel() {
        return "EMAIL";
    }

    @Override
    public String getCloseLabel() {
        return "CLOSE";
    }

    @Override
    public String getFeedbackLabel() {
        return "Feedback";
    }

    @Override
    public String getLanguageTitle() {
        return "LANGUAGE";
    }

    @Override
    public String getWestLabel() {
        return "West";
    }

    @Override
    public String getStatisticsLabel() {
        return "Stat";
    }
}
