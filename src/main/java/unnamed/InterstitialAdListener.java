package unnamed;

import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import com.dradedex.dict.hanviet.MainActivity;
import com.google.android.gms.ads.AdListener;

public final class InterstitialAdListener extends AdListener {

    final MainActivity activity;

    public InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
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
            // Activities above an existing MainActivity are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("query", s);
            mainactivity.startActivity(intent);
        }
        // Dropped after closing, so a new interstitial must be created before the next show.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        // Stores a time 24 hours after now.
        activity.preferences.edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS).commit();
    }
}
