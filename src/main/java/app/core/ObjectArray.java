/*
 * A read-only indexed view that gives a size and an element by position.
 */
package app.core;

public interface ObjectArray<T> {
   int size();

   T get(int index);
}
