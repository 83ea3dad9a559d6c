/*
 * Iterable view of an ObjectArray; each iterator() call starts a new ArrayIterator at index zero
 * over the same array.
 */
package app.util;

import java.util.Iterator;

import app.core.ObjectArray;
import app.kotlin.KotlinMarker;

public final class ArrayIterable<T> implements Iterable<T>, KotlinMarker {
   private final ObjectArray<T> array;

   public ArrayIterable(ObjectArray<T> array) {
      this.array = array;
   }

   @Override
   public Iterator<T> iterator() {
      return new ArrayIterator<>(this.array);
   }
}
