// Stand-in for the ad SDK's ad request builder (not the real SDK).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class amv {
    private final List<String> testDevices = new ArrayList<>();

    /** Adds a test device id. */
    public amv a(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    /** Builds the request. */
    public amu a() {
        return new amu(testDevices);
    }
}
