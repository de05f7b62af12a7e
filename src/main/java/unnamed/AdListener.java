package unnamed;

import android.content.Intent;
import android.util.Log;

import com.dradedex.dict.hanviet.MainActivity;

public final class AdListener extends amr {

    final MainActivity activity;

    public AdListener(MainActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void a() {
        Log.e("QC", " dang laodload");
    }

    @Override
    public final void a(int i) {
        super.a(i);
        Log.e("QC", (new StringBuilder()).append(" Loi ").append(i).toString());
    }

    /**
     * With a pending query, saves the current tab title and reopens MainActivity with it.
     */
    @Override
    public final void c() {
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
    public final void d() {
        super.d();
        // Stores a time 0x5265c00 ms (86,400,000 ms, 24 hours) after now.
        activity.preferences.edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis() + 0x5265c00L).commit();
    }
}
