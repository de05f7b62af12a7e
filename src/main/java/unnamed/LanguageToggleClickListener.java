/*
 * Click handler that flips the bottom button's label between KR and VI, where any label other than
 * KR becomes KR; HandwritingRequestTask reads it to pick a recognizer.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class LanguageToggleClickListener implements View.OnClickListener {

    final MainActivity activity;

    public LanguageToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (activity.bottomButton.getText().equals("KR"))
            activity.bottomButton.setText("VI");
        else
            activity.bottomButton.setText("KR");
    }
}
