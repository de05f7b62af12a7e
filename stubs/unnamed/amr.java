// Stand-in for the ad SDK's listener base (not the real SDK): the callbacks the app overrides.
package unnamed;

public class amr {
    /** The ad loaded. */
    public void a() {
    }

    /** The ad failed to load with this error code. */
    public void a(int errorCode) {
    }

    /** The ad was closed. */
    public void c() {
    }

    /** The ad was opened. */
    public void d() {
    }
}
