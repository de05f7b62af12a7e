/*
 * Editor-action handler that runs the same search as the search button when the keyboard sends its
 * search action; any other action id does nothing, and the action is still passed on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dradedex.dict.hanviet.MainActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final MainActivity activity;

    public SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The keyboard's search action searches; returning false leaves the action unconsumed.
     */
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
            activity.search(activity.searchInput.getText().toString());
        return false;
    }
}
