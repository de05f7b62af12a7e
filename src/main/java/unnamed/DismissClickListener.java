/*
 * Click handler that dismisses the activity's adDialog, read from the activity at click time
 * rather than at construction.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class DismissClickListener implements View.OnClickListener {

    final MainActivity activity;

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.adDialog.dismiss();
    }
}
