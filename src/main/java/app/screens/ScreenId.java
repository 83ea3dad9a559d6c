/*
 * Identifiers for the screens the game can switch to through showScreen.
 */
package app.screens;

public enum ScreenId {
    MENU,
    SETTINGS,
    CARDS,
    CARD_BACK,
    BACKGROUND,
    LANGUAGE,
    RULES,
    STATS,
    LOAD_ADS,
    DELAY_SETTINGS,
    FEEDBACK
}
