/*
 * Static helper that wraps an ObjectArray in an ArrayIterable.
 */
package app.util;

import app.core.ObjectArray;

public final class ArrayIterablesKt {
   public static final <T> Iterable<T> asIterable(ObjectArray<T> array) {
      return new ArrayIterable<>(array);
   }
}
