/*
 * Drives the main menu: its version text and the dialog that text opens, and an option changed in
 * the level menu being read back when the main menu returns to the front.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.weltedor.sudokuxd.Flow;
import com.weltedor.sudokuxd.MenuView;
import com.weltedor.sudokuxd.ZLevelActivity;
import com.weltedor.sudokuxd.ZSudokuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void theVersionTextShowsTheAppsVersion() {
        MainMenuView menu = (MainMenuView) Flow.content(Flow.mainMenu());
        assertEquals("Ver 1.0", menu.versionText.getText().toString());
        // The click opens an alert, whose title and message the test reads through its shadow.
        menu.versionText.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version : 1.0", shadowOf(dialog).getMessage().toString());
        assertEquals("Sudoku", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void anOptionChangedInTheLevelMenuHoldsOnReturn() {
        ActivityController<ZSudokuActivity> main = Robolectric.buildActivity(ZSudokuActivity.class).setup();
        MainMenuView menu = (MainMenuView) Flow.content(main.get());
        menu.playButton.performClick();
        // Pausing and stopping mimics the level menu covering the main menu; the later restart and
        // resume run onResume, which re-reads the saved options.
        main.pause().stop();
        ZLevelActivity level = Flow.follow(main.get(), ZLevelActivity.class);
        MenuView options = (MenuView) Flow.content(level);
        // Both options start on, so one click through the registered listener turns vibration off
        // and leaves sound on.
        Flow.click(options, options.vibrationClickListener);
        level.finish();

        main.restart().resume();
        assertFalse(menu.vibrationOn);
        assertTrue(menu.soundOn);
    }
}
