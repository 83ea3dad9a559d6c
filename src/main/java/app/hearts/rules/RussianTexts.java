/*
 * Supplies the Russian wording for the same menu, settings, seat and turn-prompt strings that
 * EnglishTexts provides through ParameterizedRulesText. Methods return literals and the class has
 * no fields or side effects. Three methods take an int and map it to a variant, and any value that
 * matches no case falls to a default instead of throwing. Most strings are plain Cyrillic
 * literals, so the source must be read as UTF-8 for them to survive compilation.
 */
package app.hearts.rules;

public class RussianTexts implements ParameterizedRulesText {
    @Override
    public String getTelegramLabel() {
        // TELEGRAM, ENGLISH and EMAIL stay in Latin capitals, identical to the EnglishTexts
        // values.
        return "TELEGRAM";
    }

    @Override
    public String getNewGameLabel() {
        return "НОВАЯ ИГРА";
    }

    @Override
    public String getNorthLabel() {
        return "Север";
    }

    @Override
    public String getTrumpRule() {
        // This is the only escape-coded string in the class. It matches EnglishTexts.getTrumpRule
        // character for character and, unlike the Cyrillic literals, does not depend on the source
        // encoding.
        return "\u0423\u041a\u0420\u0410\u0407\u041d\u0421\u042c\u041a\u0418\u0419";
    }

    @Override
    public String getBackgroundLabel() {
        return "Фон";
    }

    @Override
    public String getShowDialogsLabel() {
        return "Отображать диалоги";
    }

    @Override
    public String getRulesLabel() {
        return "ПРАВИЛА";
    }

    @Override
    public String getSettingsLabel() {
        return "Настройки";
    }

    @Override
    public String getLanguageLabel() {
        return "Язык";
    }

    @Override
    public String getRussianLabel() {
        return "РУССКИЙ";
    }

    @Override
    public String getScoreSummary() {
        return "КАРТЫ";
    }

    @Override
    public String getSpecialRuleNote() {
        return "Отображать последний круг";
    }

    @Override
    public String getTipText() {
        return "РУБАШКИ";
    }

    @Override
    public String getLoadingAdText() {
        return "Загрузка рекламы...";
    }

    @Override
    public String getPlayerLabel(int playerIndex) {
        // 1 and 2 pick the two variants. Anything else, for example 0 or 3, gets the default
        // phrasing.
        switch (playerIndex) {
            case 1:
                return "Первый ход 2 треф";
            case 2:
                return "Нужно ходить 2 треф";
            default:
                return "Ходите двойкой треф";
        }
    }

    @Override
    public String getStartRule() {
        return "Рубашки";
    }

    @Override
    public String getEndRule() {
        return "Не отображать диалоги";
    }

    @Override
    public String getIndexedLabel(int selectedIndex) {
        // Gives three outcomes: 1 returns the waiting text, 2 returns a separate phrasing, and
        // every other value returns a third. For example, 0 and 3 both reach the innermost
        // default. The value 1 is tested first, so 2 is checked only once 1 is ruled out.
        if (selectedIndex != 1) {
            if (selectedIndex == 2) {
                return "Вы ходите";
            }
            return "Ваш ход";
        }
        return "Ждем Вашего хода";
    }

    @Override
    public String getSecondsUnit() {
        // The leading space lets the unit follow a number directly, e.g. 30 + getSecondsUnit()
        // yields "30 сек".
        return " сек";
    }

    @Override
    public String getSpecialCards() {
        return "Правила";
    }

    @Override
    public String getCountedLabel(int plusMode) {
        // 1 and 2 return the two worded variants, and every other value returns the default one.
        switch (plusMode) {
            case 1:
                return "Выберите 3 карты";
            case 2:
                return "Нужно выбрать 3 карты";
            default:
                return "Выберите три карты";
        }
    }

    @Override
    public String getDelaySettingsLabel() {
        return "Настройка задержки";
    }

    @Override
    public String getTableCardDelayLabel() {
        return "Задержка карт на столе";
    }

    @Override
    public String getWarningText() {
        return "НАЗАД В ИГРУ";
    }

    @Override
    public String getVictoryText() {
        // Together with getHintText, this forms the on and off pair of sound labels.
        return "Звук включен";
    }

    @Override
    public String getDefeatText() {
        return "Вы";
    }

    @Override
    public String getHintText() {
        return "Звук отключен";
    }

    @Override
    public String getEastLabel() {
        return "Восток";
    }

    @Override
    public String getHideLastTrickLabel() {
        // Negative counterpart of getSpecialRuleNote.
        return "Не отображать последний круг";
    }

    @Override
    public String getBackgroundTitle() {
        return "ФОН";
    }

    @Override
    public String getEnglishLabel() {
        return "ENGLISH";
    }

    @Override
    public String getCardsLabel() {
        return "Карты";
    }

    @Override
    public String getEmailLabel() {
        return "EMAIL";
    }

    @Override
    public String getCloseLabel() {
        return "ЗАКРЫТЬ";
    }

    @Override
    public String getFeedbackLabel() {
        return "Обратная связь";
    }

    @Override
    public String getLanguageTitle() {
        return "ЯЗЫК";
    }

    @Override
    public String getWestLabel() {
        return "Запад";
    }

    @Override
    public String getStatisticsLabel() {
        return "Статистика";
    }
}
