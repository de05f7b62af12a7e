package unnamed;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

	@Override
	public final void onCompletion(MediaPlayer player) {
		// The speech tasks play each file once, so the player goes when it is done.
		player.release();
	}
	
}
