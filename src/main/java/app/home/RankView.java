/*
 * Shows the ten best times for one of five difficulty levels in a full-screen Android view, and
 * lets the user switch level, reset every score or close the screen. The constructor builds it in
 * a fixed order. setScreen measures the display, works out a scale factor and centring offsets,
 * and creates the outer and inner absolute layouts. getOption reads the sound setting, and setInit
 * places the buttons and rank rows at design coordinates multiplied by scale, then fills the rows.
 * showRanks pulls times from the hosting activity's rankData; the level buttons and the reset
 * dialog call it again to refresh the rows.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.sudoku.SoundPlayer;
import app.sudoku.StateButton;

import com.weltedor.sudokuxd.ZRankActivity;

public class RankView extends LinearLayout {

	/**
	 * Hosting activity, cast from the constructor's context; it supplies rankData, the starting
	 * level and the SharedPreferences used for options.
	 */
	ZRankActivity activity;

	/**
	 * Ratio of real pixels to design units; every size and position below is a design value
	 * multiplied by this, then truncated to int.
	 */
	double scale = 1.0;

	/**
	 * Portrait-oriented drawing area: width is the screen's short side, and height is the long
	 * side plus the navigation bar height.
	 */
	int viewWidth;
	int viewHeight;
	int shortSide;
	int longSide;
	/**
	 * Pixel offsets that centre the scaled design rectangle inside the drawing area; getScreen
	 * computes them.
	 */
	int offsetX;
	int offsetY;

	/**
	 * Set to true by getScale when the width ratio is the smaller one and so decides the scale.
	 */
	boolean widthLimited = false;
	boolean resetPending = false;

	/**
	 * Loaded from the option preferences by getOption; every click sound checks it first.
	 */
	boolean soundEnabled = true;

	/**
	 * One shared, endlessly reversing animation; running it on one level button and clearing the
	 * others marks the selected level.
	 */
	Animation pulseAnimation;

	AbsoluteLayout outerLayout;
	AbsoluteLayout innerLayout;

	TextView rankText1;
	TextView rankText2;
	TextView rankText3;
	TextView rankText4;
	TextView rankText5;
	TextView rankText6;
	TextView rankText7;
	TextView rankText8;
	TextView rankText9;
	TextView rankText10;

	StateButton levelButton0;
	StateButton levelButton1;
	StateButton levelButton2;
	StateButton levelButton3;
	StateButton levelButton4;

	int defaultLevel = 1;

	/**
	 * Pixel text size for the rank rows, recomputed from scale by updateTextSize before the rows
	 * are created.
	 */
	public int textSize = 80;

	/**
	 * Looks up the platform's navigation_bar_height dimension by name; if the resource is not
	 * found the id is 0 and the method returns 0.
	 */
	private int getSoftMenuHeight() {

		int result = 0;

		Resources resources = getResources();

		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		}

		return result;
	}

	/**
	 * Loads the ranks of the given level into activity.rankData, then rewrites all ten rows. For
	 * example, with ranks {95, 3725, 10000, ...} row 1 shows "Top 1 = 1m 35s", row 2 shows "Top 2
	 * = 1h 02m 05s", and rows 3 to 10 keep their placeholders.
	 */
	public void showRanks(int level) {

		activity.rankData.loadRanks(level);

		// Every row is first reset to a placeholder in black, so values from a previously shown
		// level cannot remain in rows that the loop below does not reach.
		rankText1.setText("Top 1 ...");
		rankText1.setTextColor(Color.BLACK);

		rankText2.setText("Top 2 ...");
		rankText2.setTextColor(Color.BLACK);

		rankText3.setText("Top 3 ...");
		rankText3.setTextColor(Color.BLACK);

		rankText4.setText("Top 4 ...");
		rankText4.setTextColor(Color.BLACK);

		rankText5.setText("Top 5 ...");
		rankText5.setTextColor(Color.BLACK);

		rankText6.setText("Top 6 ...");
		rankText6.setTextColor(Color.BLACK);

		rankText7.setText("Top 7 ...");
		rankText7.setTextColor(Color.BLACK);

		rankText8.setText("Top 8 ...");
		rankText8.setTextColor(Color.BLACK);

		rankText9.setText("Top 9 ...");
		rankText9.setTextColor(Color.BLACK);

		rankText10.setText("Top 10 ...");
		rankText10.setTextColor(Color.BLACK);

		// Stop at the first score of 10000 or more
		for (int i = 0; i < 10 && activity.rankData.ranks[i] < 10000; i++) {

			// The rows are separate fields rather than an array, so this switch maps the index to
			// the matching row.
			switch (i) {
			case 0:
				rankText1.setText("Top 1 = " + formatTime(activity.rankData.ranks[0]));
				break;
			case 1:
				rankText2.setText("Top 2 = " + formatTime(activity.rankData.ranks[1]));
				break;
			case 2:
				rankText3.setText("Top 3 = " + formatTime(activity.rankData.ranks[2]));
				break;
			case 3:
				rankText4.setText("Top 4 = " + formatTime(activity.rankData.ranks[3]));
				break;
			case 4:
				rankText5.setText("Top 5 = " + formatTime(activity.rankData.ranks[4]));
				break;
			case 5:
				rankText6.setText("Top 6 = " + formatTime(activity.rankData.ranks[5]));
				break;
			case 6:
				rankText7.setText("Top 7 = " + formatTime(activity.rankData.ranks[6]));
				break;
			case 7:
				rankText8.setText("Top 8 = " + formatTime(activity.rankData.ranks[7]));
				break;
			case 8:
				rankText9.setText("Top 9 = " + formatTime(activity.rankData.ranks[8]));
				break;
			case 9:
				rankText10.setText("Top 10 = " + formatTime(activity.rankData.ranks[9]));
				break;
			}
		}

	}

	/**
	 * Closes the rank screen by finishing its activity.
	 */
	public OnClickListener closeClickListener = new OnClickListener() {
		public void onClick(View v) {
			activity.finish();
		}
	};

	/**
	 * Each level listener follows the same pattern: optional sound, pulse on its own button, clear
	 * the animation on the other four, then reload the rows. This one shows level index 0.
	 */
	public OnClickListener levelClickListener0 = new OnClickListener() {
		public void onClick(View v) {
			if (soundEnabled)
				MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
			levelButton0.startAnimation(pulseAnimation);
			levelButton1.setAnimation(null);
			levelButton2.setAnimation(null);
			levelButton3.setAnimation(null);
			levelButton4.setAnimation(null);
			showRanks(0);
		}
	};

	/**
	 * Same pattern as the listener above; it selects the second button and shows level index 1.
	 */
	public OnClickListener levelClickListener1 = new OnClickListener() {
		public void onClick(View v) {
			if (soundEnabled)
				MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
			levelButton0.setAnimation(null);
			levelButton1.startAnimation(pulseAnimation);
			levelButton2.setAnimation(null);
			levelButton3.setAnimation(null);
			levelButton4.setAnimation(null);
			showRanks(1);
		}
	};

	/**
	 * Same pattern; it selects the third button and shows level index 2.
	 */
	public OnClickListener levelClickListener2 = new OnClickListener() {
		public void onClick(View v) {
			if (soundEnabled)
				MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
			levelButton0.setAnimation(null);
			levelButton1.setAnimation(null);
			levelButton2.startAnimation(pulseAnimation);
			levelButton3.setAnimation(null);
			levelButton4.setAnimation(null);
			showRanks(2);
		}
	};

	/**
	 * Same pattern; it selects the fourth button and shows level index 3.
	 */
	public OnClickListener levelClickListener3 = new OnClickListener() {
		public void onClick(View v) {
			if (soundEnabled)
				MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
			levelButton0.setAnimation(null);
			levelButton1.setAnimation(null);
			levelButton2.setAnimation(null);
			levelButton3.startAnimation(pulseAnimation);
			levelButton4.setAnimation(null);
			showRanks(3);
		}
	};

	/**
	 * Same pattern; it selects the fifth button and shows level index 4.
	 */
	public OnClickListener levelClickListener4 = new OnClickListener() {
		public void onClick(View v) {
			if (soundEnabled)
				MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
			levelButton0.setAnimation(null);
			levelButton1.setAnimation(null);
			levelButton2.setAnimation(null);
			levelButton3.setAnimation(null);
			levelButton4.startAnimation(pulseAnimation);
			showRanks(4);
		}
	};

	/**
	 * Asks for confirmation before wiping scores; nothing is cleared until the user confirms in
	 * the dialog.
	 */
	public OnClickListener resetClickListener = new OnClickListener() {
		public void onClick(View v) {

			AlertDialog.Builder builder;
			if (soundEnabled)
				MainMenuView.sound.playSound(SoundPlayer.SOUND_NONE);
			builder = new AlertDialog.Builder(activity);
			builder.setTitle(getResources().getString(StringIds.resetTitle));
			builder.setIcon(DrawableIds.resetIcon);
			builder.setMessage("Do you want to reset Score ?");
			// The positive slot carries "Cancel" and does nothing, which simply closes the dialog;
			// the destructive "OK" sits in the negative slot.
			builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				}
			});
			builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					SharedPreferences prefsMaster;
					SharedPreferences.Editor editorMaster;

					// Each of the five level preference files is emptied and committed
					// synchronously, so the rank data reloaded below already sees the cleared
					// files.
					prefsMaster = getContext().getSharedPreferences(GameConfig.level1PrefsName, Context.MODE_PRIVATE);
					if (prefsMaster != null) {
						editorMaster = prefsMaster.edit();
						editorMaster.clear();
						editorMaster.commit();
					}

					prefsMaster = getContext().getSharedPreferences(GameConfig.level2PrefsName, Context.MODE_PRIVATE);
					if (prefsMaster != null) {
						editorMaster = prefsMaster.edit();
						editorMaster.clear();
						editorMaster.commit();
					}

					prefsMaster = getContext().getSharedPreferences(GameConfig.level3PrefsName, Context.MODE_PRIVATE);
					if (prefsMaster != null) {
						editorMaster = prefsMaster.edit();
						editorMaster.clear();
						editorMaster.commit();
					}

					prefsMaster = getContext().getSharedPreferences(GameConfig.level4PrefsName, Context.MODE_PRIVATE);
					if (prefsMaster != null) {
						editorMaster = prefsMaster.edit();
						editorMaster.clear();
						editorMaster.commit();
					}

					prefsMaster = getContext().getSharedPreferences(GameConfig.level5PrefsName, Context.MODE_PRIVATE);
					if (prefsMaster != null) {
						editorMaster = prefsMaster.edit();
						editorMaster.clear();
						editorMaster.commit();
					}

					Toast toast = Toast.makeText(getContext(), "Cleared all score !", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
					// Each call reloads one level's ranks into the same ten rows in turn, so after
					// the last call the rows show level index 4.
					showRanks(0);
					showRanks(1);
					showRanks(2);
					showRanks(3);
					showRanks(4);

				}
			});
			builder.show();
		}
	};

	/**
	 * Splits a count of seconds into hours, minutes and seconds; hours appear only when nonzero.
	 * For example, 3725 gives h=1, then 125 remains, giving m=2 and s=5, so "1h 02m 05s"; 95 gives
	 * "1m 35s".
	 */
	@SuppressLint("DefaultLocale")
	public String formatTime(int score) {

		int h;
		int m;
		int s;
		String timeString;

		h = score / 3600;
		score %= 3600;
		m = score / 60;
		s = score % 60;

		if (h > 0) {
			timeString = String.format("%dh %02dm %02ds", h, m, s);
		} else {
			timeString = String.format("%dm %02ds", m, s);
		}

		return timeString;

	}

	/**
	 * The base size of 80 design units is scaled like every other measure; this must run after
	 * getScale and before the rank rows are created.
	 */
	public void updateTextSize() {

		textSize = (int) (80 * scale);
	}

	/**
	 * Reads the "SOUND" flag and defaults to true when it is absent; it uses activity, so it must
	 * run after that field is assigned.
	 */
	public void getOption() {

		SharedPreferences sharedPreferences;

		sharedPreferences = activity.getSharedPreferences(GameConfig.optionPrefsName, Context.MODE_PRIVATE);
		soundEnabled = sharedPreferences.getBoolean("SOUND", true);

	}

	/**
	 * Treats the screen as portrait whatever its current orientation, then picks the smaller of
	 * the width and height ratios so the whole design fits both ways. For example, ratios of 0.5
	 * for width and 0.6 for height give scale 0.5 with widthLimited set.
	 */
	@SuppressWarnings("deprecation")
	public void getScale() {

		int width;
		int height;

		DisplayMetrics outMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(outMetrics);

		width = outMetrics.widthPixels;
		height = outMetrics.heightPixels;

		if (width < height) {
			shortSide = width;
			longSide = height;
		} else {
			shortSide = height;
			longSide = width;
		}

		viewWidth = shortSide;
		// The navigation bar height is added to the long side so that the scale is computed over
		// the full height including the bar.
		viewHeight = longSide + getSoftMenuHeight();

		double scale1 = ((double) viewWidth) / GameConfig.designWidth;
		double scale2 = ((double) viewHeight) / GameConfig.designHeight;

		if (scale1 <= scale2) {
			scale = scale1;
			widthLimited = true;
		} else
			scale = scale2;
	}

	/**
	 * Each offset is half of the space left over after scaling. For example, viewWidth 1080 with a
	 * scaled design width of 1000 gives offsetX = 40.
	 */
	public void getScreen() {

		int scaledHeight;

		scaledHeight = (int) (GameConfig.designHeight * scale);

		offsetX = (viewWidth - (int) (GameConfig.designWidth * scale)) / 2;
		offsetY = (viewHeight - scaledHeight) / 2;
	}

	/**
	 * Depends on the layouts and scale from setScreen, and on activity and soundEnabled being set;
	 * the constructor calls it last for that reason.
	 */
	public void setInit(Context context) {
		setBackgroundColor(Color.BLACK);
		outerLayout.setBackgroundResource(DrawableIds.rankBackground);

		innerLayout.setBackgroundColor(Color.TRANSPARENT);

		updateTextSize();

		// The pulse repeats forever and reverses direction each cycle, so a selected button keeps
		// pulsing until its animation is cleared.
		pulseAnimation = AnimationUtils.loadAnimation(context, AttrIds.PULSE_ANIM);
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.REVERSE);

		StateButton button;

		button = new StateButton(context);
		button.setBackgrounds(DrawableIds.resetNormal, DrawableIds.resetPressed);
		button.setOnClickListener(resetClickListener);
		// AbsoluteLayout.LayoutParams takes width, height, x and y; here that is a 280-unit square
		// button at (1100, 1700), with close placed directly below it at y 2060.
		innerLayout.addView(button, new AbsoluteLayout.LayoutParams((int) (280 * scale), (int) (280 * scale), (int) (1100 * scale), (int) (1700 * scale)));

		button = new StateButton(context);
		button.setBackgrounds(DrawableIds.closeNormal, DrawableIds.closePressed);
		button.setOnClickListener(closeClickListener);
		innerLayout.addView(button, new AbsoluteLayout.LayoutParams((int) (280 * scale), (int) (280 * scale), (int) (1100 * scale), (int) (2060 * scale)));

		// The level buttons use the same drawable for both normal and pressed states, so the pulse
		// alone marks the selection. Four sit in a row at x 60, 390, 720 and 1050, and the fifth
		// sits below the fourth at y 630.
		levelButton0 = new StateButton(context);
		levelButton0.setBackgrounds(DrawableIds.levelIcon0, DrawableIds.levelIcon0);
		levelButton0.setOnClickListener(levelClickListener0);
		innerLayout.addView(levelButton0, new AbsoluteLayout.LayoutParams((int) (360 * scale), (int) (300 * scale), (int) (60 * scale),
				(int) (330 * scale)));

		levelButton1 = new StateButton(context);
		levelButton1.setBackgrounds(DrawableIds.levelIcon1, DrawableIds.levelIcon1);
		levelButton1.setOnClickListener(levelClickListener1);
		innerLayout.addView(levelButton1, new AbsoluteLayout.LayoutParams((int) (360 * scale), (int) (300 * scale), (int) (390 * scale),
				(int) (330 * scale)));

		levelButton2 = new StateButton(context);
		levelButton2.setBackgrounds(DrawableIds.levelIcon2, DrawableIds.levelIcon2);
		levelButton2.setOnClickListener(levelClickListener2);
		innerLayout.addView(levelButton2, new AbsoluteLayout.LayoutParams((int) (360 * scale), (int) (300 * scale), (int) (720 * scale),
				(int) (330 * scale)));

		levelButton3 = new StateButton(context);
		levelButton3.setBackgrounds(DrawableIds.levelIcon3, DrawableIds.levelIcon3);
		levelButton3.setOnClickListener(levelClickListener3);
		innerLayout.addView(levelButton3, new AbsoluteLayout.LayoutParams((int) (360 * scale), (int) (300 * scale), (int) (1050 * scale),
				(int) (330 * scale)));

		levelButton4 = new StateButton(context);
		levelButton4.setBackgrounds(DrawableIds.levelIcon4, DrawableIds.levelIcon4);
		levelButton4.setOnClickListener(levelClickListener4);
		innerLayout.addView(levelButton4, new AbsoluteLayout.LayoutParams((int) (360 * scale), (int) (300 * scale), (int) (1050 * scale),
				(int) (630 * scale)));

		ScrollView scrollView;

		scrollView = new ScrollView(context);
		// The scroll view is 900 by 1500 design units. The rows inside it are 120 units tall and
		// placed every 150 units, so the tenth row ends at 1470 and the list fits within the
		// visible height.
		innerLayout.addView(scrollView, new AbsoluteLayout.LayoutParams((int) (900 * scale), (int) (1500 * scale), (int) (210 * scale), (int) (810 * scale)));

		AbsoluteLayout ranks;

		ranks = new AbsoluteLayout(context);
		scrollView.addView(ranks);

		rankText1 = new TextView(context);
		rankText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText1.setTextColor(Color.BLACK);
		ranks.addView(rankText1, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, 0));

		rankText2 = new TextView(context);
		rankText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText2.setTextColor(Color.BLACK);
		ranks.addView(rankText2, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (150 * scale)));

		rankText3 = new TextView(context);
		rankText3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText3.setTextColor(Color.BLACK);
		ranks.addView(rankText3, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (300 * scale)));

		rankText4 = new TextView(context);
		rankText4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText4.setTextColor(Color.BLACK);
		ranks.addView(rankText4, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (450 * scale)));

		rankText5 = new TextView(context);
		rankText5.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText5.setTextColor(Color.BLACK);
		ranks.addView(rankText5, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (600 * scale)));

		rankText6 = new TextView(context);
		rankText6.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText6.setTextColor(Color.BLACK);
		ranks.addView(rankText6, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (750 * scale)));

		rankText7 = new TextView(context);
		rankText7.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText7.setTextColor(Color.BLACK);
		ranks.addView(rankText7, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (900 * scale)));

		rankText8 = new TextView(context);
		rankText8.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText8.setTextColor(Color.BLACK);
		ranks.addView(rankText8, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (1050 * scale)));

		rankText9 = new TextView(context);
		rankText9.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText9.setTextColor(Color.BLACK);
		ranks.addView(rankText9, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (1200 * scale)));

		rankText10 = new TextView(context);
		rankText10.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rankText10.setTextColor(Color.BLACK);
		ranks.addView(rankText10, new AbsoluteLayout.LayoutParams((int) (750 * scale), (int) (120 * scale), 0, (int) (1350 * scale)));

		// Fills the rows for the level the activity was started with. That value is compared with
		// the five GameConfig level codes, and if it matches none of them no button pulses.
		showRanks(activity.level);

		if (activity.level == GameConfig.levelOneCode) {
			levelButton0.startAnimation(pulseAnimation);
		}

		if (activity.level == GameConfig.levelTwoCode) {
			levelButton1.startAnimation(pulseAnimation);
		}

		if (activity.level == GameConfig.levelThreeCode) {
			levelButton2.startAnimation(pulseAnimation);
		}

		if (activity.level == GameConfig.levelFourCode) {
			levelButton3.startAnimation(pulseAnimation);
		}

		if (activity.level == GameConfig.levelFiveCode) {
			levelButton4.startAnimation(pulseAnimation);
		}

	}

	/**
	 * Computes the scale and offsets, then nests two design-sized layouts: the outer one is placed
	 * at the centring offsets, and the inner one is shifted down by an 80-unit margin inside it.
	 */
	public void setScreen(Context context) {

		AbsoluteLayout.LayoutParams params;
		int marginPixel;

		getScale();

		getScreen();

		marginPixel = (int) (80 * scale);

		outerLayout = new AbsoluteLayout(context);
		params = new AbsoluteLayout.LayoutParams((int) (GameConfig.designWidth * scale), (int) (GameConfig.designHeight * scale), offsetX, offsetY);
		this.addView(outerLayout, params);

		innerLayout = new AbsoluteLayout(context);
		params = new AbsoluteLayout.LayoutParams((int) (GameConfig.designWidth * scale), (int) (GameConfig.designHeight * scale), 0, marginPixel);

		outerLayout.addView(innerLayout, params);

	}

	/**
	 * The order matters: setScreen uses only the context, while getOption and setInit read
	 * activity, so activity is assigned between them.
	 */
	public RankView(Context context) {
		super(context);

		this.setGravity(Gravity.CENTER);

		setScreen(context);

		// The context must be a ZRankActivity, otherwise this cast throws ClassCastException.
		this.activity = (ZRankActivity) context;

		getOption();

		setInit(context);
	}

}
