/*
 * Wraps a zzbit built from a context and a TelmeTixListener. destroy forwards to its zza method,
 * and isAllowedUrl returns the result of its zzb method for the given URL.
 */
package app.telmetix;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbit;

public final class TelmeTixController {
    private final zzbit controller;

    public TelmeTixController(Context context, TelmeTixListener listener) {
        controller = new zzbit(context, listener);
    }

    public void destroy() {
        controller.zza();
    }

    public boolean isAllowedUrl(String url) {
        return controller.zzb(url);
    }
}
