/*
 * Callback that receives cards plus selectable and animate flags.
 */
package app.cards;

public interface HandUpdater {
   void update(CardList cards, boolean selectable, boolean animate);
}
