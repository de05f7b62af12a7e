package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class PostClickListener implements View.OnClickListener {

    final MainActivity activity;

    public PostClickListener(MainActivity activity1) {
        activity = activity1;
    }

    /**
     * Only refreshes suggestions; the input text is not changed.
     */
    public final void onClick(View view) {
        MainActivity.clearStrokes(activity);
    }
}
