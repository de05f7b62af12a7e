// Stand-in for the ad SDK's ad request (not the real SDK): holds the test devices it was built with.
package unnamed;

import java.util.List;

public final class amu {
    final List<String> testDevices;

    amu(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
