package app.home;

/**
 * Raw sound resource ids (the raw type) that must match the generated resource table.
 */
public abstract class ColorIds {
    public static int clickSound = 2131623936;
    public static int errorSound = 2131623937;
    public static int fillSound = 2131623938;
    public static int noneSound = 2131623939;
}
