package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dradedex.dict.hanviet.SettingActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	public OverlayPermissionClickListener(final SettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the system screen that grants this app the permission to draw over other apps.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
		activity.startActivityForResult(intent, SettingActivity.OVERLAY_REQUEST_CODE);
	}
}
