package app.home;

/**
 * Raw string resource id that must match the generated resource table.
 */
public abstract class StringIds {
    public static int stringA = 2131689500;
}
