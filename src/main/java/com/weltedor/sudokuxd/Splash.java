package com.weltedor.sudokuxd;

import android.app.Activity;
import android.os.Bundle;

import app.home.SplashView;

/**
 * Launcher activity: shows the SplashView, which plays the splash animation, then opens
 * ZSudokuActivity and finishes this one.
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view is the whole content; it opens the next screen, not this activity.
        setContentView(new SplashView(this));
    }
}
