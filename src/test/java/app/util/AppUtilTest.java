/*
 * Robolectric-backed tests of three helpers: the Iterable view over an ObjectArray, the search for
 * the outermost view still waiting for layout, and the right-to-left check. Each test builds real
 * Android views or a list-backed array and asserts how the helper answers as that state changes.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.FrameLayout;

import app.core.ObjectArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    @Test
    public void asIterableReadsTheLiveArrayFromTheStartAndRefusesRemove() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        // The anonymous ObjectArray reads the list on every call, so later changes to items show
        // through the iterable.
        Iterable<String> iterable = ArrayIterablesKt.asIterable(new ObjectArray<String>() {
            @Override public int size() { return items.size(); }
            @Override public String get(int index) { return items.get(index); }
        });
        List<String> seen = new ArrayList<>();
        iterable.forEach(seen::add);
        // The second pass starting again at "a" shows each iteration gets a fresh iterator from
        // index 0.
        iterable.forEach(seen::add);
        assertEquals(Arrays.asList("a", "b", "a", "b"), seen);

        Iterator<String> it = iterable.iterator();
        it.next();
        it.next();
        assertFalse(it.hasNext());
        // The exhausted iterator checks against the current size, so appending makes one more
        // element available.
        items.add("c");
        assertTrue(it.hasNext());
        assertEquals("c", it.next());
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals(3, items.size());
    }

    @Test
    public void layoutIsCompleteOnlyOnceTheOutermostPendingViewIsSizedAndLaidOut() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View child = new View(context);
        root.addView(child);
        // Both wait for layout: the outermost one is reported, not the first found.
        assertSame(root, ViewUtilsKt.findPendingLayoutRoot(child));
        assertFalse(ViewUtilsKt.isLayoutComplete(child));

        // EXACTLY specs fix the root at 100 by 50, so layout then leaves both views measured and
        // positioned.
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 100, 50);
        assertNull(ViewUtilsKt.findPendingLayoutRoot(child));
        assertTrue(ViewUtilsKt.isLayoutComplete(child));

        child.layout(0, 0, 0, 0);   // laid out but unsized
        assertSame(child, ViewUtilsKt.findPendingLayoutRoot(child));
        child.layout(0, 0, 0, 50);  // one side is enough
        assertTrue(ViewUtilsKt.isLayoutComplete(child));

        // requestLayout also marks each ancestor, so the root is pending again and is reported
        // instead of the child.
        child.requestLayout();
        assertSame(root, ViewUtilsKt.findPendingLayoutRoot(child));
    }

    @Test
    public void rightToLeftIsReadFromTheView() {
        Context context = RuntimeEnvironment.getApplication();
        // Without this flag Android resolves every view as left-to-right, so the RTL assertion
        // could not pass.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View view = new View(context);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertTrue(ViewUtilsKt.isRtl(view));
        view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        assertFalse(ViewUtilsKt.isRtl(view));
    }
}
