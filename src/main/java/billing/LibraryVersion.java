/*
 * Enumerates LIBRARY_V3, LIBRARY_V4 and NONE as the library version values for billing.
 */
package billing;

public enum LibraryVersion
{
    LIBRARY_V3,
    LIBRARY_V4,
    NONE
}
