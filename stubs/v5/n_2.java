// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics (parameter null check).
package v5;

public final class n_2 {
    private n_2() {
    }

    public static void g(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
