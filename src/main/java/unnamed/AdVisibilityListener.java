package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class AdVisibilityListener extends amr {

    final MainActivity activity;

    public AdVisibilityListener(MainActivity activity1) {
        activity = activity1;
    }

    /**
     * Hides the ad container whenever a(int) is called.
     */
    @Override
    public final void a(int i) {
        super.a(i);
        activity.adView.setVisibility(View.GONE);
    }

    /**
     * Shows the container only while a non-empty query is set.
     */
    @Override
    public final void a() {
        super.a();
        if (activity.query != null && activity.query.length() > 0) {
            activity.adView.setVisibility(View.VISIBLE);
        }
    }
}
