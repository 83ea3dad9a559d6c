/*
 * Layout-state helpers for Android views. They walk a view's parent chain to find views that still
 * lack a size or are waiting for layout, and they read layout direction through ViewCompat.
 */
package app.util;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

public final class ViewUtilsKt {
   public static final View findPendingLayoutRoot(View view) {
      return findTopmostPendingView(view);
   }

   // Walks up the parent chain and returns the topmost view that has no size yet or still waits for layout.
   private static final View findTopmostPendingView(View view) {
      ViewParent parent;
      View pending;
      // The walk continues after a match, so a higher pending ancestor replaces a lower one; it
      // stops once a parent is not a View.
      for(pending = null; view != null; view = parent instanceof View ? (View)parent : null) {
         if (!hasSize(view) || view.isLayoutRequested()) {
            pending = view;
         }

         parent = view.getParent();
      }

      return pending;
   }

   public static final boolean hasSize(View view) {
      boolean result;
      // Either dimension above zero counts; for example, width 0 with height 40 is treated as
      // sized.
      if (view.getWidth() > 0 || view.getHeight() > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isLayoutComplete(View view) {
      boolean result;
      // True only when no view from this one up to the top of its chain is pending; a null view
      // also gives true.
      if (findTopmostPendingView(view) == null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isRtl(View view) {
      boolean result;
      // The value 1 is ViewCompat.LAYOUT_DIRECTION_RTL.
      if (ViewCompat.getLayoutDirection(view) == 1) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
