package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class HidePanelClickListener implements View.OnClickListener {

    final MainActivity activity;

    public HidePanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the handwriting panel; touch focus comes back after NetworkCheckClickListener turned focus off.
     */
    public final void onClick(View view) {
        activity.headerLayout.setVisibility(View.GONE);
        activity.searchInput.setFocusableInTouchMode(true);
    }
}
