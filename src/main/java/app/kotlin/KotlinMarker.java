/*
 * An interface with no methods, so implementing it only tags a type.
 */
package app.kotlin;

public interface KotlinMarker {
}
