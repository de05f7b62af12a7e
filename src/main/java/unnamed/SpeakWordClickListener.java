/*
 * On click, starts a speech task that reads the receiver's current word aloud with the language
 * code for Korean.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.lockscreen.LockScreenReceiver;

public final class SpeakWordClickListener implements View.OnClickListener {

	final LockScreenReceiver receiver;
	
	public SpeakWordClickListener(final LockScreenReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public final void onClick(View view) {
		// The receiver's current word must be set before a click, or reading its word fails.
		new SpeechTask(receiver.context, receiver.currentWord.word, "ko").execute();
	}
	
}
