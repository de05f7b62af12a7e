package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class SuggestionClickListener5 implements View.OnClickListener {

    final MainActivity activity;

    public SuggestionClickListener5(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends the fifth suggestion to the input instead of replacing it, then clears the
     * canvas.
     */
    public final void onClick(View view) {
        activity.searchInput.setText((new StringBuilder()).append(activity.searchInput.getText().toString()).append(activity.fifthOptionButton.getText().toString()).toString());
        MainActivity.clearStrokes(activity);
    }
}
