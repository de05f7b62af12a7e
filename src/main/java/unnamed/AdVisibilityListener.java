/*
 * Toggles the activity's banner ad container from load results: a failed load hides it, and a
 * successful load shows it only while the activity's query is non-null and non-empty.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;
import com.google.android.gms.ads.AdListener;

public final class AdVisibilityListener extends AdListener {

    final MainActivity activity;

    public AdVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the ad container whenever an ad fails to load.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        if (activity.query != null && activity.query.length() > 0) {
            activity.adView.setVisibility(View.VISIBLE);
        }
    }
}
