/*
 * Checks under Robolectric how the level menu acts when reached from the main menu and when
 * reached from a running game. It covers what the exit and continue buttons do, that the sound
 * toggle and the chosen level are saved and read back, and which intent and result code play and
 * rank leave behind. Each test builds its activities through the Flow helpers and reads the
 * outcome from the activity or its shadow.
 */
package com.weltedor.sudokuxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sudoku.PadButton;
import app.sudoku.StateButton;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void playOnTheMainMenuOpensTheLevelMenu() {
        ZLevelActivity level = Flow.levelMenu();
        assertFalse(level.fromGame);
        // Reached from the main menu, the exit button shows off; reached from a game it shows on,
        // as exitFromAGameEndsIt asserts.
        assertEquals(StateButton.STATE_OFF, level.menuView.exitButton.getState());
    }

    @Test
    public void exitOnTheMainMenuEndsTheApp() {
        ZSudokuActivity main = Flow.mainMenu();
        main.menuView.exitButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSoundToggleIsSavedAndReadBack() {
        ZLevelActivity level = Flow.levelMenu();
        level.menuView.soundToggle.performClick();
        assertEquals(PadButton.STATE_OFF, level.menuView.soundToggle.getState());
        level.finish();

        // This is a new activity, so its sound state can only come from what the finished one
        // saved.
        ZLevelActivity again = Flow.levelMenu();
        assertFalse(again.menuView.soundOn);
        assertEquals(PadButton.STATE_OFF, again.menuView.soundToggle.getState());
    }

    @Test
    public void playStartsAGameAtTheChosenLevel() {
        ZLevelActivity level = Flow.levelMenu();
        level.menuView.levelSpinner.setSelection(4);
        // Waits a moment so the new selection is handled before the saved LEVEL preference is
        // read; it must equal the spinner position 4.
        Flow.idle(10);
        assertEquals(4, level.getSharedPreferences(app.home.GameConfig.optionPrefsName, 0).getInt("LEVEL", -1));

        Flow.click(level.menuView, level.menuView.playClickListener);
        Flow.idle(200);
        Intent game = shadowOf(level).getNextStartedActivity();
        assertEquals(ZGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(4, game.getIntExtra("LEVEL", -1));
        // Besides starting the game with the chosen level, the menu sets result code 10 and
        // finishes.
        assertEquals(10, shadowOf(level).getResultCode());
        assertTrue(level.isFinishing());
    }

    @Test
    public void continueResumesTheSavedGameFromTheMainMenuAndOnlyReturnsFromAGame() {
        ZLevelActivity level = Flow.levelMenu();
        level.menuView.continueButton.performClick();
        Flow.idle(200);
        Intent game = shadowOf(level).getNextStartedActivity();
        assertEquals(ZGameActivity.class.getName(), game.getComponent().getClassName());
        // From the main menu, continue starts a game whose LEVEL extra is 10, not a spinner
        // position.
        assertEquals(10, game.getIntExtra("LEVEL", -1));
        assertTrue(level.isFinishing());

        ZGameActivity running = Flow.game(1);
        running.game.levelButton.performClick();
        ZLevelActivity fromGame = Flow.follow(running, ZLevelActivity.class);
        assertTrue(fromGame.fromGame);
        fromGame.menuView.continueButton.performClick();
        Flow.idle(200);
        // Reached from a game, continue starts no activity; the menu only finishes.
        assertNull(shadowOf(fromGame).getNextStartedActivity());
        assertTrue(fromGame.isFinishing());
    }

    @Test
    public void exitFromAGameEndsIt() {
        ZGameActivity game = Flow.game(1);
        game.game.levelButton.performClick();
        ZLevelActivity level = Flow.follow(game, ZLevelActivity.class);
        assertEquals(StateButton.STATE_ON, level.menuView.exitButton.getState());
        level.menuView.exitButton.performClick();
        // Exit from a game sets result code 9, and returnTo delivers it to the game, which must
        // then be finishing.
        assertEquals(9, shadowOf(level).getResultCode());

        Flow.returnTo(game, level);
        assertTrue(game.isFinishing());
    }

    @Test
    public void theRankButtonOpensTheRankingOfTheChosenLevel() {
        ZLevelActivity level = Flow.levelMenu();
        level.menuView.levelSpinner.setSelection(3);
        Flow.idle(10);
        Flow.click(level.menuView, level.menuView.rankClickListener);
        // The rank screen's level must match the spinner position chosen before rank was clicked.
        assertEquals(3, Flow.follow(level, ZRankActivity.class).level);
    }
}
