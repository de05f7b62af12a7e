package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class SpaceClickListener implements View.OnClickListener {

    final MainActivity activity;

    public SpaceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends a space, then clears the canvas for the next word.
     */
    public final void onClick(View view) {
        activity.searchInput.setText(activity.searchInput.getText().toString() + " ");
        MainActivity.clearStrokes(activity);
    }
}
