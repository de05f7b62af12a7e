/*
 * On screen off or on, inflates the lock layout, fills it with the word DailyWordHelper gives,
 * wires four buttons to listeners that hold this receiver, and adds the view as a window over
 * other apps. The window manager and the view are static, so dismiss can remove the window without
 * an instance.
 */
package com.dradedex.dict.hanviet.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dradedex.dict.hanviet.R;

import unnamed.DailyWordHelper;
import unnamed.DictionaryEntry;
import unnamed.DismissLockClickListener;
import unnamed.LockScreenCallbackImpl;
import unnamed.OpenSettingsClickListener;
import unnamed.RefreshWordClickListener;
import unnamed.SpeakWordClickListener;

/**
 * When the screen turns off or on, shows a word of the day over other apps until it is dismissed.
 */
public class LockScreenReceiver extends BroadcastReceiver {

	/**
	 * Static so that dismiss removes the view through the same manager that added it.
	 */
	private static WindowManager windowManager;
	private static View lockView;

	public Context context;
	public DictionaryEntry currentWord;
	public TextView wordView, meaningView;

	// Removes the lock view, if one is showing.
	public static void dismiss() {
		if (lockView != null) {
			windowManager.removeView(lockView);
			lockView = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The null check keeps a second broadcast, such as screen on right after screen off, from
		// adding another overlay while one is showing.
		if ((Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_SCREEN_ON.equals(action)) && lockView == null) {
			this.context = context;
			View view = LayoutInflater.from(context).inflate(R.layout.lock_screen, null);
			wordView = (TextView) view.findViewById(R.id.lock_word);
			meaningView = (TextView) view.findViewById(R.id.lock_meaning);
			DailyWordHelper.init(context);
			currentWord = DailyWordHelper.getWord();
			wordView.setText(currentWord.word);
			meaningView.setText(Html.fromHtml(currentWord.meaning));
			view.findViewById(R.id.lock_refresh).setOnClickListener(new RefreshWordClickListener(this));
			view.findViewById(R.id.lock_speak).setOnClickListener(new SpeakWordClickListener(this));
			view.findViewById(R.id.lock_settings).setOnClickListener(new OpenSettingsClickListener(this));
			view.findViewById(R.id.lock_dismiss).setOnClickListener(new DismissLockClickListener(new LockScreenCallbackImpl(this)));
			// From API 26 on, windows over other apps must use TYPE_APPLICATION_OVERLAY;
			// FLAG_SHOW_WHEN_LOCKED lets the window show over the keyguard.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
					Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, PixelFormat.TRANSLUCENT);
			windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			windowManager.addView(view, params);
			// lockView is set only after addView returns, so an add that throws leaves no view
			// recorded and a later broadcast tries again.
			lockView = view;
		}
	}
}
