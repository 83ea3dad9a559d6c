// Stands in for androidx.core.view.ViewCompat (androidx.core), only getLayoutDirection.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
   private ViewCompat() {
   }

   public static int getLayoutDirection(View view) {
      return view.getLayoutDirection();
   }
}
