package app.home;

/**
 * Raw drawable resource ids; each value must match the generated resource table or the wrong image
 * is shown.
 */
public abstract class DrawableIds {
    public static int drawableUpperA = 2131165387;
    public static int drawableUpperA0 = 2131165441;
    public static int drawableUpperB = 2131165388;
    public static int drawableUpperB0 = 2131165442;
    public static int drawableUpperC = 2131165389;
    public static int drawableUpperC0 = 2131165443;
    public static int drawableUpperD = 2131165390;
    public static int drawableUpperD0 = 2131165444;

    public static int drawableUpperE = 2131165392;
    public static int drawableUpperE0 = 2131165445;
    public static int drawableUpperF = 2131165393;
    public static int drawableUpperF0 = 2131165446;
    public static int drawableUpperG = 2131165394;
    public static int drawableUpperG0 = 2131165448;
    public static int drawableUpperH = 2131165395;
    /**
     * SplashView uses this as the splash container background.
     */
    public static int splashBackground = 2131165449;

    public static int drawableUpperI = 2131165396;
    public static int drawableUpperI0 = 2131165450;
    public static int drawableUpperJ = 2131165397;
    public static int drawableUpperJ0 = 2131165451;
    public static int drawableUpperK = 2131165398;
    /**
     * SplashView draws this full-canvas image and runs the splash animation on it.
     */
    public static int splashImage = 2131165452;
    public static int drawableUpperL = 2131165399;
    public static int drawableUpperM = 2131165400;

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

    public static int drawableA = 2131165270;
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

}
