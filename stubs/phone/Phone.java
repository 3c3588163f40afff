package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's stand-in: Robolectric hosts the app on a 720x1280 portrait screen, as a device would.
 * It launches the manifest's launcher activity and runs the main looper; it follows each activity
 * the app starts or finishes (delivering results to the one that asked), prints its name, and saves
 * what each screen shows as a PNG under target/screens. Each argument "x,y" is a tap at that pixel,
 * and "back" a press of the Back key, made once the screen has been still for three seconds. It
 * ends by itself when no tap is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    public static void main(String[] args) {
        System.setProperty("phone.taps", String.join(" ", args));
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** An activity on the screen stack, with the one that started it and its request code. */
    static class Screen {
        final ActivityController<? extends Activity> controller;
        final Screen parent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Screen parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    final List<Screen> stack = new ArrayList<>();
    int shots;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
        for (String tap : System.getProperty("phone.taps", "").trim().split("\\s+")) {
            settle();
            if (tap.isEmpty() || stack.isEmpty()) {
                break;
            }
            System.out.println("tap " + tap);
            if (tap.equals("back")) {
                ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                continue;
            }
            String[] xy = tap.split(",");
            touch(MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            touch(MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
        }
        settle();
        if (!stack.isEmpty()) {
            shoot();
        }
    }

    /**
     * Runs the looper until nothing has happened for three seconds, following the activities and
     * drawing a frame of the screen every 100 ms, as a display would.
     */
    void settle() throws Exception {
        for (int still = 0; still < 30 && !stack.isEmpty(); still++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (follow()) {
                still = 0;
            } else {
                render().recycle();
            }
        }
    }

    /** Opens what the app started (the screen in front started it), or closes what it finished. */
    boolean follow() throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(top().activity()).getNextStartedActivityForResult();
        if (started != null) {
            open(started.intent, top(), started.requestCode);
            return true;
        }
        for (Screen screen : new ArrayList<>(stack)) {
            if (screen.activity().isFinishing()) {
                close(screen);
                return true;
            }
        }
        return false;
    }

    void open(Intent intent, Screen parent, int requestCode) throws Exception {
        if (!stack.isEmpty()) {
            shoot();
            top().controller.pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("activity " + type.getName());
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), parent, requestCode));
    }

    void close(Screen screen) throws Exception {
        boolean wasTop = screen == top();
        if (wasTop) {
            shoot();
        }
        System.out.println("finished " + screen.activity().getClass().getName());
        stack.remove(screen);
        screen.controller.close();
        if (wasTop && !stack.isEmpty()) {
            top().controller.restart();
        }
        if (screen.requestCode >= 0 && stack.contains(screen.parent)) {
            ShadowActivity finished = shadowOf(screen.activity());
            shadowOf(screen.parent.activity()).receiveResult(screen.activity().getIntent(), finished.getResultCode(),
                    finished.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            System.out.println("back to " + top().activity().getClass().getName());
            top().controller.resume().visible();
        }
    }

    Screen top() {
        return stack.get(stack.size() - 1);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        ShadowUiAutomation.injectInputEvent(event);
        event.recycle();
    }

    /** Draws a window as it is now: its running animations at the current time. */
    void draw(View window, Canvas canvas) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        window.draw(canvas);
    }

    /**
     * Draws what the screen shows now: every window that is shown (activities, dialogs, popups), in
     * the order the windows were added, each at its place on the screen.
     */
    Bitmap render() {
        View decor = top().activity().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View window : new ArrayList<>(windows)) {
            if (window.isShown()) {
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                draw(window, canvas);
                canvas.restore();
            }
        }
        return screen;
    }

    void shoot() throws Exception {
        Bitmap screen = render();
        File dir = new File(System.getProperty("phone.screens", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, top().activity().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
