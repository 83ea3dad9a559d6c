/*
 * Forward, read-only cursor over an ObjectArray, starting at index zero.
 */
package app.util;

import java.util.Iterator;

import app.core.ObjectArray;
import app.kotlin.KotlinMarker;

final class ArrayIterator<T> implements Iterator<T>, KotlinMarker {
   private int index;
   private final ObjectArray<T> array;

   public ArrayIterator(ObjectArray<T> array) {
      this.array = array;
   }

   @Override
   public boolean hasNext() {
      // The size is read on every call, so the bound follows changes made to the array during
      // iteration.
      return this.array.size() > this.index;
   }

   @Override
   public T next() {
      ObjectArray<T> obj = this.array;
      // Post-increment returns the element at the old index and then advances the cursor.
      int index = this.index++;
      return obj.get(index);
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
