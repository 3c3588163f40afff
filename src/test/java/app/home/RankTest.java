/*
 * Checks the rankings: stored times listed per level in ascending order, a level button switching
 * the list, a confirmed reset emptying every level, and the store keeping the ten best times of
 * each level.
 */
package app.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.weltedor.sudokuxd.Flow;
import com.weltedor.sudokuxd.ZRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    /**
     * Opens the main menu first, then the ranking screen; a null level sets no extra, so
     * ZRankActivity falls back to level 2.
     */
    static ZRankActivity ranking(Integer level) {
        Flow.mainMenu();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZRankActivity.class);
        if (level != null) {
            intent.putExtra("LEVEL", level);
        }
        return Robolectric.buildActivity(ZRankActivity.class, intent).setup().get();
    }

    @Test
    public void theRankingListsStoredTimesAndALevelButtonSwitchesTheList() {
        RankStore store = new RankStore(ranking(0));
        store.insertRank(2, 3725);
        store.insertRank(2, 125);
        store.insertRank(0, 59);

        ZRankActivity activity = ranking(null);
        assertEquals(2, activity.level);
        RankView view = (RankView) Flow.content(activity);
        // 125 s shows as 2m 05s with no hour part, while 3725 s (3600 + 120 + 5) shows as 1h 02m
        // 05s; a slot with no time shows dots.
        assertEquals("Top 1 = 2m 05s", view.rankText1.getText().toString());
        assertEquals("Top 2 = 1h 02m 05s", view.rankText2.getText().toString());
        assertEquals("Top 3 ...", view.rankText3.getText().toString());

        view.levelButton0.performClick();
        assertEquals("Top 1 = 0m 59s", view.rankText1.getText().toString());
        assertEquals("Top 2 ...", view.rankText2.getText().toString());
    }

    @Test
    public void resetClearsEveryLevel() {
        RankStore store = new RankStore(ranking(0));
        for (int level = 0; level < 5; level++) {
            store.insertRank(level, 100 + level);
        }
        ZRankActivity activity = ranking(4);
        RankView view = (RankView) Flow.content(activity);
        // Level 4 stored 104 s, which shows as 1m 44s.
        assertEquals("Top 1 = 1m 44s", view.rankText1.getText().toString());

        Flow.click(view, view.resetClickListener);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button confirms the reset here; the short idle then runs any work queued on
        // the main looper.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flow.idle(10);
        assertEquals("Top 1 ...", view.rankText1.getText().toString());
        for (int level = 0; level < 5; level++) {
            store.loadRanks(level);
            // 10000 marks an empty slot, as in the untouched level 0 of the next test.
            assertEquals(10000, store.ranks[0]);
        }
    }

    @Test
    public void rankStoreKeepsTheTenBestTimesInOrder() {
        RankStore store = new RankStore(ranking(1));
        assertEquals(0, store.insertRank(1, 300));
        assertEquals(0, store.insertRank(1, 200));
        // A time equal to a stored one goes after it: 200 and 300 already fill indexes 0 and 1, so
        // the new 300 lands at 2.
        assertEquals(2, store.insertRank(1, 300));
        assertEquals(1, store.insertRank(1, 250));
        for (int time = 400; time < 1000; time += 100) {
            store.insertRank(1, time);
        }
        // With ten times held and 900 the worst, 950 does not qualify and returns -1, while 850
        // takes the last slot and drops 900.
        assertEquals(-1, store.insertRank(1, 950));
        assertEquals(9, store.insertRank(1, 850));
        store.loadRanks(1);
        assertArrayEquals(new int[] {200, 250, 300, 300, 400, 500, 600, 700, 800, 850}, store.ranks);
        store.loadRanks(0);
        assertEquals(10000, store.ranks[0]);
    }
}
