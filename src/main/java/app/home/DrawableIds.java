/*
 * Maps names to drawable resource ids that views pass to setBackgroundResource. SplashView reads
 * splashBackground for its container and splashImage for the full-screen image. Each value has to
 * equal the id in the generated resource table, so a new entry takes its number from that table
 * and never from the next integer here. The fields are static and not final: reassigning one
 * changes it for every reader, and none can be a switch case label.
 */
package app.home;

public abstract class DrawableIds {
    public static int drawableUpperA = 2131165387;
    public static int drawableUpperA0 = 2131165441;
    public static int drawableUpperB = 2131165388;
    public static int drawableUpperB0 = 2131165442;
    public static int drawableUpperC = 2131165389;
    public static int drawableUpperC0 = 2131165443;
    public static int drawableUpperD = 2131165390;
    public static int drawableUpperD0 = 2131165444;

    /**
     * drawableUpperE is two above drawableUpperD, so no field in the class holds the value between
     * them.
     */
    public static int drawableUpperE = 2131165392;
    public static int drawableUpperE0 = 2131165445;
    public static int drawableUpperF = 2131165393;
    public static int drawableUpperF0 = 2131165446;
    public static int drawableUpperG = 2131165394;
    public static int drawableUpperG0 = 2131165448;
    public static int drawableUpperH = 2131165395;
    /**
     * splashBackground sits among the upper-case companions, one above drawableUpperG0 and one
     * below drawableUpperI0. SplashView sets it as the background of its scaled container.
     */
    public static int splashBackground = 2131165449;

    public static int drawableUpperI = 2131165396;
    public static int drawableUpperI0 = 2131165450;
    public static int drawableUpperJ = 2131165397;
    public static int drawableUpperJ0 = 2131165451;
    public static int drawableUpperK = 2131165398;
    /**
     * splashImage takes the value right after drawableUpperJ0. SplashView draws it over
     * splashBackground at the full scaled design size, and the splash animation then runs on that
     * image.
     */
    public static int splashImage = 2131165452;
    public static int drawableUpperL = 2131165399;
    public static int drawableUpperM = 2131165400;

    /**
     * drawableUpperN through drawableUpperZ follow one apart with no companions, ending just below
     * drawableA0.
     */
    public static int drawableUpperN = 2131165401;
    public static int drawableUpperO = 2131165402;
    public static int drawableUpperP = 2131165403;
    public static int drawableUpperQ = 2131165404;
    public static int drawableUpperR = 2131165405;
    public static int drawableUpperS = 2131165406;
    public static int drawableUpperT = 2131165407;
    public static int drawableUpperU = 2131165408;
    public static int drawableUpperV = 2131165409;

    public static int drawableUpperW = 2131165410;
    public static int drawableUpperX = 2131165411;
    public static int drawableUpperY = 2131165412;
    public static int drawableUpperZ = 2131165413;

    /**
     * Lower-case letter entries come in pairs: every letter from a to z has a trailing-0
     * companion. The base ids are not contiguous. drawableA stands alone, while drawableB to
     * drawableO, drawableP to drawableW and drawableX to drawableZ form separate runs, and
     * drawableX to drawableZ sit just below drawableUpperA.
     */
    public static int drawableA = 2131165270;
    /**
     * The companions run one apart from drawableA0 to drawableZ0, except that drawableO0 is two
     * above drawableN0.
     */
    public static int drawableA0 = 2131165414;
    public static int drawableB = 2131165283;
    public static int drawableB0 = 2131165415;

    public static int drawableC = 2131165284;
    public static int drawableC0 = 2131165416;
    public static int drawableD = 2131165285;
    public static int drawableD0 = 2131165417;
    public static int drawableE = 2131165286;
    public static int drawableE0 = 2131165418;
    public static int drawableF = 2131165287;
    public static int drawableF0 = 2131165419;
    public static int drawableG = 2131165288;
    public static int drawableG0 = 2131165420;
    public static int drawableH = 2131165289;
    public static int drawableH0 = 2131165421;
    public static int drawableI = 2131165290;
    public static int drawableI0 = 2131165422;
    public static int drawableJ = 2131165291;
    public static int drawableJ0 = 2131165423;
    public static int drawableK = 2131165292;
    public static int drawableK0 = 2131165424;
    public static int drawableL = 2131165293;
    public static int drawableL0 = 2131165425;
    public static int drawableM = 2131165294;
    public static int drawableM0 = 2131165426;
    public static int drawableN = 2131165295;
    public static int drawableN0 = 2131165427;
    public static int drawableO = 2131165296;
    public static int drawableO0 = 2131165429;
    public static int drawableP = 2131165321;
    public static int drawableP0 = 2131165430;
    public static int drawableQ = 2131165322;
    public static int drawableQ0 = 2131165431;
    public static int drawableR = 2131165323;
    public static int drawableR0 = 2131165432;
    public static int drawableS = 2131165324;
    public static int drawableS0 = 2131165433;
    public static int drawableT = 2131165325;
    public static int drawableT0 = 2131165434;
    public static int drawableU = 2131165326;
    public static int drawableU0 = 2131165435;
    public static int drawableV = 2131165327;
    public static int drawableV0 = 2131165436;
    public static int drawableW = 2131165328;
    public static int drawableW0 = 2131165437;
    public static int drawableX = 2131165384;
    public static int drawableX0 = 2131165438;
    public static int drawableY = 2131165385;
    public static int drawableY0 = 2131165439;
    public static int drawableZ = 2131165386;
    public static int drawableZ0 = 2131165440;

    /**
     * From AD_PLACEHOLDER to resetPressed the ids run one apart with no gaps. The upper-case names
     * come first, then the camel-case ones in name order up to webPressed, and closeNormal through
     * resetPressed follow outside that order. No two fields in the class share a value, so any id
     * maps back to a single name.
     */
    public static int AD_PLACEHOLDER = 2131165453;
    public static int APP_ICON = 2131165454;
    public static int BACKGROUND = 2131165455;
    public static int CHOICE_HIGHLIGHT = 2131165456;
    /**
     * DIGIT_1_BUTTON to DIGIT_9_BUTTON are consecutive, so the id for digit d is DIGIT_1_BUTTON +
     * d - 1. For d = 5 that is 2131165457 + 4 = 2131165461, which is DIGIT_5_BUTTON. This holds
     * only while the values stay consecutive.
     */
    public static int DIGIT_1_BUTTON = 2131165457;
    public static int DIGIT_2_BUTTON = 2131165458;
    public static int DIGIT_3_BUTTON = 2131165459;
    public static int DIGIT_4_BUTTON = 2131165460;
    public static int DIGIT_5_BUTTON = 2131165461;
    public static int DIGIT_6_BUTTON = 2131165462;
    public static int DIGIT_7_BUTTON = 2131165463;
    public static int DIGIT_8_BUTTON = 2131165464;
    public static int DIGIT_9_BUTTON = 2131165465;
    public static int DIGIT_MARK = 2131165466;
    public static int EASY_MENU = 2131165467;
    public static int ERASE_BUTTON = 2131165468;
    public static int EXIT_NORMAL = 2131165469;
    public static int EXIT_PRESSED = 2131165470;
    public static int EXPERT_MENU = 2131165471;
    /**
     * FRAME_SHEET_1 to FRAME_SHEET_6 are six consecutive ids, one per sheet number.
     */
    public static int FRAME_SHEET_1 = 2131165472;
    public static int FRAME_SHEET_2 = 2131165473;
    public static int FRAME_SHEET_3 = 2131165474;
    public static int FRAME_SHEET_4 = 2131165475;
    public static int FRAME_SHEET_5 = 2131165476;
    public static int FRAME_SHEET_6 = 2131165477;
    public static int HARD_MENU = 2131165478;
    public static int LEVEL_BUTTON = 2131165479;
    public static int LOGO = 2131165480;
    public static int MEDIUM_MENU = 2131165481;
    public static int NEW_GAME_IMAGE = 2131165482;
    public static int NOVICE_MENU = 2131165483;
    public static int PLAY_NORMAL = 2131165484;
    public static int PLAY_PRESSED = 2131165485;
    public static int ROOT_BACKGROUND = 2131165486;
    public static int UNDO_BUTTON = 2131165487;
    public static int WEB_NORMAL = 2131165488;
    public static int WEB_PRESSED = 2131165489;
    public static int WIN_IMAGE = 2131165490;
    /**
     * Button states come as adjacent normal and pressed pairs, with the pressed id one above the
     * normal one. The continue and exit buttons also have a disabled id, which comes just before
     * their pair.
     */
    public static int backNormal = 2131165491;
    public static int backPressed = 2131165492;
    public static int continueDisabled = 2131165493;
    public static int continueNormal = 2131165494;
    public static int continuePressed = 2131165495;
    /**
     * counterDigit0 to counterDigit9 are consecutive, so counterDigit0 + n gives the id for digit
     * n. For n = 7 that is 2131165496 + 7 = 2131165503, which is counterDigit7.
     */
    public static int counterDigit0 = 2131165496;
    public static int counterDigit1 = 2131165497;
    public static int counterDigit2 = 2131165498;
    public static int counterDigit3 = 2131165499;
    public static int counterDigit4 = 2131165500;
    public static int counterDigit5 = 2131165501;
    public static int counterDigit6 = 2131165502;
    public static int counterDigit7 = 2131165503;
    public static int counterDigit8 = 2131165504;
    public static int counterDigit9 = 2131165505;
    public static int exitDisabled = 2131165506;
    public static int exitNormal = 2131165507;
    public static int exitPressed = 2131165508;
    public static int playNormal = 2131165509;
    public static int playPressed = 2131165510;
    public static int rankNormal = 2131165511;
    public static int rankPressed = 2131165512;
    public static int soundNormal = 2131165513;
    public static int soundPressed = 2131165514;
    public static int spinnerBackground = 2131165515;
    /**
     * tileAltDigit1 to tileAltDigit9 and tileDigit1 to tileDigit9 are two consecutive runs of
     * nine. tileDigit1 directly follows tileAltDigit9, so each tileDigitN equals tileAltDigitN +
     * 9; for example, 2131165516 + 9 = 2131165525.
     */
    public static int tileAltDigit1 = 2131165516;
    public static int tileAltDigit2 = 2131165517;
    public static int tileAltDigit3 = 2131165518;
    public static int tileAltDigit4 = 2131165519;
    public static int tileAltDigit5 = 2131165520;
    public static int tileAltDigit6 = 2131165521;
    public static int tileAltDigit7 = 2131165522;
    public static int tileAltDigit8 = 2131165523;
    public static int tileAltDigit9 = 2131165524;
    public static int tileDigit1 = 2131165525;
    public static int tileDigit2 = 2131165526;
    public static int tileDigit3 = 2131165527;
    public static int tileDigit4 = 2131165528;
    public static int tileDigit5 = 2131165529;
    public static int tileDigit6 = 2131165530;
    public static int tileDigit7 = 2131165531;
    public static int tileDigit8 = 2131165532;
    public static int tileDigit9 = 2131165533;
    public static int vibrationNormal = 2131165534;
    public static int vibrationPressed = 2131165535;
    public static int webNormal = 2131165536;
    public static int webPressed = 2131165537;
    public static int closeNormal = 2131165538;
    public static int closePressed = 2131165539;
    /**
     * levelIcon0 to levelIcon4 are five consecutive ids, so levelIcon0 + k gives levelIconk for k
     * from 0 to 4.
     */
    public static int levelIcon0 = 2131165540;
    public static int levelIcon1 = 2131165541;
    public static int levelIcon2 = 2131165542;
    public static int levelIcon3 = 2131165543;
    public static int levelIcon4 = 2131165544;
    public static int rankBackground = 2131165545;
    public static int resetIcon = 2131165546;
    public static int resetNormal = 2131165547;
    public static int resetPressed = 2131165548;
}
