package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad size: BANNER is the standard 320x50 banner, SMART_BANNER the
 * full-width banner (width -1, height chosen by the SDK, -2).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
