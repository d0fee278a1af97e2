package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in for the ad SDK's ad request: the test devices it names, built by f.
 */
public class d_2 {
    /**
     * The id that names the emulator as a test device.
     */
    public static final String a = "emulator";

    final List<String> testDevices;

    d_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
