// Stands in for a factory that is also a provider (dagger.internal.Factory).
package j5;

import k5.a_2;

public interface c_2<T> extends a_2<T> {
}
