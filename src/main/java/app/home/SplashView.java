/*
 * Full-screen splash view for the Splash activity. It fits the 1440 by 2560 design area into the
 * display, centres an AbsoluteLayout of that scaled size, shows the splash image in it and plays
 * the splash animation. When the animation ends, a message posted 10 ms later reaches
 * SplashHandler, which opens ZSudokuActivity with the enter and exit transitions and finishes
 * Splash. getScale must run before getScreen, and both must run before the container is used;
 * setScreen keeps that order.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weltedor.sudokuxd.Splash;
import com.weltedor.sudokuxd.ZSudokuActivity;

public class SplashView extends LinearLayout {

    /**
     * Design-to-screen factor: the smaller of the width and height ratios, so the whole design
     * area fits on screen.
     */
    double scale = 1.0f;

    /**
     * These are portrait terms whatever the current orientation: screenWidth is the short side,
     * and screenHeightWithNav is the long side plus the navigation bar height.
     */
    int screenWidth;
    int screenHeightWithNav;

    int shortSide;
    int longSide;

    /**
     * Margins that centre the scaled design area. On the side that limits the scale they are zero,
     * or close to zero after int truncation.
     */
    int offsetX;
    int offsetY;

    Splash activity;

    AbsoluteLayout container;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the view.
     */
    public SplashHandler handler = new SplashHandler();

    //get nav height
    private int getSoftMenuHeight() {
        // Returns 0 when the platform defines no navigation_bar_height dimension. Otherwise it
        // returns the defined size without checking whether a bar is shown.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public void getScale() {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sorting the two sides makes the result the same in portrait and landscape.
        if (width < height) {
            shortSide = width;
            longSide = height;
        } else {
            shortSide = height;
            longSide = width;
        }

        screenWidth = shortSide;
        screenHeightWithNav = longSide + getSoftMenuHeight();

        // Example: a 1080 by 1920 display with a 126-pixel navigation bar gives scaleWidth 1080 /
        // 1440 = 0.75 and scaleHeight 2046 / 2560 ≈ 0.799, so scale is 0.75.
        double scaleWidth = 1.0 * screenWidth / GameConfig.designWidth;
        double scaleHeight = 1.0 * screenHeightWithNav / GameConfig.designHeight;

        if (scaleWidth <= scaleHeight) {
            scale = scaleWidth;
        } else {
            scale = scaleHeight;
        }
    }

    public void getScreen() {

        // Continuing the example, the scaled area is 1080 by 1920, so offsetX is (1080 - 1080) / 2
        // = 0 and offsetY is (2046 - 1920) / 2 = 63.
        int scaledWidth = (int) (GameConfig.designWidth * scale);
        int scaledHeight = (int) (GameConfig.designHeight * scale);

        offsetX = (screenWidth - scaledWidth) / 2;
        offsetY = (screenHeightWithNav - scaledHeight) / 2;

    }

    public void setScreen(Context context) {

        this.getScale();
        this.getScreen();

        // Children are placed at scaled absolute positions inside this container, which itself
        // sits at the centring offsets within the view.
        container = new AbsoluteLayout(context);

        AbsoluteLayout.LayoutParams containerLayout = new AbsoluteLayout.LayoutParams((int) (GameConfig.designWidth * scale), (int) (GameConfig.designHeight * scale), offsetX, offsetY);
        addView(container, containerLayout);
    }

    public SplashView(Context context) {
        super(context);
        // The context must be a Splash instance, or this cast throws ClassCastException.
        // SplashHandler uses the stored activity to start the next screen and finish this one.
        activity = (Splash) context;

        this.setGravity(Gravity.CENTER);
        this.setScreen(context);

        this.setBackgroundColor(Color.BLACK);
        // container exists only after setScreen has run, so this line must follow that call.
        container.setBackgroundResource(DrawableIds.splashBackground);

        ImageView image = new ImageView(context);
        image.setBackgroundResource(DrawableIds.splashImage);
        // The image fills the container from its own origin at 0,0.
        container.addView(image, new AbsoluteLayout.LayoutParams((int) (GameConfig.designWidth * scale), (int) (GameConfig.designHeight * scale), 0, 0));

        Animation splash = AnimationUtils.loadAnimation(context, AttrIds.splashAnimation);
        // Keeps the last animation frame on screen until the activity switch.
        splash.setFillAfter(true);
        splash.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Posting through the handler makes the activity switch run from the message queue
                // after this callback returns.
                handler.sendEmptyMessageDelayed(0, 10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        image.startAnimation(splash);
    }


    class SplashHandler extends Handler {

        /**
         * The message content is ignored: any message starts ZSudokuActivity, applies the enter
         * and exit animations and finishes Splash, so Back does not return to the splash.
         */
        @Override
        public void handleMessage(Message msg) {

            Intent intent = new Intent(activity, ZSudokuActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
            activity.finish();
        }
    }


}
