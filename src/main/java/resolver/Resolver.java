/*
 * An interface with no methods.
 */
package resolver;

public interface Resolver {
}
