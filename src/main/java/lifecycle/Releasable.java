/*
 * An interface with no methods, which only marks the types that implement it.
 */
package lifecycle;

public interface Releasable {
}
