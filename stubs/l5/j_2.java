// Stands in for Kotlin's kotlin.NoWhenBranchMatchedException.
package l5;

public class j_2 extends RuntimeException {
}
