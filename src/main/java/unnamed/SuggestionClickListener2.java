package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class SuggestionClickListener2 implements View.OnClickListener {

    final MainActivity activity;

    public SuggestionClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends the second suggestion to the input instead of replacing it, then clears the
     * canvas.
     */
    public final void onClick(View view) {
        activity.searchInput.setText(activity.searchInput.getText().toString() + activity.secondOptionButton.getText().toString());
        MainActivity.clearStrokes(activity);
    }
}
