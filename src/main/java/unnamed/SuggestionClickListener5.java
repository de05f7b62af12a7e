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
        activity.searchInput.setText(activity.searchInput.getText().toString() + activity.fifthOptionButton.getText().toString());
        MainActivity.clearStrokes(activity);
    }
}
