/*
 * Builds the main menu screen, scaled from a fixed design size to the current display. The
 * constructor first calls setScreen, which runs getScale and getScreen to find the scale factor
 * and centering margins, then creates rootLayout with contentLayout nested inside it. After that,
 * setInit fills contentLayout with the version label, animated logo and play, exit and web
 * buttons, each placed at design coordinates multiplied by scale. The click listeners play a sound
 * when soundOn is set, then start another activity or call exitApp on the owning activity.
 * setScreen must run before setInit, because setInit uses the layouts and the scale it produces.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sudoku.SoundPlayer;
import app.sudoku.StateButton;

import com.weltedor.sudokuxd.ZLevelActivity;
import com.weltedor.sudokuxd.ZSudokuActivity;
import com.weltedor.web.WebG_EActivity;
import com.weltedor.web.WebG_KActivity;
import com.weltedor.web.WebSActivity;

import java.util.Locale;

public class MainMenuView extends LinearLayout {
    public ZSudokuActivity activity;
 
 	int screenWidth;
 	int screenHeight;
 	int minSide;
 	int maxSide;
 	/**
 	 * Ratio of screen size to design size; it stays 1.0 until getScale runs.
 	 */
 	double scale=1.0;
 	int headerHeight;
 	int marginX;
 	int marginY;
 	/**
 	 * Set to true only when the width ratio is less than or equal to the height ratio.
 	 */
 	boolean fitHeight=false;
    
 	public static SoundPlayer sound = null;
	public static Vibrator vibrator = null;
	
 	boolean debugFlag = false;
    
    AbsoluteLayout rootLayout, contentLayout;

	
	boolean soundOn = true;
    boolean vibrationOn = true;
 
    public StateButton playButton,exitButton,webButton;

    public MainMenuView(Context context) {
        super(context);
        this.setGravity(Gravity.CENTER);
        
		// rootLayout and contentLayout are created here, so setInit would throw
		// NullPointerException if this call came after it.
		setScreen(context);
		
		// The context must be a ZSudokuActivity, otherwise this cast throws ClassCastException;
		// setScreen above does not use activity, so the later assignment is harmless.
		this.activity = (ZSudokuActivity) context;
		// These fields are static, so building another MainMenuView replaces the player and
		// vibrator for every instance.
		sound = new SoundPlayer(context);
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		setInit(context);

    }
        
    
	ImageView logoImage;    
    TextView versionText;
    
    public View.OnClickListener versionListener = new View.OnClickListener() {		
		public void onClick(View v) {
			if (soundOn)sound.playSound(SoundPlayer.SOUND_WIN);
			
			String ver = "Version : ";
			try {
				// If the package lookup throws, the message stays "Version : " with no version
				// name after it.
				ver = "Version : "+ activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
			new AlertDialog.Builder(activity)
			.setTitle(getResources().getString(StringIds.APP_NAME))
			.setIcon(DrawableIds.APP_ICON)
			.setMessage(ver)
			.setNeutralButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		}
	};
    
    /**
     * Text size in pixels at design scale; applyScale multiplies it by scale once from setInit, so
     * 70 at scale 0.5 becomes 35.
     */
    public int textSize=70;

    
    boolean stubFlag = false;
    
    public View.OnClickListener playListener = new View.OnClickListener() {		
		public void onClick(View v) {
			if (soundOn)sound.playSound(SoundPlayer.SOUND_WIN);

			
			Intent intent = new Intent(activity.getApplicationContext(),ZLevelActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.LEVEL_EXIT_ANIM);

		}
	};

	public View.OnClickListener exitListener = new View.OnClickListener() {		
		public void onClick(View v) {
			activity.exitApp();
		}
	};

	public View.OnClickListener webListener = new View.OnClickListener() {		
		public void onClick(View v) {
			if (soundOn)sound.playSound(SoundPlayer.SOUND_WIN);
			
			Intent intent;
			// Outside debug mode WebSActivity is always opened; in debug mode the device language
			// picks the activity.
			if(!GameConfig.debugMode){
				intent = new Intent(getContext(), WebSActivity.class);
			}else{
				Locale locale = MainMenuView.this.getResources().getConfiguration().locale;
				String language = locale.getLanguage();
				
				// Only the language code "ko" opens WebG_KActivity; every other language opens
				// WebG_EActivity.
				if( language.equals("ko") ){
					intent = new Intent(MainMenuView.this.getContext(), WebG_KActivity.class);
				}else{
					intent = new Intent(MainMenuView.this.getContext(), WebG_EActivity.class);
				}

			}
			activity.startActivity(intent);
			activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.webExitAnim);
	
		}
	}; 
	

	
	
	private int getSoftMenuHeight(){
	    Resources resources = this.getResources();
	    // Looks up the platform dimension by name; getIdentifier returns 0 when it is absent, so
	    // the method returns 0.
	    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        return resources.getDimensionPixelSize(resourceId);
	    }
	    return 0;
		
	}
	
	public void applyScale(){

        // The cast truncates toward zero, e.g. 70 × 0.45 = 31.5 gives 31.
        textSize = (int) (textSize * scale);

		
	}

	public void getOption(){
		SharedPreferences prefs = activity.getSharedPreferences(GameConfig.optionPrefsName, Context.MODE_PRIVATE);
		// A missing key reads as true, so sound and vibration default to on.
		soundOn = prefs.getBoolean("SOUND",true);
		vibrationOn = prefs.getBoolean("VIBRATION",true);
	}
	
	public void getScale(){

        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metric);


	    screenWidth = metric.widthPixels;
	    screenHeight = metric.heightPixels;
	    
	    
    	// The shorter side becomes the width, so the layout is computed for portrait whatever the
    	// current rotation.
    	if (screenWidth < screenHeight){
    		minSide = screenWidth;
    		maxSide = screenHeight;
    	}
    	else{
    		minSide = screenHeight;
    		maxSide = screenWidth;
    	}
    			
	    // portrait size, with the navigation bar height added back
	    screenWidth = minSide;
	    // For example, 1080×1920 metrics with a 126‑pixel bar give 1080×2046.
	    screenHeight = maxSide + getSoftMenuHeight();
	    
    	// the smaller ratio fits the design size onto the screen
		double rx=((double)(screenWidth))/GameConfig.designWidth;
		double ry=((double)(screenHeight))/GameConfig.designHeight;
    	// The smaller ratio keeps the whole design on screen, e.g. rx 0.5 and ry 0.6 give scale
    	// 0.5 with spare vertical room.
    	if(rx<=ry){
    		scale = rx;
    		fitHeight = true;
    	}
    	else{
    		scale = ry;
    	}

	    
	    
	}
	

	public void getScreen(){

        // Splits the leftover space evenly on both sides; on the axis that set scale, the margin
        // is near 0.
        marginX = (screenWidth-((int) (GameConfig.designWidth * scale)))/2;
        marginY = (screenHeight-(int) (GameConfig.designHeight * scale))/2;
		
	}
		

    public void setInit(Context context) {
    	
        this.setBackgroundColor(Color.BLACK);
        // rootLayout carries the background image, while contentLayout stays transparent so that
        // image shows through.
        rootLayout.setBackgroundResource(DrawableIds.ROOT_BACKGROUND);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        
        applyScale();
        // "1.0" is shown when the package lookup fails.
        String ver="1.0";
		try {
			ver =  context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
	       versionText = new TextView(context);
           versionText.setTextColor(Color.BLACK);
           versionText.setGravity(Gravity.LEFT);
           versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
           versionText.setText("Ver "+ver);
           versionText.setOnClickListener(versionListener);
           // The parameters are width, height, x and y, all in design units times scale; at scale
           // 0.5 this label sits at x 30 and y 650.
           contentLayout.addView( versionText, 
				new AbsoluteLayout.LayoutParams(
						((int) (300 * scale)), ((int) (90 * scale)), 
						((int) (60 * scale)), 
						((int) (1300 * scale)) ) 
			);
           
           
           logoImage = new ImageView(context);
           logoImage
           .setBackgroundResource(DrawableIds.LOGO);
           contentLayout.addView(logoImage,
					new AbsoluteLayout.LayoutParams(
							((int) (1116 * scale)), ((int) (438 * scale)), 
							((int) (210 * scale)), ((int) (240 * scale))
					)
				);
			
			
			final Animation a = AnimationUtils.loadAnimation(getContext(), AttrIds.LOGO_ANIMATION);
			// Keeps the logo at the final frame of the animation instead of snapping back.
			a.setFillAfter(true);
			logoImage.startAnimation(a);
           
   			// StateButton gets one background for the normal state and another for the pressed
   			// state.
   			playButton = new StateButton(context);
			playButton.setBackgrounds(
					DrawableIds.PLAY_NORMAL, DrawableIds.PLAY_PRESSED
					);
			playButton.setOnClickListener(playListener);
			contentLayout.addView( playButton, 
					new AbsoluteLayout.LayoutParams(
							((int) (660 * scale)), ((int) (240 * scale)), 
							((int) (390 * scale)), 
							((int) (1500 * scale)) 
					) 
				);
	
			exitButton = new StateButton(context);
			exitButton.setBackgrounds(
					DrawableIds.EXIT_NORMAL, DrawableIds.EXIT_PRESSED
				);
			exitButton.setOnClickListener(exitListener);		
			// The exit and web buttons share the row at design y 2050 and the same 280‑unit size,
			// differing only in x.
			contentLayout.addView( exitButton, 
					new AbsoluteLayout.LayoutParams(
							((int) (280 * scale)), ((int) (280 * scale)), 
							((int) (50 * scale)), 
							((int) (2050 * scale)) 
					) 
				);
   			
	
			webButton = new StateButton(context);
			webButton.setBackgrounds(
					DrawableIds.WEB_NORMAL, DrawableIds.WEB_PRESSED
				);
			webButton.setOnClickListener(webListener);		
			contentLayout.addView( webButton, 
					new AbsoluteLayout.LayoutParams(
							((int) (280 * scale)), ((int) (280 * scale)), 
							((int) (1100 * scale)), 
							((int) (2050 * scale))
					) 
				);

   			
    }

    public void setScreen(Context context){
   		
	    getScale();
 		getScreen();
		
	
		// Offset of contentLayout below the top of rootLayout, 80 design units scaled.
		headerHeight = (int) (scale * 80);
		
        rootLayout = new AbsoluteLayout(context);

        AbsoluteLayout.LayoutParams pp = new AbsoluteLayout.LayoutParams(
				((int) (GameConfig.designWidth * scale)), 
				((int) (GameConfig.designHeight * scale)),
				marginX, 
				marginY
		);
        
        // Sized to the scaled design and offset by the margins, so it sits centered on the screen.
        addView(rootLayout, pp);
        
        contentLayout = new AbsoluteLayout(context);

        pp = new AbsoluteLayout.LayoutParams(
				((int) (GameConfig.designWidth * scale)), 
				((int) (GameConfig.designHeight * scale)),
				0, 
				headerHeight
		);
        
        rootLayout.addView(contentLayout, pp);

        // contentLayout has already taken the offset, so clearing the field does not move it.
        headerHeight = 0;

    }
}
