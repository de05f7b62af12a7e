/*
 * Click handler that runs the activity's search with the search field's current text, read at
 * click time.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class SearchClickListener implements View.OnClickListener {

    final MainActivity activity;

    public SearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.search(activity.searchInput.getText().toString());
    }
}
