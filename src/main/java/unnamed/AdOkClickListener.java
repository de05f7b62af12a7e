/*
 * Sends the user from MainActivity to the system screen that grants drawing over other apps.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.dradedex.dict.hanviet.MainActivity;

public final class AdOkClickListener implements View.OnClickListener {

    final MainActivity activity;

    public AdOkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the overlay permission; MainActivity.onActivityResult then turns the lock screen on.
     */
    public final void onClick(View view) {
        // The package URI opens this app's own page rather than the list of all apps, and the
        // request code lets onActivityResult recognise the answer.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, MainActivity.OVERLAY_REQUEST_CODE);
    }
}
