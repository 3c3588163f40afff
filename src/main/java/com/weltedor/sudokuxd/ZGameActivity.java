package com.weltedor.sudokuxd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.home.GameConfig;
import app.home.RankStore;

/**
 * Game screen: hosts the SudokuView. "LEVEL" 0 to 4 starts a new puzzle at that level, 10 continues
 * the saved game.
 */
public class ZGameActivity extends Activity {

    public int level;

    SudokuView game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 2 is used when no LEVEL extra is given; 10 means continue the saved game.
        level = getIntent().getIntExtra("LEVEL", 2);
        game = new SudokuView(this);
        setContentView(game);
    }

    public void saveGame() {
        // commit writes before returning, so the level menu's Continue finds the board saved.
        getSharedPreferences(GameConfig.optionPrefsName, MODE_PRIVATE).edit().putString("GAME", game.getFile()).commit();
    }

    /**
     * The board saved by saveGame, or "" when nothing was saved.
     */
    public String loadSavedGame() {
        return getSharedPreferences(GameConfig.optionPrefsName, MODE_PRIVATE).getString("GAME", "");
    }

    /**
     * Records the solving time in this level's ranking.
     */
    public void onWin() {
        new RankStore(this).insertRank(level, game.gameTimer.getTime());
    }

    /**
     * The level menu opened by the board's level button returns 10 when it started a new game and
     * 9 for Exit; both end this game. Any other return applies the options and lets play go on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the level menu; this code handles no other result.
        if (requestCode != 1) {
            return;
        }
        if (resultCode == 10 || resultCode == 9) {
            finish();
            return;
        }
        // Re-reads the options so a changed font shows on the tiles at once.
        game.getOption();
        game.refreshTiles();
        // Only state 1, play, resumes the clock; a won board (state 3) keeps its time.
        if (game.gameState == 1) {
            game.gameTimer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the engine before the activity is torn down.
        game.puzzleGenerator.releaseEngine();
        super.onDestroy();
    }
}
