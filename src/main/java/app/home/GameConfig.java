package app.home;

/**
 * Global static settings; every field is mutable, so a change made anywhere is seen by all
 * readers.
 */
public abstract class GameConfig {

    public static boolean debugMode = true;

    //base setting
    public static int designWidth = 1440;
    /**
     * Design canvas of 1440x2560; SplashView scales this canvas to fit the screen.
     */
    public static int designHeight = 2560;
    public static int cellSize = 141;

    public static double gridLeft = 39.0f;
    public static double gridTop = 16.0f;

    //option setting
    public static String optionPrefsName = "com.weltedor.sudokuxd.option";

    //ranking setting
    public static String level1PrefsName = "com.weltedor.sudokuxd.level1";
    /**
     * One preferences file per level; RankStore picks the file by level code.
     */
    public static String level2PrefsName = "com.weltedor.sudokuxd.level2";
    public static String level3PrefsName = "com.weltedor.sudokuxd.level3";
    public static String level4PrefsName = "com.weltedor.sudokuxd.level4";
    public static String level5PrefsName = "com.weltedor.sudokuxd.level5";

    //game setting
    public static int levelOneCode = 0;
    /**
     * Level codes run 0 to 4, and RankStore matches them against these values.
     */
    public static int levelTwoCode = 1;
    public static int levelThreeCode = 2;
    public static int levelFourCode = 3;
    public static int levelFiveCode = 4;

    //web setting
    /**
     * Placeholder pages under example.com, for the maker to replace: WebSActivity opens webSUrl
     * when debugMode is off; in debug mode a Korean device opens webGKUrl and any other webGEUrl.
     */
    public static String webSUrl = "https://example.com/sudoku/";
    public static String webGEUrl = "https://example.com/sudoku/en/";
    public static String webGKUrl = "https://example.com/sudoku/ko/";
}
