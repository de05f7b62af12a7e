package unnamed;

import android.preference.PreferenceManager;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class VoteOkClickListener implements View.OnClickListener {

    final MainActivity activity;

    public VoteOkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Remembers the vote, so the prompt is not shown again, and opens this app's store page.
     */
    public final void onClick(View view) {
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putBoolean("IS_VOTE", true).commit();
        VoteCancelClickListener.openStorePage(activity, activity.getPackageName());
    }
}
