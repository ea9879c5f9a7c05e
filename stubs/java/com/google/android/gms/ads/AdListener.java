package com.google.android.gms.ads;

/** Stand-in for the ad service's listener, which is not here. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
