package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    public DialogDismissClickListener(MainActivity activity, Dialog dialog1) {
        this.activity = activity;
        dialog = dialog1;
    }

    /**
     * Dismisses the dialog passed in; the activity reference is not used.
     */
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
