/*
 * Holds three boolean switches fixed at construction, each read back unchanged through its own
 * getter. The class and its getters are final, so no subclass can change what they report.
 */
package app.config;

public final class CallConfig {
   private final boolean coldEnabled;
   private final boolean coolEnabled;
   private final boolean warmEnabled;

   public CallConfig(boolean coldEnabled, boolean coolEnabled, boolean warmEnabled) {
      this.coldEnabled = coldEnabled;
      this.coolEnabled = coolEnabled;
      this.warmEnabled = warmEnabled;
   }

   public final boolean isColdEnabled() {
      return this.coldEnabled;
   }

   public final boolean isCoolEnabled() {
      return this.coolEnabled;
   }

   public final boolean isWarmEnabled() {
      return this.warmEnabled;
   }
}
