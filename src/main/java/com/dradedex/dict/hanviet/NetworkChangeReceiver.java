/*
 * On every broadcast it receives, posts a reminder notification when the app has gone unopened for
 * longer than reminderIntervalLong, then restarts LockScreenService if the lock-screen setting is
 * on. The last-open time it reads is written by MainActivity.onResume.
 */
package com.dradedex.dict.hanviet;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dradedex.dict.hanviet.lockscreen.LockScreenService;

import unnamed.AppConstants;
import unnamed.PreferenceStore;

public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent intent) {

		// Show reminder notification
		if(System.currentTimeMillis() - PreferenceStore.get(context).getLong(AppConstants.prefLastOpenApp, System.currentTimeMillis()) - AppConstants.reminderIntervalLong > 0) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.notification_icon)
					.setContentTitle("Chúng tôi nhớ bạn!")
					.setContentText("Đã lâu rồi không còn thấy bạn tra từ điển nữa. Có phải bạn đã giỏi rồi không?");
			// NEW_TASK is needed because the activity is launched from a receiver's context, not
			// from an activity.
			builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT));
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Notification id 0 is reused, so a later reminder replaces an earlier one instead of
			// adding a second.
			notificationManager.notify(0, builder.build());

			// Backdating by reminderIntervalShort means the next reminder needs only
			// reminderIntervalLong minus reminderIntervalShort more time without an app open.
			PreferenceStore.get(context).edit().putLong(AppConstants.prefLastOpenApp, System.currentTimeMillis() - AppConstants.reminderIntervalShort).commit();
		}

		// Re-enable the lockscreen
		if (PreferenceStore.get(context).getInt(AppConstants.prefLockLock, -1) > 0) {
			Intent i = new Intent(context, LockScreenService.class);
			context.getApplicationContext().startService(i);
		}
	}
}
