/*
 * Restarts the word lookup on every text change: any running WordSearchTask is cancelled with
 * interruption allowed, and a new one for the full current text is stored in
 * activity.wordSearchTask and started.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradedex.dict.hanviet.MainActivity;

public final class SuggestTextWatcher implements TextWatcher {

    final MainActivity activity;

    public SuggestTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if (activity.wordSearchTask != null)
            activity.wordSearchTask.cancel(true);
        activity.wordSearchTask = new WordSearchTask(activity, text.toString());
        activity.wordSearchTask.execute();
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable editable) {
    }
}
