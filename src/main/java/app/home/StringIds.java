package app.home;

/**
 * Raw string resource ids that must match the generated resource table.
 */
public abstract class StringIds {
    public static int APP_NAME = 2131689500;
    public static int resetTitle = 2131689501;
}
