package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class BackspaceClickListener implements View.OnClickListener {

    final MainActivity activity;

    public BackspaceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes one UTF-16 char from the end; an empty input stays unchanged.
     */
    public final void onClick(View view) {
        String s = activity.searchInput.getText().toString();
        if (s.length() > 0)
            activity.searchInput.setText(s.substring(0, s.length() - 1));
    }
}
