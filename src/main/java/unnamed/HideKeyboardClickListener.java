/*
 * Click handler that closes the soft keyboard, using the search input's window token to name the
 * window, and then hides the suggestion list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dradedex.dict.hanviet.MainActivity;

public final class HideKeyboardClickListener implements View.OnClickListener {

    final MainActivity activity;

    public HideKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
        activity.suggestionList.setVisibility(View.GONE);
    }
}
