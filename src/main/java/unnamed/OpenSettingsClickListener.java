/*
 * On click, opens the settings activity from the receiver's context and then closes the lock
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dradedex.dict.hanviet.SettingActivity;
import com.dradedex.dict.hanviet.lockscreen.LockScreenReceiver;

public final class OpenSettingsClickListener implements View.OnClickListener {

	final LockScreenReceiver receiver;
	
	public OpenSettingsClickListener(final LockScreenReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void onClick(View view) {
		Intent i = new Intent(receiver.context, SettingActivity.class);
		// Android requires the new-task flag when an activity is started from a context that is
		// not an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		receiver.context.startActivity(i);
		LockScreenReceiver.dismiss();
	}
	
}
