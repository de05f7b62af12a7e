// Stand-in for the ad SDK's initializer (not the real SDK): it readies the settings singleton.
package unnamed;

import android.content.Context;

public final class ana {
    public static void a(Context context, String appId) {
        cfr.a().b = new cfr.Settings();
    }
}
