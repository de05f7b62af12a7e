/*
 * Click handler that removes the search input's last char by setting the text to everything before
 * it.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class BackspaceClickListener implements View.OnClickListener {

    final MainActivity activity;

    public BackspaceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        String text = activity.searchInput.getText().toString();
        // Empty text is left alone, where substring(0, -1) would throw.
        if (text.length() > 0)
            activity.searchInput.setText(text.substring(0, text.length() - 1));
    }
}
