package y.kolyhanov.hearts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GL device under Robolectric: the Android backend's GL 2.0 probe needs a GPU,
 * which this machine lacks, so the probe answers yes.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics
{
    @Implementation
    protected boolean checkGL20()
    {
        return true;
    }
}
