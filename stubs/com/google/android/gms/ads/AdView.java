package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import j0.g_2;

/**
 * Stand-in for the mobile ads SDK's banner view: it fetches nothing, and reports each load to its
 * listener as loaded, so the app's code around the banner runs.
 */
public class AdView extends View {
    private g_2 adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
