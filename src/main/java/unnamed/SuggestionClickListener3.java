package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class SuggestionClickListener3 implements View.OnClickListener {

    final MainActivity activity;

    public SuggestionClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends the third suggestion to the input instead of replacing it, then clears the
     * canvas.
     */
    public final void onClick(View view) {
        activity.searchInput.setText(activity.searchInput.getText().toString() + activity.thirdOptionButton.getText().toString());
        MainActivity.clearStrokes(activity);
    }
}
