/*
 * Holds integer ids for animation resources. SplashView passes splashAnimation to
 * AnimationUtils.loadAnimation, and enterAnim and exitAnim to overridePendingTransition, so those
 * values must name animation resources in the generated table. The fields are public static but
 * not final, so any code can reassign them, and none can serve as a switch case label.
 */
package app.home;

public abstract class AttrIds {
    public static int attrA = 2130772002;
    public static int exitAnim = 2130772004;
    public static int enterAnim = 2130772005;
    public static int splashAnimation = 2130772007;
    public static int attrE = 2130772009;
    public static int attrF = 2130772011;
    public static int attrG = 2130772016;
    public static int attrH = 2130772017;
    public static int attrI = 2130772018;
    public static int attrJ = 2130772021;
    public static int attrK = 2130772023;
    public static int attrL = 2130772024;
    public static int attrM = 2130772025;
    public static int attrN = 2130772027;
    public static int attrO = 2130772028;

    /**
     * From FILL_ANIM to LOGO_ANIMATION the values run one apart with no gaps, while the group
     * above skips values between its entries.
     */
    public static int FILL_ANIM = 2130772029;
    public static int HIDE_ANIM = 2130772030;
    public static int LEVEL_ENTER_ANIM = 2130772031;
    public static int LEVEL_EXIT_ANIM = 2130772032;
    public static int PULSE_ANIM = 2130772033;
    public static int RANK_ENTER_ANIM = 2130772034;
    public static int RANK_EXIT_ANIM = 2130772035;
    public static int SHOW_ANIM = 2130772036;
    public static int gameEnterAnim = 2130772037;
    public static int gameExitAnim = 2130772038;
    public static int rankExitAnim = 2130772039;
    public static int webExitAnim = 2130772040;
    public static int LOGO_ANIMATION = 2130772041;
}
