package com.weltedor.sudokuxd;

import android.app.Activity;
import android.os.Bundle;

import app.home.MainMenuView;

/**
 * Main menu: hosts the MainMenuView and re-reads the saved options each time it comes back to the
 * front, so a change made in the options menu holds on return.
 */
public class ZSudokuActivity extends Activity {

    MainMenuView menuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuView = new MainMenuView(this);
        setContentView(menuView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, and on every return from the options menu.
        menuView.getOption();
    }

    /**
     * The Exit button: ends the app and releases the menu's sounds.
     */
    public void exitApp() {
        finish();
        // sound is static on MainMenuView, so it outlives this activity unless released here.
        MainMenuView.sound.release();
    }
}
