/*
 * Keeps a best-ten score table per level in SharedPreferences, using one file per level code 0 to
 * 4 and keys Rank0 to Rank9. A lower score ranks higher, and an empty slot reads as 10000.
 * loadRanks fills ranks from a level's file, while insertRank rereads that file, splices a new
 * score in before the first larger entry, writes the first ten back and returns the slot. Both
 * methods set the shared prefs field, so the last level used stays selected.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.weltedor.sudokuxd.ZGameActivity;
import com.weltedor.sudokuxd.ZRankActivity;

import java.util.ArrayList;

public class RankStore {

    /**
     * Held as the base Activity type so both constructors share one field; only
     * getSharedPreferences is called on it.
     */
    private Activity activity = null;
    /**
     * Each load or insert sets this field. A level code matching none of GameConfig's five codes
     * leaves it at its previous value, which stays null until a matching code has been seen, and
     * the getInt calls then throw NullPointerException.
     */
    SharedPreferences prefs = null;

    /**
     * Slot 0 holds the lowest, best score. After insertRank it still holds the values read before
     * the insert.
     */
    public int[] ranks = new int[10];
    /**
     * A raw list of decimal strings that only insertRank rebuilds. After an insert it holds eleven
     * entries, the last being the former tenth score that was pushed off the table.
     */
    public ArrayList rankStrings = new ArrayList();

    public RankStore(ZGameActivity activity) {
        this.activity = activity;
    }

    public RankStore(ZRankActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads all ten slots for the given level into ranks and leaves rankStrings untouched.
     */
    public void loadRanks(int levelCode) {
        //get prefs
        if (levelCode == GameConfig.levelOneCode) {
            prefs = activity.getSharedPreferences(GameConfig.level1PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelTwoCode) {
            prefs = activity.getSharedPreferences(GameConfig.level2PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelThreeCode) {
            prefs = activity.getSharedPreferences(GameConfig.level3PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelFourCode) {
            prefs = activity.getSharedPreferences(GameConfig.level4PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelFiveCode) {
            prefs = activity.getSharedPreferences(GameConfig.level5PrefsName, Context.MODE_PRIVATE);
        }

        // A slot never written yields 10000, so a new level starts with ten slots of 10000, and
        // any score below 10000 enters the table.
        ranks[0] = prefs.getInt("Rank0", 10000);
        ranks[1] = prefs.getInt("Rank1", 10000);
        ranks[2] = prefs.getInt("Rank2", 10000);
        ranks[3] = prefs.getInt("Rank3", 10000);
        ranks[4] = prefs.getInt("Rank4", 10000);

        ranks[5] = prefs.getInt("Rank5", 10000);
        ranks[6] = prefs.getInt("Rank6", 10000);
        ranks[7] = prefs.getInt("Rank7", 10000);
        ranks[8] = prefs.getInt("Rank8", 10000);
        ranks[9] = prefs.getInt("Rank9", 10000);
    }

    /**
     * Returns the slot from 0 to 9 where scoreValue landed. It returns -1 when the score is not
     * below any stored value, and then nothing is written.
     */
    public int insertRank(int levelCode, int scoreValue) {
        //get prefs
        if (levelCode == GameConfig.levelOneCode) {
            prefs = activity.getSharedPreferences(GameConfig.level1PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelTwoCode) {
            prefs = activity.getSharedPreferences(GameConfig.level2PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelThreeCode) {
            prefs = activity.getSharedPreferences(GameConfig.level3PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelFourCode) {
            prefs = activity.getSharedPreferences(GameConfig.level4PrefsName, Context.MODE_PRIVATE);
        }
        if (levelCode == GameConfig.levelFiveCode) {
            prefs = activity.getSharedPreferences(GameConfig.level5PrefsName, Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor;
        editor = prefs.edit();

        ranks[0] = prefs.getInt("Rank0", 10000);
        ranks[1] = prefs.getInt("Rank1", 10000);
        ranks[2] = prefs.getInt("Rank2", 10000);
        ranks[3] = prefs.getInt("Rank3", 10000);
        ranks[4] = prefs.getInt("Rank4", 10000);

        ranks[5] = prefs.getInt("Rank5", 10000);
        ranks[6] = prefs.getInt("Rank6", 10000);
        ranks[7] = prefs.getInt("Rank7", 10000);
        ranks[8] = prefs.getInt("Rank8", 10000);
        ranks[9] = prefs.getInt("Rank9", 10000);

        // The table is rebuilt as strings from the stored values so that List.add(index, element)
        // can splice the new score in and shift later entries right.
        rankStrings.clear();
        for (int i = 0; i < 10; i++) {
            rankStrings.add("" + ranks[i]);
        }

        int id = -1;
        // The test is strict, so a score equal to stored ones goes after them. With ranks 120,
        // 250, 250, 10000 and so on, a new 250 lands in slot 3, not slot 1.
        for (int i = 0; i < 10; i++) {
            if (scoreValue < ranks[i]) {
                id = i;
                break;
            }
        }
        if (id >= 0) {

            // Example: ranks 120 and 300 followed by eight 10000s, with score 250, give id 1. The
            // list becomes 120, 250, 300, 10000 and so on, with eleven entries. Only indices 0 to
            // 9 are saved, so the last 10000 drops off.
            rankStrings.add(id, "" + scoreValue);
            editor.putInt("Rank0", Integer.parseInt((String) rankStrings.get(0)));
            editor.putInt("Rank1", Integer.parseInt((String) rankStrings.get(1)));
            editor.putInt("Rank2", Integer.parseInt((String) rankStrings.get(2)));
            editor.putInt("Rank3", Integer.parseInt((String) rankStrings.get(3)));
            editor.putInt("Rank4", Integer.parseInt((String) rankStrings.get(4)));

            editor.putInt("Rank5", Integer.parseInt((String) rankStrings.get(5)));
            editor.putInt("Rank6", Integer.parseInt((String) rankStrings.get(6)));
            editor.putInt("Rank7", Integer.parseInt((String) rankStrings.get(7)));
            editor.putInt("Rank8", Integer.parseInt((String) rankStrings.get(8)));
            editor.putInt("Rank9", Integer.parseInt((String) rankStrings.get(9)));

            // commit writes synchronously, so the new table is stored before the slot index is
            // returned.
            editor.commit();
        }
        return id;
    }
}
