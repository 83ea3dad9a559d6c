/*
 * Singleton that reports whether a call type named Cold, Cool or Warm is enabled in a CallConfig.
 * Any other name is logged when diagnostics are on and is treated as disabled.
 */
package app.stats;

import app.config.CallConfig;
import app.diagnostics.Diagnostics;
import app.diagnostics.HistogramRegistry;

public final class CallTypeChecker {
   public static final CallTypeChecker instance = new CallTypeChecker();

   private CallTypeChecker() {
   }

   public final boolean isEnabledFor(String callType, CallConfig configuration) {
      // The hash picks a candidate case and equals confirms it; a string whose hash matches but
      // whose text differs breaks out to the unknown-type path.
      switch(callType.hashCode()) {
      case 2106116:
         if (callType.equals("Cold")) {
            return configuration.isColdEnabled();
         }
         break;
      case 2106217:
         if (callType.equals("Cool")) {
            return configuration.isCoolEnabled();
         }
         break;
      case 2688677:
         if (callType.equals("Warm")) {
            return configuration.isWarmEnabled();
         }
      }

      HistogramRegistry registry = HistogramRegistry.instance;
      if (Diagnostics.isEnabled()) {
         Diagnostics.log("Unknown histogram call type: " + callType);
      }

      return false;
   }
}
