// Stand-in for the ad SDK's interstitial ad (not the real SDK): it "loads" at once on the main
// looper, and showing it opens it, then closes it on the main looper, as a person closing it would.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class amz {
    /** Whether an ad has loaded and may be shown. */
    public static final class State {
        boolean loaded;

        public boolean a() {
            return loaded;
        }
    }

    public final State a = new State();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private amr listener;
    String adUnitId;

    public amz(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(amr listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(amu request) {
        handler.post(() -> {
            a.loaded = true;
            if (listener != null) {
                listener.a();
            }
        });
    }

    /** Shows the loaded ad: opened now, closed later. */
    public void a() {
        if (!a.loaded) {
            return;
        }
        a.loaded = false;
        Log.i("Ads", "interstitial shown");
        if (listener != null) {
            listener.d();
            handler.post(listener::c);
        }
    }
}
