/*
 * Closes the lock screen through the receiver's static dismiss method whenever the lock-screen
 * callback reports a dismissal.
 */
package unnamed;

import com.dradedex.dict.hanviet.lockscreen.LockScreenReceiver;

public final class LockScreenCallbackImpl implements LockScreenCallback {

	final LockScreenReceiver receiver;
	
	public LockScreenCallbackImpl(final LockScreenReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public final void onDismiss() {
		LockScreenReceiver.dismiss();
	}
	
}
