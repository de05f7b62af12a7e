// Stand-in for the ad SDK's settings singleton (not the real SDK): field b is set by initialize.
package unnamed;

import android.os.RemoteException;

public final class cfr {
    public static final class Settings {
        public boolean muted;

        /** Mutes or unmutes ad audio. */
        public void a(boolean muted) throws RemoteException {
            this.muted = muted;
        }
    }

    private static final cfr INSTANCE = new cfr();
    public Settings b;

    public static cfr a() {
        return INSTANCE;
    }
}
