/*
 * Reacts to full-screen ad events: load results are only logged, opening the ad stores a time in
 * preferences, and closing it relaunches MainActivity with the pending query and drops the
 * activity's ad reference.
 */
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
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("QC", " Loi " + errorCode);
    }

    @Override
    public final void onAdClosed() {
        Log.e("QC", " dong qc");
        String query = activity.pendingQuery;
        if (query != null && query.length() > 0) {
            // Stores the current tab's source name under TAB first; commit writes synchronously,
            // so the value is saved before the new MainActivity starts.
            activity.preferences.edit().putString("TAB", activity.sourceNames[activity.pager.getCurrentItem()]).commit();
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            // Activities above an existing MainActivity are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("query", query);
            activity.startActivity(intent);
        }
        // Cleared whether or not a query was pending.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        // Stores a time 24 hours after now.
        activity.preferences.edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS).commit();
    }
}
