/*
 * Checks that the splash screen starts the main menu and finishes only once it becomes visible and
 * its animation has run.
 */
package com.weltedor.sudokuxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashHandsOverToTheMainMenuOnceItsAnimationEnds() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create().start().resume();
        Splash splash = controller.get();
        // After create, start and resume alone, nothing has been started and the splash is still
        // open.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The uptime read before and after visible() must differ by at least 1000 ms, so the main
        // menu starts no sooner than a second after the splash is shown.
        long shown = SystemClock.uptimeMillis();
        controller.visible();
        assertTrue(SystemClock.uptimeMillis() - shown >= 1000);
        assertEquals(ZSudokuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
