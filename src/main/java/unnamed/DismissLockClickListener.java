/*
 * Passes every click on its view straight to the LockScreenCallback it was built with, and does
 * nothing else.
 */
package unnamed;

import android.view.View;

public final class DismissLockClickListener implements View.OnClickListener {

	final LockScreenCallback callback;
	
	public DismissLockClickListener(final LockScreenCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void onClick(View view) {
		callback.onDismiss();
	}
	
}
