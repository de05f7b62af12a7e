/*
 * Click handler that closes the Dialog supplied at construction by calling dismiss on it when the
 * attached view is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    public DialogDismissClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
