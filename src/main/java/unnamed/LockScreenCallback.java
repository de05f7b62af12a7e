package unnamed;

/**
 * Called when the user dismisses the lock screen view.
 */
public interface LockScreenCallback {
	void onDismiss();
}
