package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener (there is no ad network here): the callbacks that the
 * project's listeners override. a() a load, a(int) a failed load, b() a closed interstitial.
 */
public class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }
}
