/*
 * One shared instance, and a private constructor so that no other can be created.
 */
package app.diagnostics;

public final class HistogramRegistry {
   public static final HistogramRegistry instance = new HistogramRegistry();

   private HistogramRegistry() {
   }
}
