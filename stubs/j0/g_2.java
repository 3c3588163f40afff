package j0;

/**
 * Stand-in for the ads SDK's ad size, under the obfuscated name the app uses: i is the standard
 * 320x50 banner, o the full-width banner (width -1, height chosen by the SDK, -2).
 */
public final class g_2 {
    public static final g_2 i = new g_2(320, 50);
    public static final g_2 o = new g_2(-1, -2);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
