package com.weltedor.sudokuxd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.home.GameConfig;

/**
 * Level and options menu. Opened from the main menu's Play, or from a game's level button with
 * "RESETENABLE" set; each option the MenuView changes is saved under the key the views read back.
 */
public class ZLevelActivity extends Activity {

    /**
     * True when a running game opened this menu; MenuView enables Exit and lets Continue return.
     */
    public boolean fromGame;

    MenuView menuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when the main menu opens this, as it passes no extra.
        fromGame = getIntent().getBooleanExtra("RESETENABLE", false);
        menuView = new MenuView(this);
        setContentView(menuView);
    }

    /**
     * Each change commits its own key at once, so the main menu's onResume reads the new value.
     */
    SharedPreferences.Editor options() {
        return getSharedPreferences(GameConfig.optionPrefsName, MODE_PRIVATE).edit();
    }

    public void onSoundChanged() {
        options().putBoolean("SOUND", menuView.soundOn).commit();
    }

    public void onVibrationChanged() {
        options().putBoolean("VIBRATION", menuView.vibrationOn).commit();
    }

    public void onFontChanged() {
        options().putInt("FONT", menuView.fontIndex).commit();
    }

    public void onLevelChanged() {
        options().putInt("LEVEL", menuView.levelIndex).commit();
    }

    public void onBackSelected() {
        // No result is set, so the game receives RESULT_CANCELED (0), which applies the options
        // and lets play go on.
        finish();
    }
}
