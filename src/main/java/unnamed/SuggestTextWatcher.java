package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradedex.dict.hanviet.MainActivity;

public final class SuggestTextWatcher implements TextWatcher {

    final MainActivity activity;

    public SuggestTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancels any previous search so only the latest text produces results. An AsyncTask runs only
     * once, so each change needs a new task.
     */
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (activity.wordSearchTask != null)
            activity.wordSearchTask.cancel(true);
        activity.wordSearchTask = new WordSearchTask(activity, charsequence.toString());
        activity.wordSearchTask.execute(new Void[0]);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void afterTextChanged(Editable editable) {
    }
}
