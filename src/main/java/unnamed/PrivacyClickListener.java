/*
 * Opens the address in the privacy_url string resource with an ACTION_VIEW intent when its view is
 * clicked, leaving the choice of app to the system.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dradedex.dict.hanviet.R;
import com.dradedex.dict.hanviet.SettingActivity;

public final class PrivacyClickListener implements View.OnClickListener {

    final SettingActivity activity;

    public PrivacyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the privacy policy in the browser.
     */
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_url))));
    }
}
