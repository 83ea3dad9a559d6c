/*
 * Three product kinds for a purchase: INAPP, SUBS and UNKNOWN.
 */
package billing;

public enum ProductType
{
    INAPP,
    SUBS,
    UNKNOWN
}
