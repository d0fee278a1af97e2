package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's request builder: b adds a test device, a builds the request.
 */
public class f {
    private final List<String> testDevices = new ArrayList<String>();

    public f b(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }

    public d_2 a() {
        return new d_2(new ArrayList<String>(testDevices));
    }
}
