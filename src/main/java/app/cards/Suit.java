/*
 * Card suits, each with a numeric value, a sort order, a symbol and a name.
 */
package app.cards;

public enum Suit {
    HEARTS(1, 4, "♥", "hearts"), 
    SPADES(2, 3, "♠", "spades"), 
    DIAMONDS(3, 2, "♦", "diamonds"), 
    CLUBS(4, 1, "♣", "clubs");

    private final int value;
    /**
     * Runs opposite to value: CLUBS is 1 and HEARTS is 4.
     */
    private final int order;
    private final String symbol;
    private final String name;

    Suit(int value, int order, String symbol, String name) {
        this.value = value;
        this.order = order;
        this.symbol = symbol;
        this.name = name;
    }  
    
    /**
     * Compares by value; a null argument throws NullPointerException.
     */
    public boolean matches(Suit other) {
        return this.value == other.getValue();
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
    
    public int getOrder() {
        return order;
    }
    
    public String getSymbol() {
    	return symbol;
    }    
}
