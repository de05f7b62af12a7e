/*
 * Registers a new lock screen receiver for screen off and on in onCreate and unregisters it in
 * onDestroy, so the overlay can appear only while the service exists; binding returns null.
 */
package com.dradedex.dict.hanviet.lockscreen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While it runs, the lock screen receiver listens for the screen turning off and on.
 */
public class LockScreenService extends Service {

	private LockScreenReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new LockScreenReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service if it is killed, and onCreate then
		// registers the receiver again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
