/*
 * An abstract class with no fields or methods, so subclasses inherit only its type.
 */
package ads.base;

public abstract class AdBase {
}
