package app.bot.strategy;

import app.cards.GameState;

/**
 * What the bots read from the game: the model's GameState under the strategies' name.
 */
public interface GameContext extends GameState {
}
