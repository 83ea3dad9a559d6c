package billing;

/**
 * Every field is final except sendTime, so the send time can change after construction while the
 * purchase data cannot.
 */
public class BillingInfo
{
    /**
     * Type of the purchased product.
     */
    public final ProductType type;

    /**
     * Product id of the purchase.
     */
    public final String sku;

    /**
     * Token of the purchase.
     */
    public final String purchaseToken;

    /**
     * Time of the purchase.
     */
    public final long purchaseTime;

    /**
     * Time the information was sent.
     */
    public long sendTime;

    public BillingInfo(
        ProductType type,
        String sku,
        String purchaseToken,
        long purchaseTime,
        long sendTime)
    {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }

    @Override
    public String toString()
    {
        // A null sku or token prints as "null", because string concatenation does not throw on
        // null.
        return "BillingInfo{"
            + "type="
            + type
            + "sku='"
            + sku
            + "'purchaseToken='"
            + purchaseToken
            + "'purchaseTime="
            + purchaseTime
            + "sendTime="
            + sendTime
            + "}";
    }
}
