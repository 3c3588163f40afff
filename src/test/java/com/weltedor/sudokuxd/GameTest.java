/*
 * Plays games through the real activities and views: givens becoming fixed tiles, digits, erase
 * and undo with sound and vibration following the options, winning and ranking, pausing and saving
 * through the level button for Continue, the font option, the solved check, and reading a
 * malformed save.
 */
package com.weltedor.sudokuxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import app.home.ColorIds;
import app.home.DrawableIds;
import app.home.GameConfig;
import app.home.MainMenuView;
import app.home.RankStore;
import app.sudoku.BitmapLoader;
import app.sudoku.SoundPlayer;
import app.sudoku.StateButton;
import app.sudoku.TileView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    static void select(TileView tile) {
        // A down event at (1, 1), inside the tile, selects it so a digit or erase button then acts
        // on it.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    static void enter(SudokuView board, TileView tile, int digit) {
        select(tile);
        StateButton[] digits = {board.digitButton1, board.digitButton2, board.digitButton3, board.digitButton4,
                board.digitButton5, board.digitButton6, board.digitButton7, board.digitButton8, board.digitButton9};
        digits[digit - 1].performClick();
    }

    static TileView empty(SudokuView board, int skip) {
        for (TileView tile : board.tiles) {
            // Returns the skip-th tile, counting from 0 in board order, that is neither fixed nor
            // filled; skip 1 gives the second such tile.
            if (!tile.fixed && tile.number == 0 && skip-- == 0) {
                return tile;
            }
        }
        throw new AssertionError("no empty tile");
    }

    @Test
    public void aNewGameFillsItsGivensAsFixedTilesAndStartsPlay() {
        SudokuView board = Flow.game(0).game;
        int[] given = board.puzzleGenerator.engine.getGiven();
        int fixed = 0;
        for (int i = 0; i < 81; i++) {
            assertEquals(given[i] != 0, board.tiles[i].fixed);
            assertEquals(given[i], board.tiles[i].number);
            fixed += board.tiles[i].fixed ? 1 : 0;
        }
        // puzzleLevel holds the number of emptied cells, so the fixed tiles are the rest of the
        // 81.
        assertEquals(81 - board.puzzleLevel, fixed);
        // State 1 is play, with the timer already running, so three idle seconds add three.
        assertEquals(1, board.gameState);
        assertEquals(View.INVISIBLE, board.adPlaceholder.getVisibility());
        int time = board.gameTimer.getTime();
        Flow.idle(3000);
        assertEquals(time + 3, board.gameTimer.getTime());
    }

    /**
     * Plays a new game from the level menu, picks an empty tile and enters 1 in it; returns the
     * sound pool, holding only what the digit played.
     */
    static ShadowSoundPool enterADigit(ZLevelActivity level) {
        Flow.click(level.menuView, level.menuView.playClickListener);
        // The idle gives the menu time to start the game before the started intent is read.
        Flow.idle(200);
        SudokuView board = Flow.follow(level, ZGameActivity.class).game;
        select(empty(board, 0));
        // The pool is a static field of SoundPlayer, read by reflection; clearing it and resetting
        // the vibrator leaves only what the digit click causes.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getStaticField(SoundPlayer.class, "pool"));
        sounds.clearPlayed();
        ShadowVibrator.reset();
        board.digitButton1.performClick();
        return sounds;
    }

    @Test
    public void aDigitClicksAndVibratesOnlyWhileSoundAndVibrationAreOn() {
        assertTrue(enterADigit(Flow.levelMenu()).wasResourcePlayed(ColorIds.clickSound));
        // Both options start on, so the click plays the click sound and vibrates for 10 ms;
        // turning them off in a fresh level menu saves them, and the next game follows.
        assertEquals(10, shadowOf(MainMenuView.vibrator).getMilliseconds());

        ZLevelActivity level = Flow.levelMenu();
        level.menuView.soundToggle.performClick();
        level.menuView.vibrationToggle.performClick();
        assertFalse(enterADigit(level).wasResourcePlayed(ColorIds.clickSound));
        assertEquals(0, shadowOf(MainMenuView.vibrator).getMilliseconds());
    }

    @Test
    public void aDigitSetsTheChosenTileEraseClearsItAndUndoTakesTheLastMoveBack() {
        SudokuView board = Flow.game(2).game;
        TileView first = empty(board, 0);
        TileView second = empty(board, 1);
        enter(board, first, 5);
        enter(board, second, 7);
        assertEquals(5, first.number);
        assertEquals(7, second.number);

        // Undo takes back only the last move, the 7.
        board.undoButton.performClick();
        assertEquals(0, second.number);
        assertEquals(5, first.number);

        select(first);
        board.eraseButton.performClick();
        assertEquals(0, first.number);
        // After this undo the tile stays empty and the no-undo mark shows, so nothing is left to
        // take back.
        board.undoButton.performClick();
        assertEquals(0, first.number);
        assertEquals(View.VISIBLE, board.noUndoMark.getVisibility());
    }

    @Test
    public void aBoardCompletedCorrectlyIsWon() {
        ZGameActivity activity = Flow.game(3);
        SudokuView board = activity.game;
        // Five idle seconds first make the winning time at least 5.
        Flow.idle(5000);
        for (TileView tile : board.tiles) {
            if (!tile.fixed) {
                enter(board, tile, board.solution[tile.index]);
            }
        }
        // Drawing the board every 20 ms for half a second gives the win handling time to run.
        Flow.frames(board, 500);
        assertEquals(3, board.gameState);
        assertEquals(View.VISIBLE, board.winImage.getVisibility());
        int time = board.gameTimer.getTime();
        assertTrue(time >= 5);
        // A won game stops the clock, and its time is the best of level 3 in a fresh rank store.
        Flow.idle(3000);
        assertEquals(time, board.gameTimer.getTime());

        RankStore ranks = new RankStore(activity);
        ranks.loadRanks(3);
        assertEquals(time, ranks.ranks[0]);
    }

    @Test
    public void theLevelButtonSavesTheGameAndContinueRestoresIt() {
        ZGameActivity first = Flow.game(1);
        SudokuView board = first.game;
        TileView tile = empty(board, 0);
        enter(board, tile, board.solution[tile.index]);
        Flow.idle(4000);
        // Leaving through the level button pauses the timer, so two seconds in the menu leave it
        // unchanged.
        board.levelButton.performClick();
        int time = board.gameTimer.getTime();
        ZLevelActivity level = Flow.follow(first, ZLevelActivity.class);
        Flow.idle(2000);
        assertEquals(time, board.gameTimer.getTime());
        // Exit returns result 9, which finishes the game once Flow.returnTo delivers it.
        level.menuView.exitButton.performClick();
        Flow.returnTo(first, level);

        ZLevelActivity menu = Flow.levelMenu();
        menu.menuView.continueButton.performClick();
        Flow.idle(200);
        ZGameActivity second = Flow.follow(menu, ZGameActivity.class);
        // Continue restores the level and each tile's number and fixed flag; the restored time may
        // have gained a tick or two since the game started.
        assertEquals(1, second.level);
        for (int i = 0; i < 81; i++) {
            assertEquals(board.tiles[i].number, second.game.tiles[i].number);
            assertEquals(board.tiles[i].fixed, second.game.tiles[i].fixed);
        }
        int restored = second.game.gameTimer.getTime();
        assertTrue(restored >= time && restored < time + 3);
    }

    /**
     * Native graphics gives the bitmaps real pixels, so sameAs compares image content.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFontOptionSwitchesTheTileImages() {
        ZGameActivity activity = Flow.game(0);
        SudokuView board = activity.game;
        int[] basic = {DrawableIds.tileDigit1, DrawableIds.tileDigit2, DrawableIds.tileDigit3, DrawableIds.tileDigit4,
                DrawableIds.tileDigit5, DrawableIds.tileDigit6, DrawableIds.tileDigit7, DrawableIds.tileDigit8,
                DrawableIds.tileDigit9};
        int[] stencil = {DrawableIds.tileAltDigit1, DrawableIds.tileAltDigit2, DrawableIds.tileAltDigit3,
                DrawableIds.tileAltDigit4, DrawableIds.tileAltDigit5, DrawableIds.tileAltDigit6,
                DrawableIds.tileAltDigit7, DrawableIds.tileAltDigit8, DrawableIds.tileAltDigit9};
        Resources resources = activity.getResources();
        // Uses tile 0 if it is a given, else the first empty tile filled with its solution, so the
        // tile always shows a digit.
        TileView tile = board.tiles[0].fixed ? board.tiles[0] : empty(board, 0);
        if (!tile.fixed) {
            enter(board, tile, board.solution[tile.index]);
        }
        int digit = tile.number;
        assertTrue(tile.hintFrame.sameAs(BitmapLoader.load(resources, basic[digit - 1], board.scale)));

        board.levelButton.performClick();
        ZLevelActivity level = Flow.follow(activity, ZLevelActivity.class);
        // Picking the second font and idling lets the spinner's selection handling run; Back
        // finishes the menu with a result other than 9 or 10, so the game re-reads the options,
        // redraws the tiles and resumes the timer.
        level.menuView.fontSpinner.setSelection(1);
        Flow.idle(10);
        Flow.click(level.menuView, level.menuView.backClickListener);
        Flow.returnTo(activity, level);

        assertEquals(1, board.fontStyle);
        assertTrue(tile.hintFrame.sameAs(BitmapLoader.load(resources, stencil[digit - 1], board.scale)));
        int time = board.gameTimer.getTime();
        Flow.idle(2000);
        assertEquals(time + 2, board.gameTimer.getTime());
    }

    @Test
    public void isSolvedRefusesABoardWithARepeat() {
        SudokuView board = Flow.game(4).game;
        for (TileView tile : board.tiles) {
            tile.number = board.solution[tile.index];
        }
        assertTrue(board.isSolved());

        // Tile 10 takes the digit of tile 11, its neighbour in row 1, so that row repeats a digit.
        board.tiles[10].number = board.tiles[11].number;
        assertFalse(board.isSolved());

        for (TileView tile : board.tiles) {
            // (row + column) % 9 + 1 puts 1 to 9 once in every row and column but repeats inside
            // boxes: box 0 holds 2 at (0, 1) and (1, 0), so the check must look at boxes too.
            tile.number = (tile.index / 9 + tile.index % 9) % 9 + 1;
        }
        assertFalse(board.isSolved());
    }

    @Test
    public void aSavedGameSkipsMalformedEntries() {
        // As the assertions read it, each entry is index/value/fixed flag; entries with a
        // non-number or too few fields are skipped, index 81 carries the elapsed seconds, other
        // indexes outside 0 to 80 are skipped, and the last entry names the level.
        RuntimeEnvironment.getApplication().getSharedPreferences(GameConfig.optionPrefsName, 0).edit()
                .putString("GAME", "0/5/1;1/x/0;2/7;bad;-1/3/0;90/4/0;3/6/0;81/42/0;/HARD;").commit();
        // Level 10 opens the saved game instead of a new puzzle.
        ZGameActivity activity = Flow.game(10);
        SudokuView board = activity.game;
        assertEquals(3, activity.level);
        assertEquals(5, board.tiles[0].number);
        assertTrue(board.tiles[0].fixed);
        assertEquals(6, board.tiles[3].number);
        assertFalse(board.tiles[3].fixed);
        int filled = 0;
        for (TileView tile : board.tiles) {
            filled += tile.number > 0 ? 1 : 0;
        }
        // Only tiles 0 and 3 are filled, 5 as a given and 6 as a move.
        assertEquals(2, filled);
        int time = board.gameTimer.getTime();
        // The clock starts at 42 s and may tick before the check.
        assertTrue(time >= 42 && time < 45);
    }
}
