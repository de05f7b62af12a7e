package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class VoteCancelClickListener implements View.OnClickListener {

    final MainActivity activity;

    public VoteCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the store page of the companion app the confirm dialog offers.
     */
    public final void onClick(View view) {
        openStorePage(activity, "com.ndm.learnkoreancommunications");
    }

    // The market: URI first; if no app handles it, the same page as a web URL.
    static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException _ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
