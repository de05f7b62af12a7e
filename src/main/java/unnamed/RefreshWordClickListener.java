/*
 * On click, fetches another word and shows it on the lock screen, storing it in the receiver's
 * shared current word.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.dradedex.dict.hanviet.lockscreen.LockScreenReceiver;

public final class RefreshWordClickListener implements View.OnClickListener {

	final LockScreenReceiver receiver;
	
	public RefreshWordClickListener(final LockScreenReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public final void onClick(View view) {
		// load another word and display it
		DailyWordHelper.init(receiver.context);
		// The word is stored on the receiver so that the speak listener reads out the word now on
		// screen.
		receiver.currentWord = DailyWordHelper.getWord();
		receiver.wordView.setText(receiver.currentWord.word);
		// The meaning is parsed as HTML markup, while the word is set as plain text.
		receiver.meaningView.setText(Html.fromHtml(receiver.currentWord.meaning));
	}
	
}
