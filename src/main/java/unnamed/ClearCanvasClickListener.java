package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class ClearCanvasClickListener implements View.OnClickListener {

    final MainActivity activity;

    public ClearCanvasClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the canvas and hides the candidates; the input text is not changed.
     */
    public final void onClick(View view) {
        MainActivity.clearStrokes(activity);
    }
}
