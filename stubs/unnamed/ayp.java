// Stand-in for the ad SDK's state check (not the real SDK).
package unnamed;

public final class ayp {
    public static void a(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
