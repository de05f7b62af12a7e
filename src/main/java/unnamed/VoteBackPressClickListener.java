/*
 * Click handler that calls the activity's onBackPressed, giving the clicked view the same effect
 * as the Back key.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class VoteBackPressClickListener implements View.OnClickListener {

    final MainActivity activity;

    public VoteBackPressClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
