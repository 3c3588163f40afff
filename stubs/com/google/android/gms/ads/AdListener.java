package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's banner listener: the events an AdView reports.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
