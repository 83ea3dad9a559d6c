/*
 * A static on-off flag, kept volatile so that a change made on one thread is seen at once by every
 * other thread, plus a log call that always prints to standard error.
 */
package app.diagnostics;

public final class Diagnostics {
   private static volatile boolean enabled;

   private Diagnostics() {
   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static void setEnabled(boolean value) {
      enabled = value;
   }

   public static void log(String message) {
      System.err.println(message);
   }
}
