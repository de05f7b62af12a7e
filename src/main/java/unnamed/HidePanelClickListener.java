package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class HidePanelClickListener implements View.OnClickListener {

    final MainActivity activity;

    public HidePanelClickListener(MainActivity activity1) {
        activity = activity1;
    }

    /**
     * 8 is View.GONE; touch focus comes back after NetworkCheckClickListener turned focus off.
     */
    public final void onClick(View view) {
        activity.headerLayout.setVisibility(8);
        activity.searchInput.setFocusableInTouchMode(true);
    }
}
