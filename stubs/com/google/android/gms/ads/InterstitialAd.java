// Stand-in for the ad SDK's interstitial ad (not the real SDK): it "loads" at once on the main
// looper, and showing it opens it, then closes it on the main looper, as a person closing it would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;
    String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Whether an ad has loaded and may be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: opened now, closed later. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown");
        if (listener != null) {
            listener.onAdOpened();
            handler.post(listener::onAdClosed);
        }
    }
}
