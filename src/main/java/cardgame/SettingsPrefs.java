/*
 * Keeps the game's user settings and four counters, which recordStat bumps by position 1 to 4, in
 * a libGDX Preferences store named HEARTS. The constructor reads every value once into fields,
 * falling back to defaults for missing keys. Getters then serve from those fields, and each
 * setter, toggle or recordStat call updates the field, writes the key and flushes at once so the
 * change survives a restart. Background, language, cards, card back and the take-cards delay are
 * range-checked both when read and when written. Storage exceptions are caught and logged, and the
 * in-memory value stays changed.
 */
package cardgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SettingsPrefs {

    /**
     * Backing store obtained once in the constructor; every write below goes through it and is
     * followed by flush.
     */
    private final Preferences prefs;

    private int background;
    private int lang;
    private int cards;
    private int cardBack;

    private boolean soundOff;
    private boolean lastRoundOff;
    private boolean dialogOff;

    private int statFirst;
    private int statSecond;
    private int statThird;
    private int statFourth;

    private int takeCardsDelay;

    /**
     * Reads through Gdx.app, so the libGDX application must already exist when this runs.
     */
    public SettingsPrefs() {
        String PREF_NAME = "HEARTS";
        prefs = Gdx.app.getPreferences(PREF_NAME);

        // Defaults apply only when a key is absent; a stored out-of-range value is kept here and
        // corrected later by the getter.
        background = prefs.getInteger("pref_background", 5);
        lang = prefs.getInteger("pref_lang", 1);
        cards = prefs.getInteger("pref_cards", 1);
        cardBack = prefs.getInteger("pref_card_back", 1);

        soundOff = prefs.getBoolean("pref_sound_off", false);
        lastRoundOff = prefs.getBoolean("pref_last_round_off", false);
        dialogOff = prefs.getBoolean("pref_dialog_off", false);

        statFirst = prefs.getInteger("pref_stat_first", 0);
        statSecond = prefs.getInteger("pref_stat_second", 0);
        statThird = prefs.getInteger("pref_stat_third", 0);
        statFourth = prefs.getInteger("pref_stat_fourth", 0);

        takeCardsDelay = prefs.getInteger("pref_take_cards_delay", 1);
    }

    public int getBackground() {
        // Corrects in memory only: a stored 0 yields 5 here and the field becomes 5, but the
        // preference keeps 0 until setBackground writes.
        if (background < 1 || background > 12) {
            background = 5;
        }
        return background;
    }

    public int getLang() {
        if (lang < 1 || lang > 3) {
            lang = 1;
        }
        return lang;
    }

    public int getCards() {
        if (cards < 1 || cards > 6) {
            cards = 1;
        }
        return cards;
    }

    public void setLang(int lang) {
        // Compares the raw argument before clamping: with lang 1, setLang(7) passes this check, is
        // clamped to 1 and rewrites 1, while setLang(1) writes nothing.
        if (this.lang != lang) {
            if (lang < 1 || lang > 3) {
                lang = 1;
            }
            this.lang = lang;
            // If the write fails, the field already holds the new value, so memory and storage can
            // differ until the next successful write.
            try {
                prefs.putInteger("pref_lang", this.lang);
                prefs.flush();
            } catch (Exception e) {
                Gdx.app.error("PREF_NAME", e.toString());
            }
        }
    }

    public void setCards(int cards) {
        if (this.cards != cards) {
            if (cards < 1 || cards > 6) {
                cards = 1;
            }
            this.cards = cards;
            try {
                prefs.putInteger("pref_cards", this.cards);
                prefs.flush();
            } catch (Exception e) {
                Gdx.app.error("PREF_NAME", e.toString());
            }
        }
    }

    public int getCardBack() {
        if (cardBack < 1 || cardBack > 12) {
            cardBack = 1;
        }
        return cardBack;
    }

    public void setCardBack(int cardBack) {
        if (this.cardBack != cardBack) {
            if (cardBack < 1 || cardBack > 12) {
                cardBack = 1;
            }
            this.cardBack = cardBack;
            try {
                prefs.putInteger("pref_card_back", this.cardBack);
                prefs.flush();
            } catch (Exception e) {
                Gdx.app.error("PREF_NAME", e.toString());
            }
        }
    }

    public void setBackground(int background) {
        if (this.background != background) {
            if (background < 1 || background > 12) {
                // Background falls back to 5, the constructor default, while cards and card back
                // fall back to 1.
                background = 5;
            }
            this.background = background;
            try {
                prefs.putInteger("pref_background", this.background);
                prefs.flush();
            } catch (Exception e) {
                Gdx.app.error("PREF_NAME", e.toString());
            }
        }
    }

    /**
     * Flips and persists the flag; there is no setter taking an explicit value, so a caller
     * wanting a specific state checks isLastRoundOff first.
     */
    public void toggleLastRoundOff() {
        lastRoundOff = !(lastRoundOff);
        try {
            prefs.putBoolean("pref_last_round_off", lastRoundOff);
            prefs.flush();
        } catch (Exception e) {
            Gdx.app.error("PREF_NAME", e.toString());
        }
    }

    public boolean isLastRoundOff() {
        return lastRoundOff;
    }

    public void toggleSoundOff() {
        soundOff = !(soundOff);
        try {
            prefs.putBoolean("pref_sound_off", soundOff);
            prefs.flush();
        } catch (Exception e) {
            Gdx.app.error("PREF_NAME", e.toString());
        }
    }

    public boolean isSoundOff() {
        return soundOff;
    }

    /**
     * A position outside 1 to 4 changes no counter, but flush still runs. For example,
     * recordStat(2) raises statSecond from 4 to 5 and stores 5 under pref_stat_second.
     */
    public void recordStat(int position) {
        try {
            if (position >= 1 && position <= 4) {
                switch (position) {
                    case 1:
                        statFirst++;
                        prefs.putInteger("pref_stat_first", statFirst);
                        break;
                    case 2:
                        statSecond++;
                        prefs.putInteger("pref_stat_second", statSecond);
                        break;
                    case 3:
                        statThird++;
                        prefs.putInteger("pref_stat_third", statThird);
                        break;
                    case 4:
                        statFourth++;
                        prefs.putInteger("pref_stat_fourth", statFourth);
                        break;
                }
            }
            prefs.flush();
        } catch (Exception e) {
            Gdx.app.error("PREF_NAME", e.toString());
        }
    }

    public void toggleDialogOff() {
        dialogOff = !(dialogOff);
        try {
            prefs.putBoolean("pref_dialog_off", dialogOff);
            prefs.flush();
        } catch (Exception e) {
            Gdx.app.error("PREF_NAME", e.toString());
        }
    }

    public boolean isDialogOff() {
        return dialogOff;
    }

    /**
     * Positive-sense wrappers over the stored off flags, for callers asking whether a feature is
     * enabled.
     */
    public boolean isSoundOn() {
        return !isSoundOff();
    }

    public boolean isDialogOn() {
        return !isDialogOff();
    }

    public boolean isLastRoundOn() {
        return !isLastRoundOff();
    }

    public int getStatFirst() {
        return statFirst;
    }

    public int getStatSecond() {
        return statSecond;
    }

    public int getStatThird() {
        return statThird;
    }

    public int getStatFourth() {
        return statFourth;
    }

    /**
     * Unlike the other checked settings, 0 is valid here: the range is 0 to 3, and anything else
     * becomes 1.
     */
    public int getTakeCardsDelay() {
        if (takeCardsDelay < 0 || takeCardsDelay > 3) {
            takeCardsDelay = 1;
        }
        return takeCardsDelay;
    }

    /**
     * There is no equality check, so every call writes and flushes even when unchanged;
     * setTakeCardsDelay(9) stores 1.
     */
    public void setTakeCardsDelay(int takeCardsDelay) {
        if (takeCardsDelay < 0 || takeCardsDelay > 3) {
            takeCardsDelay = 1;
        }
        this.takeCardsDelay = takeCardsDelay;
        try {
            prefs.putInteger("pref_take_cards_delay", this.takeCardsDelay);
            prefs.flush();
        } catch (Exception e) {
            Gdx.app.error("PREF_NAME", e.toString());
        }
    }
}
