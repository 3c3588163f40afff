package com.google.android.gms.internal.ads;

import android.content.Context;

import app.telmetix.TelmeTixListener;

import java.util.Locale;

/**
 * Stand-in for the ads SDK's H5 ad controller behind app.telmetix.TelmeTixController: zzb tells
 * whether a url may be opened (an http or https address, until zza destroys the controller).
 */
public final class zzbit {
    private boolean destroyed;

    public zzbit(Context context, TelmeTixListener listener) {
    }

    public void zza() {
        destroyed = true;
    }

    public boolean zzb(String url) {
        String address = url.toLowerCase(Locale.ROOT);
        return !destroyed && (address.startsWith("http://") || address.startsWith("https://"));
    }
}
