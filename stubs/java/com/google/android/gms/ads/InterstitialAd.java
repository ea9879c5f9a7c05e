package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service, which is not here: loadAd leaves an ad loaded, and show() on a
 * loaded ad counts as shown and closed at once.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdClosed();
    }
}
