// Stand-in for the ad SDK's logger (not the real SDK).
package unnamed;

import android.util.Log;

public final class bmo {
    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
