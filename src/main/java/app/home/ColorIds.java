package app.home;

/**
 * Raw color resource ids that must match the generated resource table.
 */
public abstract class ColorIds {
    public static int colorA = 2131623936;
    public static int colorB = 2131623937;
    public static int colorC = 2131623938;
    public static int colorD = 2131623939;
}
