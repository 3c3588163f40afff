package com.weltedor.sudokuxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Moves through the app as the phone does: builds each activity from the intent the app started
 * it with, delivers results back, and clicks views through the listeners the app registered.
 */
public final class Flow {

    private Flow() {
    }

    /** The main menu, as the splash opens it. */
    public static ZSudokuActivity mainMenu() {
        return Robolectric.buildActivity(ZSudokuActivity.class).setup().get();
    }

    /** The level menu, opened by the main menu's Play. */
    public static ZLevelActivity levelMenu() {
        ZSudokuActivity main = mainMenu();
        // Play starts ZLevelActivity; follow builds it from the intent recorded.
        main.menuView.playButton.performClick();
        return follow(main, ZLevelActivity.class);
    }

    /** A game started at a level, as the level menu's Play or Continue starts it. */
    public static ZGameActivity game(int level) {
        // The main menu is built first, as MainMenuView holds the static sound and vibrator the
        // game reaches.
        mainMenu();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZGameActivity.class).putExtra("LEVEL", level);
        return Robolectric.buildActivity(ZGameActivity.class, intent).setup().get();
    }

    /** Builds the activity that from started last, after checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the intent off Robolectric's queue, so each started activity is followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // Fails the test if the app started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished activity's result back to the activity that started it for a result. */
    public static void returnTo(Activity parent, Activity child) {
        // On the phone a result comes back only after the child finishes.
        assertTrue(child.isFinishing());
        // Robolectric matches the child's intent to the parent's startActivityForResult call to
        // find the request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The view an activity shows as its content. */
    public static View content(Activity activity) {
        // android.R.id.content holds what setContentView set; child 0 is that view.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Clicks the view under root on which the app registered listener. */
    public static void click(View root, View.OnClickListener listener) {
        // Finding by listener reaches whatever view the app attached it to, without naming the
        // view.
        View view = find(root, listener);
        assertNotNull("no view has this listener", view);
        view.performClick();
    }

    private static View find(View view, View.OnClickListener listener) {
        // Same listener object, not an equal one.
        if (shadowOf(view).getOnClickListener() == listener) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first; the first match wins.
                View found = find(group.getChildAt(i), listener);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock, running delayed messages due in that time: 2000
        // ms runs two timer ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper for a while, drawing the view every 20 ms as the screen would. */
    public static void frames(View view, long millis) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // 500 ms gives 25 drawn frames.
        for (long time = 0; time < millis; time += 20) {
            idle(20);
            view.draw(canvas);
        }
    }
}
