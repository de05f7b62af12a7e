package unnamed;

import android.content.Intent;
import android.util.Log;

import com.dradedex.dict.hanviet.MainActivity;
import com.google.android.gms.ads.AdListener;

public final class InterstitialAdListener extends AdListener {

    final MainActivity activity;

    public InterstitialAdListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onAdLoaded() {
        Log.e("QC", " dang laodload");
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.e("QC", (new StringBuilder()).append(" Loi ").append(i).toString());
    }

    /**
     * With a pending query, saves the current tab title and reopens MainActivity with it.
     */
    @Override
    public final void onAdClosed() {
        Log.e("QC", " dong qc");
        MainActivity mainactivity = activity;
        String s = activity.pendingQuery;
        if (s != null && s.length() > 0) {
            mainactivity.preferences.edit().putString("TAB", mainactivity.sourceNames[mainactivity.pager.getCurrentItem()]).commit();
            Intent intent = new Intent(mainactivity.getApplicationContext(), MainActivity.class);
            // 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity
            // are closed.
            intent.setFlags(0x4000000);
            intent.putExtra("query", s);
            mainactivity.startActivity(intent);
        }
        // Dropped after closing, so a new interstitial must be created before the next show.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        // Stores a time 0x5265c00 ms (86,400,000 ms, 24 hours) after now.
        activity.preferences.edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis() + 0x5265c00L).commit();
    }
}
