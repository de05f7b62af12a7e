// Stand-in for the ad SDK's entry point (not the real SDK): initialize readies it, and muting
// before that is refused.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;
    static boolean muted;

    public static void initialize(Context context, String appId) {
        initialized = true;
    }

    public static void setAppMuted(boolean muted) {
        if (!initialized) {
            throw new IllegalStateException("MobileAds.initialize() must be called prior to setting the app volume.");
        }
        MobileAds.muted = muted;
    }
}
