package app.hearts.rules;

/**
 * Ukrainian user interface strings.
 */
public class UkrainianStrings implements ParameterizedRulesText {
    /**
     * Every getter in this class returns a fixed string literal, and the class has no fields, so
     * any instance gives the same text on every call and in any order.
     */
    @Override
    public String getTrumpRule(){
        String text = "УКРАЇНСЬКИЙ";
        return text;
    }
    @Override
    public String getScoreSummary(){
        String text = "КАРТИ";
        return text;
    }
    @Override
    public String getSpecialRuleNote(){
        String text = "Вiдображати останнє коло";
        return text;
    }
    @Override
    public String getTipText(){
        String text = "СОРОЧКИ";
        return text;
    }
    @Override
    public String getPlayerLabel(int playerNumber){
        // The label is chosen only by the exact value of playerNumber. For example, 1 and 2 each
        // get their own wording, while 3, 0 or any negative number falls to the default.
        String label;
        switch (playerNumber) {
            case 1:
                label = "Перший хiд 2 треф";
                // Each break keeps the next case from running. Without this one, playerNumber 1
                // would fall through case 2 and then the default, ending with the default text.
                break;
            case 2:
                label = "Потрiбно ходити 2 треф";
                break;
            default:
                label = "Ходiть двiйкою треф";
        }
        return label;
    }
    @Override
    public String getStartRule(){
        String text = "Сорочки";
        return text;
    }
    @Override
    public String getEndRule(){
        String text = "Не вiдображати дiалоги";
        return text;
    }
    @Override
    public String getSecondsUnit(){
        // The leading space separates the unit from a number placed directly before it, so 5
        // followed by this text reads as "5 сек".
        String text = " сек";
        return text;
    }
    @Override
    public String getSpecialCards(){
        String text = "Правило";
        return text;
    }

    @Override
    public String getWarningText() {
        return "НАЗАД У ГРУ";
    }
    @Override
    public String getVictoryText() {
        return "Звук включений";
    }
    @Override
    public String getDefeatText() {
        return "Ви";
    }
    @Override
    public String getHintText() {
        return "Звук вимкнено";
    }

    @Override
    public String getTelegramLabel() {
        // This returns the same Latin-script text as it would in an English UI, unlike most labels
        // in this class.
        return "TELEGRAM";
    }

    @Override
    public String getNewGameLabel() {
        return "НОВА ГРА";
    }

    @Override
    public String getWestLabel() {
        return "Захiд";
    }

    @Override
    public String getNorthLabel() {
        return "Пiвнiч";
    }

    @Override
    public String getBackgroundLabel() {
        return "Фон";
    }

    @Override
    public String getFeedbackLabel() {
        return "Зворотний зв'язок";
    }

    @Override
    public String getShowDialogsLabel() {
        return "Вiдображати дiалоги";
    }

    @Override
    public String getRulesLabel() {
        return "ПРАВИЛО";
    }

    @Override
    public String getLanguageTitle() {
        return "МОВА";
    }

    @Override
    public String getSettingsLabel() {
        return "Налаштування";
    }

    @Override
    public String getCloseLabel() {
        return "ЗАПЛЮЩИТИ";
    }

    @Override
    public String getLanguageLabel() {
        return "Мова";
    }

    @Override
    public String getRussianLabel() {
        // The language names here and in getEnglishLabel are written in their own languages, not
        // in Ukrainian.
        return "РУССКИЙ";
    }

    @Override
    public String getCardsLabel() {
        return "Карти";
    }

    @Override
    public String getLoadingAdText() {
        return "Завантаження реклами...";
    }

    @Override
    public String getEmailLabel() {
        return "EMAIL";
    }

    @Override
    public String getDelaySettingsLabel() {
        return "Настройка затримки";
    }

    @Override
    public String getTableCardDelayLabel() {
        return "Затримка карт на столi";
    }

    @Override
    public String getStatisticsLabel() {
        return "Статистика";
    }

    @Override
    public String getEastLabel() {
        return "Схiд";
    }

    @Override
    public String getHideLastTrickLabel() {
        return "Не вiдображати останнє коло";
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
    public String getCountedLabel(int count) {
        String text;
        // This uses the same pattern as getPlayerLabel. Counts 1 and 2 get distinct phrasings, and
        // any other count, including 0 or 5, gets the default sentence.
        switch (count) {
            case 1:
                text = "Виберiть 3 карти";
                break;
            case 2:
                text = "Потрiбно вибрати 3 карти";
                break;
            default:
                text = "Виберiть три карти";
        }
        return text;
    }

    @Override
    public String getIndexedLabel(int number) {
        String text;
        // Only 1 and 2 are special cases. Any other number, such as 0 or 7, returns the default
        // phrase, so callers never receive null.
        switch (number) {
            case 1:
                text = "Чекаємо вашого ходу";
                break;
            case 2:
                text = "Ви ходите";
                break;
            default:
                text = "Ваш хiд";
        }
        return text;
    }
}
