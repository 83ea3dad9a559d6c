/*
 * Abstract ad source on top of AdBase: subclasses load with context, callbacks and two maps, show
 * on an activity and dismiss.
 */
package ads.provider;

import android.app.Activity;
import android.content.Context;

import ads.base.AdBase;

import java.util.Map;

public abstract class AdProvider extends AdBase {

    public abstract void load(Context context, AdCallbacks wrapper, Map<String, Object> extras,
                              Map<String, String> configMap);

    public abstract void show(Activity activity);

    public abstract void dismiss();

    public interface AdCallbacks {

    }
}
