// Stands in for a provider (javax.inject.Provider).
package k5;

public interface a_2<T> {
  T get();
}
