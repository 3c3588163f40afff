/*
 * Runs one Sudoku game screen. It scales a fixed design layout to the display and places 81 tiles,
 * a 3 x 3 digit pad, and erase, undo, level and menu controls at absolute coordinates. A game
 * moves through gameState 0 (being generated and filled), 1 (playing) and 3 (won, and the initial
 * value). A new game passes from newGame to GameStartHandler to startGame to FillHandler, with
 * each step posted through the message queue, and only the end of the fill animation sets state 1
 * and resumes the timer. Input goes through setTileNum, which writes the selected tile, records it
 * in userMoves for undo and refreshes the per-digit marks that checkWin uses as a quick test
 * before the full group check. getFile writes the board as text, loadPuzzle reads it back, and
 * resumeGame uses that text when the activity's level is 10.
 */
package com.weltedor.sudokuxd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.StringTokenizer;

import app.home.AttrIds;
import app.home.DrawableIds;
import app.home.GameConfig;
import app.home.MainMenuView;
import app.home.StringIds;

import app.sudoku.BitmapLoader;
import app.sudoku.GameTimer;
import app.sudoku.PuzzleGenerator;
import app.sudoku.SoundPlayer;
import app.sudoku.StateButton;
import app.sudoku.TileView;

/**
 * Must be built from a ZGameActivity context, because the constructor casts the context to it.
 * Every position and size below is a design value multiplied by scale and placed in an
 * AbsoluteLayout.
 */
public class SudokuView extends LinearLayout
{    
	/**
	 * Image that fills the banner area until adListener reports a loaded ad. setInit sizes and
	 * places it.
	 */
	public ImageView adPlaceholder;
    public ZGameActivity activity;    
    public Context   context;              
    /**
     * outerLayout is the container centred by offsetX and offsetY. gridLayout sits inside it,
     * shifted down by topOffset, and every tile, button and overlay is a child of gridLayout.
     */
    AbsoluteLayout outerLayout; 
    AbsoluteLayout gridLayout;
    /**
     * Marker that setChoiceTile moves next to the selected tile. It is hidden whenever a number is
     * entered or the game restarts.
     */
    ImageView choiceHighlight;  
    ImageView winImage;    
    Animation winAnimation;     
    Animation highlightPulse;
    ImageView newGameImage;     
    ImageView noUndoMark;    
    /**
     * Each mark covers the same rectangle as the digit button with the same number.
     * updateDigitMarks shows a mark when its digit appears exactly nine times on the board.
     */
    ImageView digitMark1;
    ImageView digitMark2;
    ImageView digitMark3;
    ImageView digitMark4;
    ImageView digitMark5;
    ImageView digitMark6;
    ImageView digitMark7;
    ImageView digitMark8;
    ImageView digitMark9;
    StateButton menuButton;    
    StateButton digitButton1;
    StateButton digitButton2;
    StateButton digitButton3;
    StateButton digitButton4;
    StateButton digitButton5;
    StateButton digitButton6;
    StateButton digitButton7;
    StateButton digitButton8;
    StateButton digitButton9;
    StateButton eraseButton;
    StateButton undoButton;
    StateButton levelButton;         
    /**
     * Pixel sizes that do not depend on orientation. screenWidth is the short display side and
     * screenHeight is the long side plus the navigation bar height.
     */
    int screenWidth;
    int screenHeight;
    int topOffset;
    int shortSide;
    int longSide;
    /**
     * Offsets that centre the scaled design on the screen, set by getScreen.
     */
    int offsetX;
    int offsetY;
    /**
     * Factor from design units to pixels. getScale must set it before any view is created, because
     * every size and coordinate here multiplies by it.
     */
    double scale = 1.0;
    boolean fullWidthAd = false;
    /**
     * True when the width limits the scale. The containers then take the exact screen width
     * instead of the truncated design width.
     */
    boolean fitWidth = false;
    boolean inited = false;  
    /**
     * 0 while a puzzle is generated and filled, 1 while playing, 3 after a win. Starting at 3
     * makes the digit pad ignore input until the first fill animation ends.
     */
    public int gameState = 3;    
	public boolean soundEnabled = true;
	public boolean vibrationEnabled = true;
    public int  fontStyle = 0;
    boolean[] digitUsed = new boolean[9];
    /**
     * Level code of the board on screen. getFile writes it into the save text, and it is copied
     * from activity.level when a game is generated or loaded.
     */
    public int level = GameConfig.levelThreeCode;
	/**
	 * Snapshot of all 81 tile numbers, taken by FillHandler once the givens are in place.
	 */
	int[] savedNumbers = new int[81];
	/**
	 * Solved grid in tile order (index = row * 9 + column). FillHandler copies the given cells
	 * from here.
	 */
	int[] solution = new int[81];    
    /**
     * Base tile measure: 70 design units at the current scale, recomputed by updateTileSize.
     */
    public  int tileBaseSize = 70;
	public GameTimer gameTimer;
	PuzzleGenerator puzzleGenerator;
	/**
	 * Difficulty value the generator reported for the last puzzle it built.
	 */
	int puzzleLevel;
	LinearLayout adContainer;
	// Banner Ads
	public AdView adView = null;	
    
    /**
     * Only onAdLoaded acts. It hides the placeholder with INVISIBLE, so the placeholder keeps its
     * layout slot under the loaded banner.
     */
    AdListener adListener = new AdListener() {
		public void onAdClosed() {
		}

		public void onAdLoaded() {
			adPlaceholder.setVisibility(View.INVISIBLE);
			
		}

		public void onAdOpened() {
		}
	};
	
	/**
	 * Looks up the platform dimension navigation_bar_height by name. getIdentifier returns 0 when
	 * no such resource exists, and the height then stays 0. The value is the configured bar size,
	 * whether or not a bar is shown.
	 */
	private int getSoftMenuHeight() {
	       int height = 0;
	       final Resources resources = getResources();
	       final int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
	       if (id > 0) height = resources.getDimensionPixelSize(id);
	       return height; 	      
	}
	
	/**
	 * Writes the board as records ending in ';'. Each non-empty tile gives 'index/number/fixed',
	 * then '81/time/0' holds the timer, then a level name follows. For example, a given 5 in tile
	 * 0 and a player's 3 in tile 12, with timer 754 on medium, give
	 * '0/5/1;12/3/0;81/754/0;/MEDIUM;'. loadPuzzle reads this same layout back.
	 */
	public String getFile() 
	{
		String file = "";
		  
		// Empty tiles (number 0) are left out, so loadPuzzle must reset every tile before it
		// applies the records.
		for(int i = 0; i < 81; i++) {
			if (tiles[i].number > 0) {
				file = file + i + "/"; 
				file = file + tiles[i].number; 
			
				if (tiles[i].fixed == true) {
				   file = file + "/1;"; 
				}			
				else {
				   file = file + "/0;";
				}		
			}
		} 
		  
		// Index 81 is one past the last tile, which is how loadPuzzle tells the timer record apart
		// from tile records.
		file = file + "81/"; 
		file = file + gameTimer.getTime(); 
		file = file + "/0;"; 

		// The level name forms its own record. Split on '/', it yields a single non-numeric token,
		// so loadPuzzle's numeric parse skips it and a substring search finds the level instead. A
		// level code outside the five adds no name.
		if (level == GameConfig.levelOneCode) {
			file = file + "/NOVICE;";
		} 	
		  
		if (level == GameConfig.levelTwoCode) {
			file = file + "/EASY;";
		} 	
		  
		if (level == GameConfig.levelThreeCode) {
			file = file + "/MEDIUM;";
		} 	

		if (level == GameConfig.levelFourCode) {
			file = file + "/HARD;";
		} 	
		  
		if (level == GameConfig.levelFiveCode) {
			file = file + "/EXPERT;";
		}
		  
		return file;
	}
	  
	/**
	 * Loads the option preferences. Missing keys default to sound on, vibration on and font 0.
	 */
	public void getOption()
	{	  
		SharedPreferences settings = getContext().getSharedPreferences(GameConfig.optionPrefsName, Context.MODE_PRIVATE);
		soundEnabled = settings.getBoolean("SOUND", true);
		vibrationEnabled = settings.getBoolean("VIBRATION", true);
		fontStyle = settings.getInt("FONT", 0);
	}

	/**
	 * Sets scale to the smaller of the width and height ratios between screen and design, so the
	 * whole design fits. The short side always counts as width, so a landscape start produces
	 * portrait figures. Suppose a 1080 x 2280 screen with no navigation bar and a design of 1440 x
	 * 2560. Then scaleWidth is 0.75 and scaleHeight is about 0.89, so scale becomes 0.75 and
	 * fitWidth becomes true.
	 */
	public void getScale() 
	{
		Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	    DisplayMetrics metrics = new DisplayMetrics();
		int displayWidth = 0;
		int displayHeight = 0;
		
	    display.getMetrics(metrics);
	    
	    displayWidth = metrics.widthPixels;
		displayHeight = metrics.heightPixels;
				
		if (displayWidth < displayHeight) {
		    shortSide = displayWidth;
		    longSide = displayHeight;
		}
		else {
			shortSide = displayHeight;
			longSide = displayWidth;
		}
		
		screenWidth = shortSide;
		// getMetrics can report a height that leaves out the navigation bar. Adding the bar height
		// back scales the layout against the full long side.
		screenHeight = longSide + getSoftMenuHeight();
		
		double scaleWidth = (double)screenWidth / GameConfig.designWidth;
		double scaleHeight = (double)screenHeight / GameConfig.designHeight;
				
		// A tie goes to the width branch. The height branch leaves fitWidth and fullWidthAd at
		// their current values.
		if (scaleWidth <= scaleHeight) {
		    scale = scaleWidth;	
		    fitWidth = true;
		    fullWidthAd = false;   
		}
		else {
		    scale = scaleHeight;
		}		
	}
	
	/**
	 * Centres the scaled design by taking half the leftover pixels on each axis; integer division
	 * truncates. With screenWidth 1080 and a scaled width of 1080, offsetX is 0. A scaled height
	 * of 1920 on a 2280-pixel height gives offsetY 180.
	 */
	public void getScreen() 
	{
		int scaledWidth = (int)(GameConfig.designWidth * scale);
		int scaledHeight = (int)(GameConfig.designHeight * scale);		
				
		offsetX = (screenWidth - scaledWidth) / 2;
		offsetY = (screenHeight - scaledHeight) / 2;			
	}
	
	/**
	 * Creates the fixed controls on gridLayout: the ad placeholder, timer, menu button, the digit
	 * pad with a mark on each key, and the erase, undo and level buttons. It needs scale and both
	 * containers from setScreen. It reads level to choose the menu image, so level must already be
	 * set.
	 */
	public void setInit(Context context)
	{
		  int width = 0;
		  int height = 0;
		  
		  setBackgroundColor(Color.BLACK);
		  
		  outerLayout.setBackgroundResource(DrawableIds.BACKGROUND);
		  
		  gridLayout.setBackgroundColor(Color.TRANSPARENT);
		  
		  // Brings tileBaseSize in line with the current scale before the controls are added.
		  updateTileSize();
		  
		  adPlaceholder = new ImageView(getContext());
		  adPlaceholder.setBackgroundResource(DrawableIds.AD_PLACEHOLDER);
		  
		  // The placeholder spans the design width and covers design y 15 to 225. The banner
		  // container added later in the constructor starts at the same corner.
		  width = (int)(GameConfig.designWidth * scale);
	      height = (int)(210.0 * scale);	          
	      gridLayout.addView(adPlaceholder, new 
		  AbsoluteLayout.LayoutParams(width, height, 0, (int)(15.0*scale)));   
	      
		  // The timer uses the same scale and gets this view through setMain. It is reset before
		  // it is placed at design (102, 1716).
		  gameTimer = new GameTimer(context, scale);	
		  gameTimer.setMain(this);
		  gameTimer.reset();
		  
		  width = (int)(360.0 * scale);
		  height = (int)(90.0 * scale);
		  gridLayout.addView(gameTimer, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(102.0*scale), (int)(1716.0*scale)));

	      // The menu button opens the new game or restart dialog. Its image shows the current
	      // level, and the novice image is the fallback for an unknown code.
	      menuButton = new StateButton(context); 
	      menuButton.setOnClickListener(newGameClickListener); 
	      width = (int)(330.0 * scale);
	      height = (int)(240.0 * scale);
	   	  gridLayout.addView(menuButton, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(-15.0*scale), (int)(1893.0*scale))); 
	      
	      if (level == GameConfig.levelOneCode) {
	          menuButton.setBackgrounds(DrawableIds.NOVICE_MENU, DrawableIds.NOVICE_MENU);	    	     
	      }
	      else if (level == GameConfig.levelTwoCode) {
		      menuButton.setBackgrounds(DrawableIds.EASY_MENU, DrawableIds.EASY_MENU);	    	  
	      }
	      else if (level == GameConfig.levelThreeCode) {
		      menuButton.setBackgrounds(DrawableIds.MEDIUM_MENU, DrawableIds.MEDIUM_MENU);	    	  
	      }
	      else if (level == GameConfig.levelFourCode) {
		      menuButton.setBackgrounds(DrawableIds.HARD_MENU, DrawableIds.HARD_MENU);	    	  
	      }
	      else if (level == GameConfig.levelFiveCode) {
		      menuButton.setBackgrounds(DrawableIds.EXPERT_MENU, DrawableIds.EXPERT_MENU);	    	  
	      }
	      else {
		      menuButton.setBackgrounds(DrawableIds.NOVICE_MENU, DrawableIds.NOVICE_MENU);	    	  
	      }
	      
	      // Pad columns are at design x 627, 903 and 1179, and rows at y 1644, 1893 and 2154. Each
	      // key is 261 x 240, and digits 1 to 3 form the top row.
	      digitButton1 = new StateButton(context);
		  digitButton1.setBackgrounds(DrawableIds.DIGIT_1_BUTTON, 
				                      DrawableIds.DIGIT_1_BUTTON);
	      digitButton1.setOnClickListener(digitClick1);
	      // performClickOnDown is set for the pad, erase and undo buttons, but not for the menu
	      // and level buttons.
	      digitButton1.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton1, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(627.0*scale), (int)(1644.0*scale))); 
		  // Added right after its button with the same rectangle, so it is drawn over the button
		  // whenever updateDigitMarks makes it visible.
		  digitMark1 = new ImageView(context);		  
	      digitMark1.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark1, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(627.0*scale), (int)(1644.0*scale))); 
		  
	      digitButton2 = new StateButton(context); 
		  digitButton2.setBackgrounds(DrawableIds.DIGIT_2_BUTTON, 
				                      DrawableIds.DIGIT_2_BUTTON);
	      digitButton2.setOnClickListener(digitClick2);
	      digitButton2.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton2, new 
		  AbsoluteLayout.LayoutParams(width, height, 
	      (int)(903.0*scale), (int)(1644.0*scale))); 
		  digitMark2 = new ImageView(context); 
	      digitMark2.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark2, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(903.0*scale), (int)(1644.0*scale))); 
		  
	      digitButton3 = new StateButton(context); 
		  digitButton3.setBackgrounds(DrawableIds.DIGIT_3_BUTTON, 
				                      DrawableIds.DIGIT_3_BUTTON);
	      digitButton3.setOnClickListener(digitClick3);
	      digitButton3.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton3, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(1179.0*scale), (int)(1644.0*scale))); 
		  digitMark3 = new ImageView(context); 
	      digitMark3.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark3, new 
		  AbsoluteLayout.LayoutParams(width, height, 
	      (int)(1179.0*scale), (int)(1644.0*scale))); 
		  
	      digitButton4 = new StateButton(context); 
		  digitButton4.setBackgrounds(DrawableIds.DIGIT_4_BUTTON, 
                                      DrawableIds.DIGIT_4_BUTTON);
	      digitButton4.setOnClickListener(digitClick4);
	      digitButton4.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton4, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(627.0*scale), (int)(1893.0*scale))); 
		  digitMark4 = new ImageView(context); 
	      digitMark4.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark4, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(627.0*scale), (int)(1893.0*scale))); 
		  
	      digitButton5 = new StateButton(context); 
		  digitButton5.setBackgrounds(DrawableIds.DIGIT_5_BUTTON, 
                                      DrawableIds.DIGIT_5_BUTTON);
	      digitButton5.setOnClickListener(digitClick5);
	      digitButton5.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton5, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(903.0*scale), (int)(1893.0*scale))); 
		  digitMark5 = new ImageView(context); 
	      digitMark5.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark5, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(903.0*scale), (int)(1893.0*scale))); 
		  
	      digitButton6 = new StateButton(context); 
		  digitButton6.setBackgrounds(DrawableIds.DIGIT_6_BUTTON, 
                                      DrawableIds.DIGIT_6_BUTTON);
	      digitButton6.setOnClickListener(digitClick6);
	      digitButton6.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton6, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(1179.0*scale), (int)(1893.0*scale))); 
		  digitMark6 = new ImageView(context); 
	      digitMark6.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark6, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(1179.0*scale), (int)(1893.0*scale))); 
		  
	      digitButton7 = new StateButton(context); 
		  digitButton7.setBackgrounds(DrawableIds.DIGIT_7_BUTTON, 
                                      DrawableIds.DIGIT_7_BUTTON);
	      digitButton7.setOnClickListener(digitClick7);
	      digitButton7.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton7, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(627.0*scale), (int)(2154.0*scale))); 
		  digitMark7 = new ImageView(context); 
	      digitMark7.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark7, new 
		  AbsoluteLayout.LayoutParams(width, height, 
	      (int)(627.0*scale), (int)(2154.0*scale)));  
		  
	      digitButton8 = new StateButton(context); 
		  digitButton8.setBackgrounds(DrawableIds.DIGIT_8_BUTTON, 
                                      DrawableIds.DIGIT_8_BUTTON);
	      digitButton8.setOnClickListener(digitClick8);
	      digitButton8.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton8, new 
		  AbsoluteLayout.LayoutParams(width, height, 
	      (int)(903.0*scale), (int)(2154.0*scale))); 
		  digitMark8 = new ImageView(context); 
	      digitMark8.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark8, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(903.0*scale), (int)(2154.0*scale))); 
		  
	      digitButton9 = new StateButton(context); 
		  digitButton9.setBackgrounds(DrawableIds.DIGIT_9_BUTTON, 
                                      DrawableIds.DIGIT_9_BUTTON);
	      digitButton9.setOnClickListener(digitClick9);
	      digitButton9.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(digitButton9, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(1179.0*scale), (int)(2154.0*scale))); 
		  digitMark9 = new ImageView(context); 
	      digitMark9.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(digitMark9, new 
	      AbsoluteLayout.LayoutParams(width, height, 
		  (int)(1179.0*scale), (int)(2154.0*scale)));  
		  
	      // Erase and undo share the column at design x 318, just left of the pad. Erase is at y
	      // 1899 and undo at y 2154.
	      eraseButton = new StateButton(context); 
		  eraseButton.setBackgrounds(DrawableIds.ERASE_BUTTON, 
                                     DrawableIds.ERASE_BUTTON);
	      eraseButton.setOnClickListener(eraseClickListener);
	      eraseButton.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(eraseButton, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(318.0*scale), (int)(1899.0*scale))); 
		  
	      undoButton = new StateButton(context); 
		  undoButton.setBackgrounds(DrawableIds.UNDO_BUTTON, 
                                    DrawableIds.UNDO_BUTTON);
	      undoButton.setOnClickListener(undoClickListener);
	      undoButton.performClickOnDown = true;
		  width = (int)(261.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(undoButton, new 
		  AbsoluteLayout.LayoutParams(width, height, 
		  (int)(318.0*scale), (int)(2154.0*scale))); 
		  // Uses the same image as the digit marks. updateDigitMarks shows it over the undo button
		  // when userMoves is empty.
		  noUndoMark = new ImageView(context); 
	      noUndoMark.setBackgroundResource(DrawableIds.DIGIT_MARK);
	      width = (int)(261.0 * scale);
	      height = (int)(240.0 * scale);
		  gridLayout.addView(noUndoMark, new 
	      AbsoluteLayout.LayoutParams(width, height, 
	      (int)(318.0*scale), (int)(2154.0*scale))); 
			  
		  // The level button sits at the bottom left and leads to openLevels.
		  levelButton = new StateButton(context); 
		  levelButton.setBackgrounds(DrawableIds.LEVEL_BUTTON, 
                                     DrawableIds.LEVEL_BUTTON);
		  levelButton.setOnClickListener(levelClickListener);
		  width = (int)(260.0 * scale);
		  height = (int)(240.0 * scale);
		  gridLayout.addView(levelButton, new 
	      AbsoluteLayout.LayoutParams(width, height, 
		  (int)(24.0*scale), (int)(2154.0*scale))); 
	}
	
	/**
	 * Must run before any other layout step. It fixes scale and the offsets, then builds the two
	 * containers that every other view is added to.
	 */
	public void setScreen(Context context)
	{	
		getScale();
		getScreen();	
        
        // With fitWidth set, the containers use the exact screen width. For example, if the design
        // width times scale came to 1079.9, truncation would give 1079 while screenWidth is 1080.
        int scaledWidth = fitWidth ? screenWidth : (int)(GameConfig.designWidth * scale);
                
        // Vertical shift of gridLayout inside outerLayout: 80 design units, which is 60 pixels at
        // scale 0.75.
        topOffset = (int)(80.0 * scale); 
        
        outerLayout = new AbsoluteLayout(context);
        AbsoluteLayout.LayoutParams lp1 = new 
        AbsoluteLayout.LayoutParams(scaledWidth, 
        (int)(GameConfig.designHeight * scale), offsetX, offsetY);	  
        // outerLayout is placed at the centring offsets computed by getScreen.
        SudokuView.this.addView(outerLayout, lp1);
        
        gridLayout = new AbsoluteLayout(context);
        AbsoluteLayout.LayoutParams lp2 = new 
        AbsoluteLayout.LayoutParams(scaledWidth, 
        (int)(GameConfig.designHeight * scale), 0, topOffset);	  
        outerLayout.addView(gridLayout, lp2);    
	}

	/**
	 * Creates the 81 tiles in row-major order (index = row * 9 + column) and places them on
	 * gridLayout. setChoiceTile later reads these AbsoluteLayout parameters back. The tiles are
	 * added before the controls and overlays, so any of those that overlap a tile are drawn over
	 * it.
	 */
	public void setTile(Context context)
	{	
		// Create tiles
		
		for(int j = 0; j < 81; j++) {
			// Each tile gets this view and the scale. Its index is what userMoves and undo store
			// to refer back to it.
			tiles[j] = new TileView(this, scale);
            tiles[j].index = j;
		}
		
		// Positions are computed in doubles and truncated per tile
		
		int tileSize = (int)(GameConfig.cellSize * scale);
		// originX is truncated after scaling. originY multiplies the truncated design value by
		// scale and stays fractional. Each final column and row position is truncated once more.
		double originX = (int)(GameConfig.gridLeft * scale);
		double originY = (int)(GameConfig.gridTop + 228.0) * scale;
		// Cells are 147 design units apart. A box spans 462 = 3 * 147 + 21, so a 21-unit gap
		// separates neighbouring boxes.
		double step = 147.0 * scale;
		double block = scale * 462.0;
		// Example at scale 0.75 with originX 100: step is 110.25 and block is 346.5, so col2 =
		// 210, col4 = 446 and col5 = 556.
		int col1 = (int)(originX + 0.0 * step);
		int col2 = (int)(originX + 1.0 * step);
		int col3 = (int)(originX + step * 2.0);
		int col4 = (int)((originX + block) + 0.0 * step);
		int col5 = (int)((originX + block) + 1.0 * step);
		int col6 = (int)((originX + block) + step * 2.0);
		int col7 = (int)(0.0 * step + (originX + block * 2.0));
		int col8 = (int)((originX + block * 2.0) + 1.0 * step);
		int col9 = (int)((originX + block * 2.0) + step * 2.0);
		int row1 = (int)originY;
		int row2 = (int)(originY + step);
		int row3 = (int)(originY + step * 2.0);
		// Rows use the same box gap: rows 4 to 6 shift by 21 units and rows 7 to 9 by 42, matching
		// the column spacing.
		double space = scale * 21.0;
		int row4 = (int)(originY + 3.0 * step + space);
		int row5 = (int)(originY + 4.0 * step + space);
		int row6 = (int)(originY + 5.0 * step + space);
        double space2 = scale * 42.0;
		int row7 = (int)(originY + 6.0 * step + space2);
		int row8 = (int)(originY + 7.0 * step + space2);
		int row9 = (int)(originY + 8.0 * step + space2);		
		
		int index = 0;		
		
		// Row 1
		
	    index = 0;
		// Tile r * 9 + c goes to column c + 1 and row r + 1. isSolved and startGame rely on this
		// index order.
		gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row1));	  
	    index = 1;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row1));	  
	    index = 2;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row1));	  
	    index = 3;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row1));	  
	    index = 4;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row1));	  
	    index = 5;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row1));	  
	    index = 6;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row1));	  
	    index = 7;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row1));	  
	    index = 8;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row1));	  
	
	    // Row 2

	    index = 9;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row2));	  
	    index = 10;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row2));	  
	    index = 11;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row2));	  
	    index = 12;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row2));	  
	    index = 13;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row2));	  
	    index = 14;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row2));	  
	    index = 15;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row2));	  
	    index = 16;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row2));	  
	    index = 17;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row2));	  
	
	    // Row 3

	    index = 18;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row3));	  
	    index = 19;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row3));	  
	    index = 20;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row3));	  
	    index = 21;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row3));	  
	    index = 22;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row3));	  
	    index = 23;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row3));	  
	    index = 24;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row3));	  
	    index = 25;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row3));	  
	    index = 26;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row3));	  
	
	    // Row 4

	    index = 27;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row4));	  
	    index = 28;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row4));	  
	    index = 29;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row4));	  
	    index = 30;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row4));	  
	    index = 31;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row4));	  
	    index = 32;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row4));	  
	    index = 33;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row4));	  
	    index = 34;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row4));	  
	    index = 35;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row4));	  
	
	    // Row 5

	    index = 36;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row5));	  
	    index = 37;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row5));	  
	    index = 38;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row5));	  
	    index = 39;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row5));	  
	    index = 40;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row5));	  
	    index = 41;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row5));	  
	    index = 42;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row5));	  
	    index = 43;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row5));	  
	    index = 44;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row5));	  

	    // Row 6

	    index = 45;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row6));	  
	    index = 46;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row6));	  
	    index = 47;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row6));	  
	    index = 48;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row6));	  
	    index = 49;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row6));	  
	    index = 50;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row6));	  
	    index = 51;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row6));	  
	    index = 52;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row6));	  
	    index = 53;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row6));	  

	    // Row 7

	    index = 54;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row7));	  
	    index = 55;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row7));	  
	    index = 56;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row7));	  
	    index = 57;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row7));	  
	    index = 58;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row7));	  
	    index = 59;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row7));	  
	    index = 60;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row7));	  
	    index = 61;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row7));	  
	    index = 62;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row7));	  
	
	    // Row 8

	    index = 63;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row8));	  
	    index = 64;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row8));	  
	    index = 65;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row8));	  
	    index = 66;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row8));	  
	    index = 67;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row8));	  
	    index = 68;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row8));	  
	    index = 69;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row8));	  
	    index = 70;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row8));	  
	    index = 71;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row8));	  
	
	    // Row 9

	    index = 72;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col1, row9));	  
	    index = 73;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col2, row9));	  
	    index = 74;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col3, row9));	  
	    index = 75;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col4, row9));	  
	    index = 76;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col5, row9));	  
	    index = 77;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col6, row9));	  
	    index = 78;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col7, row9));	  
	    index = 79;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col8, row9));	  
	    index = 80;
	    gridLayout.addView(tiles[index], new AbsoluteLayout.LayoutParams(tileSize, tileSize, col9, row9));	  
	}

	/**
	 * Writes number into the selected tile during play; 0 erases. Outside state 1 it only plays a
	 * click, and without a selected tile it does nothing. After setNum, recordMove moves the tile
	 * to the end of userMoves, and updateDigitMarks refreshes the marks and the undo cover.
	 * checkWin is not called here.
	 */
	public void setTileNum(int number)
	{
		if (gameState != 1) 
		{
		    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_CLICK);  
			return;
		}	
		
		if (choiceTile == null) 
		{		
			return;
		}		
		
		if (vibrationEnabled == true) {
			MainMenuView.vibrator.vibrate(10);
		}	
		
		if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);  
		
		// The highlight is hidden after each entry, but choiceTile keeps the tile selected.
		choiceHighlight.setAnimation(null);
		choiceHighlight.setVisibility(INVISIBLE);
		
		// Entered numbers start at frameIndex 0. Tiles filled by FillHandler or restored by
		// loadPuzzle use 100.
		choiceTile.frameIndex = 0;
		choiceTile.setNum(number);
		
		recordMove(choiceTile.index);
		
		updateDigitMarks();
	}
	
	/**
	 * Moves the choice focus and its highlight to the given tile; null clears the focus.
	 */
	
	public void setChoiceTile(TileView tile)
	{
		// The previous tile is always unflagged first, so at most one tile carries the choice
		// flag.
		if (choiceTile != null) {
			choiceTile.setChoice(false);
		}	

		if (tile != null) {
			tile.setChoice(true);

			// Relies on the tile holding AbsoluteLayout parameters, as setTile gives every tile.
			AbsoluteLayout.LayoutParams lp = 
					(AbsoluteLayout.LayoutParams)tile.getLayoutParams();

			// Place the highlight next to the tile
	
			int x = (int)(78.0 * scale);
			int y = (int)(27.0 * scale);
			int w = (int)(90.0 * scale);
			int h = (int)(90.0 * scale);

			// Places the highlight 78 units right of and 27 units above the tile's corner, 90
			// units square. At scale 0.75, a tile at (210, 300) gets a 67-pixel highlight at (268,
			// 280).
			lp = new AbsoluteLayout.LayoutParams(w, h, lp.x+x, lp.y-y);	 
			choiceHighlight.setLayoutParams(lp);
			
			choiceHighlight.setVisibility(VISIBLE);
		}
		
		// With null, this method leaves the highlight's visibility unchanged. setTileNum and
		// restartGame hide it separately.
		choiceTile = tile;
	}	

	/**
	 * Takes back the latest entry. It selects the tile whose index is last in userMoves, sets that
	 * tile to 0 and drops the entry. An empty list, or any state other than playing, only plays a
	 * click. For example, with userMoves ['4', '12'], undo selects tile 12, clears it and leaves
	 * ['4']. Only indices are stored, so the tile returns to 0 rather than to an earlier value.
	 */
	public void undo()
	{
		int sz = 0;
		int n = 0;

		sz = userMoves.size();
  	
		if (sz < 1) 
		{
		    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_CLICK);  
			return;
		}	
	
		if (gameState != 1) 
		{
		    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_CLICK);
		    return;
		}	
  	
		if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_ERROR);

		n = Integer.parseInt((String)userMoves.get(sz - 1));
	
		// Selecting first moves the highlight onto the undone tile, so it is visible after the
		// undo.
		setChoiceTile(tiles[n]);
		tiles[n].setNum(0);			  
		userMoves.remove(sz - 1);
    	
		// Shows the undo cover again if the list is now empty.
		updateDigitMarks();
	}	

	// Numbers of the group being checked

	ArrayList groupValues = new ArrayList();
	
	/**
	 * Keeps userMoves as an ordered list of tile indices with each tile at most once. Any earlier
	 * entry for n is removed and n is appended, so the last element is always the most recently
	 * changed tile. For example, ['4', '9', '12'] with recordMove(9) becomes ['4', '12', '9'].
	 * Indices are stored as strings and compared after parsing.
	 */
	void recordMove(int n)
	{
		int num;
		int sz = 0;
		
		removeMove(n);
	
		sz = userMoves.size();
	
		for(int j = 0; j < sz; j++) {
			num = Integer.parseInt((String)userMoves.get(j));

			// After removeMove, the scan finds n only if the list held it more than once. In that
			// case nothing is appended.
			if (num == n) return;
		}
	   
		userMoves.add("" + n);
	}

	/**
	 * Removes the first entry equal to n and stops; it does nothing when n is absent. Returning
	 * right after remove also keeps the loop from running on with a size that is no longer
	 * current.
	 */
	void removeMove(int n)
	{
		int num;
		int sz = 0;
	  
		sz = userMoves.size();
	  
		for(int j = 0; j < sz; j++) {
			num = Integer.parseInt((String)userMoves.get(j));
		
			if (num == n) {
				userMoves.remove(j);			
				return;      	      	
			}
		}
	}		
	      
    /**
     * Checks all 27 groups (nine rows, nine columns and nine 3 x 3 boxes) and returns false at the
     * first group that lacks a digit. Each group has exactly nine cells, so holding every digit 1
     * to 9 also rules out repeats and empty cells. A true result therefore means a full, valid
     * board.
     */
    public boolean isSolved()
    {
    	// Rows

   	    groupValues.clear();
    	// Tile numbers are autoboxed to Integer here, and containsAllDigits unboxes them.
    	groupValues.add(tiles[0].number);
    	groupValues.add(tiles[1].number);
    	groupValues.add(tiles[2].number);
    	groupValues.add(tiles[3].number);
    	groupValues.add(tiles[4].number);
    	groupValues.add(tiles[5].number);
    	groupValues.add(tiles[6].number);
    	groupValues.add(tiles[7].number);
    	groupValues.add(tiles[8].number);
        if (containsAllDigits() == false) return false;
  
   	    groupValues.clear();
    	groupValues.add(tiles[9].number);
    	groupValues.add(tiles[10].number);
    	groupValues.add(tiles[11].number);
    	groupValues.add(tiles[12].number);
    	groupValues.add(tiles[13].number);
    	groupValues.add(tiles[14].number);
    	groupValues.add(tiles[15].number);
    	groupValues.add(tiles[16].number);
    	groupValues.add(tiles[17].number);
        if (containsAllDigits() == false) return false;
  
   	    groupValues.clear();
    	groupValues.add(tiles[18].number);
    	groupValues.add(tiles[19].number);
    	groupValues.add(tiles[20].number);
    	groupValues.add(tiles[21].number);
    	groupValues.add(tiles[22].number);
    	groupValues.add(tiles[23].number);
    	groupValues.add(tiles[24].number);
    	groupValues.add(tiles[25].number);
    	groupValues.add(tiles[26].number);
        if (containsAllDigits() == false) return false;
  	
   	    groupValues.clear();
    	groupValues.add(tiles[27].number);
    	groupValues.add(tiles[28].number);
    	groupValues.add(tiles[29].number);
    	groupValues.add(tiles[30].number);
    	groupValues.add(tiles[31].number);
    	groupValues.add(tiles[32].number);
    	groupValues.add(tiles[33].number);
    	groupValues.add(tiles[34].number);
    	groupValues.add(tiles[35].number);
        if (containsAllDigits() == false) return false;
  
   	    groupValues.clear();
    	groupValues.add(tiles[36].number);
    	groupValues.add(tiles[37].number);
    	groupValues.add(tiles[38].number);
    	groupValues.add(tiles[39].number);
    	groupValues.add(tiles[40].number);
    	groupValues.add(tiles[41].number);
    	groupValues.add(tiles[42].number);
    	groupValues.add(tiles[43].number);
    	groupValues.add(tiles[44].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[45].number);
    	groupValues.add(tiles[46].number);
    	groupValues.add(tiles[47].number);
    	groupValues.add(tiles[48].number);
    	groupValues.add(tiles[49].number);
    	groupValues.add(tiles[50].number);
    	groupValues.add(tiles[51].number);
    	groupValues.add(tiles[52].number);
    	groupValues.add(tiles[53].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[54].number);
    	groupValues.add(tiles[55].number);
    	groupValues.add(tiles[56].number);
    	groupValues.add(tiles[57].number);
    	groupValues.add(tiles[58].number);
    	groupValues.add(tiles[59].number);
    	groupValues.add(tiles[60].number);
    	groupValues.add(tiles[61].number);
    	groupValues.add(tiles[62].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[63].number);
    	groupValues.add(tiles[64].number);
    	groupValues.add(tiles[65].number);
    	groupValues.add(tiles[66].number);
    	groupValues.add(tiles[67].number);
    	groupValues.add(tiles[68].number);
    	groupValues.add(tiles[69].number);
    	groupValues.add(tiles[70].number);
    	groupValues.add(tiles[71].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[72].number);
    	groupValues.add(tiles[73].number);
    	groupValues.add(tiles[74].number);
    	groupValues.add(tiles[75].number);
    	groupValues.add(tiles[76].number);
    	groupValues.add(tiles[77].number);
    	groupValues.add(tiles[78].number);
    	groupValues.add(tiles[79].number);
    	groupValues.add(tiles[80].number);
        if (containsAllDigits() == false) return false;

    	// Columns

   	    groupValues.clear();
    	// Column c holds indices c, c + 9, ..., c + 72.
    	groupValues.add(tiles[0].number);
    	groupValues.add(tiles[9].number);
    	groupValues.add(tiles[18].number);
    	groupValues.add(tiles[27].number);
    	groupValues.add(tiles[36].number);
    	groupValues.add(tiles[45].number);
    	groupValues.add(tiles[54].number);
    	groupValues.add(tiles[63].number);
    	groupValues.add(tiles[72].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[1].number);
    	groupValues.add(tiles[10].number);
    	groupValues.add(tiles[19].number);
    	groupValues.add(tiles[28].number);
    	groupValues.add(tiles[37].number);
    	groupValues.add(tiles[46].number);
    	groupValues.add(tiles[55].number);
    	groupValues.add(tiles[64].number);
    	groupValues.add(tiles[73].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[2].number);
    	groupValues.add(tiles[11].number);
    	groupValues.add(tiles[20].number);
    	groupValues.add(tiles[29].number);
    	groupValues.add(tiles[38].number);
    	groupValues.add(tiles[47].number);
    	groupValues.add(tiles[56].number);
    	groupValues.add(tiles[65].number);
    	groupValues.add(tiles[74].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[3].number);
    	groupValues.add(tiles[12].number);
    	groupValues.add(tiles[21].number);
    	groupValues.add(tiles[30].number);
    	groupValues.add(tiles[39].number);
    	groupValues.add(tiles[48].number);
    	groupValues.add(tiles[57].number);
    	groupValues.add(tiles[66].number);
    	groupValues.add(tiles[75].number);
        if (containsAllDigits() == false) return false;
  		
   	    groupValues.clear();
    	groupValues.add(tiles[4].number);
    	groupValues.add(tiles[13].number);
    	groupValues.add(tiles[22].number);
    	groupValues.add(tiles[31].number);
    	groupValues.add(tiles[40].number);
    	groupValues.add(tiles[49].number);
    	groupValues.add(tiles[58].number);
    	groupValues.add(tiles[67].number);
    	groupValues.add(tiles[76].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[5].number);
    	groupValues.add(tiles[14].number);
    	groupValues.add(tiles[23].number);
    	groupValues.add(tiles[32].number);
    	groupValues.add(tiles[41].number);
    	groupValues.add(tiles[50].number);
    	groupValues.add(tiles[59].number);
    	groupValues.add(tiles[68].number);
    	groupValues.add(tiles[77].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[6].number);
    	groupValues.add(tiles[15].number);
    	groupValues.add(tiles[24].number);
    	groupValues.add(tiles[33].number);
    	groupValues.add(tiles[42].number);
    	groupValues.add(tiles[51].number);
    	groupValues.add(tiles[60].number);
    	groupValues.add(tiles[69].number);
    	groupValues.add(tiles[78].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
    	groupValues.add(tiles[7].number);
    	groupValues.add(tiles[16].number);
    	groupValues.add(tiles[25].number);
    	groupValues.add(tiles[34].number);
    	groupValues.add(tiles[43].number);
    	groupValues.add(tiles[52].number);
    	groupValues.add(tiles[61].number);
    	groupValues.add(tiles[70].number);
    	groupValues.add(tiles[79].number);
    	if (containsAllDigits() == false) return false;

   	    groupValues.clear();
  		groupValues.add(tiles[8].number);
   		groupValues.add(tiles[17].number);
    	groupValues.add(tiles[26].number);
    	groupValues.add(tiles[35].number);
    	groupValues.add(tiles[44].number);
    	groupValues.add(tiles[53].number);
    	groupValues.add(tiles[62].number);
    	groupValues.add(tiles[71].number);
    	groupValues.add(tiles[80].number);
        if (containsAllDigits() == false) return false;

    	// Squares

   	    groupValues.clear();
     	// The box in box-row R and box-column C starts at 27R + 3C and covers three rows of three.
     	// For example, the middle box is 30-32, 39-41 and 48-50.
     	groupValues.add(tiles[0].number);
     	groupValues.add(tiles[1].number);
     	groupValues.add(tiles[2].number);
     	groupValues.add(tiles[9].number);
     	groupValues.add(tiles[10].number);
     	groupValues.add(tiles[11].number);
     	groupValues.add(tiles[18].number);
     	groupValues.add(tiles[19].number);
     	groupValues.add(tiles[20].number);
    	if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[3].number);
     	groupValues.add(tiles[4].number);
     	groupValues.add(tiles[5].number);
     	groupValues.add(tiles[12].number);
     	groupValues.add(tiles[13].number);
     	groupValues.add(tiles[14].number);
     	groupValues.add(tiles[21].number);
     	groupValues.add(tiles[22].number);
     	groupValues.add(tiles[23].number);
    	if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[6].number);
     	groupValues.add(tiles[7].number);
     	groupValues.add(tiles[8].number);
     	groupValues.add(tiles[15].number);
     	groupValues.add(tiles[16].number);
     	groupValues.add(tiles[17].number);
     	groupValues.add(tiles[24].number);
     	groupValues.add(tiles[25].number);
     	groupValues.add(tiles[26].number);
    	if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[27].number);
     	groupValues.add(tiles[28].number);
     	groupValues.add(tiles[29].number);
     	groupValues.add(tiles[36].number);
     	groupValues.add(tiles[37].number);
     	groupValues.add(tiles[38].number);
     	groupValues.add(tiles[45].number);
     	groupValues.add(tiles[46].number);
     	groupValues.add(tiles[47].number);
    	if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[30].number);
     	groupValues.add(tiles[31].number);
     	groupValues.add(tiles[32].number);
     	groupValues.add(tiles[39].number);
     	groupValues.add(tiles[40].number);
     	groupValues.add(tiles[41].number);
     	groupValues.add(tiles[48].number);
     	groupValues.add(tiles[49].number);
     	groupValues.add(tiles[50].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[33].number);
     	groupValues.add(tiles[34].number);
     	groupValues.add(tiles[35].number);
     	groupValues.add(tiles[42].number);
     	groupValues.add(tiles[43].number);
     	groupValues.add(tiles[44].number);
     	groupValues.add(tiles[51].number);
     	groupValues.add(tiles[52].number);
     	groupValues.add(tiles[53].number);
       	if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[54].number);
     	groupValues.add(tiles[55].number);
     	groupValues.add(tiles[56].number);
     	groupValues.add(tiles[63].number);
     	groupValues.add(tiles[64].number);
     	groupValues.add(tiles[65].number);
     	groupValues.add(tiles[72].number);
     	groupValues.add(tiles[73].number);
     	groupValues.add(tiles[74].number);
    	if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[57].number);
     	groupValues.add(tiles[58].number);
     	groupValues.add(tiles[59].number);
     	groupValues.add(tiles[66].number);
     	groupValues.add(tiles[67].number);
     	groupValues.add(tiles[68].number);
     	groupValues.add(tiles[75].number);
     	groupValues.add(tiles[76].number);
     	groupValues.add(tiles[77].number);
        if (containsAllDigits() == false) return false;

   	    groupValues.clear();
     	groupValues.add(tiles[60].number);
     	groupValues.add(tiles[61].number);
     	groupValues.add(tiles[62].number);
     	groupValues.add(tiles[69].number);
     	groupValues.add(tiles[70].number);
     	groupValues.add(tiles[71].number);
     	groupValues.add(tiles[78].number);
     	groupValues.add(tiles[79].number);
     	groupValues.add(tiles[80].number);
    	if (containsAllDigits() == false) return false;
    	
        return true;
    }	    
    
    /**
     * Ends the game when the board is solved. It refreshes the marks first so digitComplete
     * matches the tiles, and returns while checkEnabled is false. It uses the nine counts as a
     * cheap pre-test and runs the full isSolved scan only after that. On a win, the timer stops,
     * state becomes 3 so the pad goes silent, every tile is marked finished, the selection is
     * cleared, the win image animates in and the activity's onWin runs.
     */
    public void checkWin()
    {
    	updateDigitMarks();
    	
        // Check digit marks
        
        if (checkEnabled == false) return;
    	
    	// Every digit must appear exactly nine times. A board with misplaced digits can still pass
    	// this test, which is why isSolved follows.
    	for(int j = 0; j < 9; j++) { 
    		if (digitComplete[j] == false)	return;
    	}
        
        if (isSolved() == false) return;
    	
    	gameTimer.stop();
    	gameState = 3;    	
    	
        if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_FILL);
    	
        // setFinish is applied to all 81 tiles. restartGame clears it again.
        for(int j = 0; j < 81; j++) {
        	tiles[j].setFinish(true);
        }
  	
        setChoiceTile(null);    
  	    
        winImage.startAnimation(winAnimation);
        winImage.setVisibility(VISIBLE);    
        
        activity.onWin();
    }	    

    /**
     * True only when groupValues contains each of 1 to 9 at least once; other values such as 0 are
     * ignored. The list size is not checked, so the nine-cell grouping in isSolved is what rules
     * out repeats. An empty list returns false.
     */
    public boolean containsAllDigits()
    {
    	int size = groupValues.size();
    	
		boolean found1 = false;
		boolean found2 = false;
		boolean found3 = false; 
		boolean found4 = false; 
		boolean found5 = false; 
		boolean found6 = false; 
		boolean found7 = false; 
		boolean found8 = false; 
		boolean found9 = false; 
        
    	for(int i = 0; i < size; i++) {
    		int j = (Integer)groupValues.get(i);
    		if (j == 1) found1 = true;
    		if (j == 2) found2 = true;
    		if (j == 3) found3 = true;
    		if (j == 4) found4 = true;
    		if (j == 5) found5 = true;
    		if (j == 6) found6 = true;
    		if (j == 7) found7 = true;
    		if (j == 8) found8 = true;
    		if (j == 9) found9 = true;
    	}
    	
    	if (found1 == false) return false;
    	if (found2 == false) return false;
    	if (found3 == false) return false;
    	if (found4 == false) return false;
    	if (found5 == false) return false;
    	if (found6 == false) return false;
    	if (found7 == false) return false;
    	if (found8 == false) return false;
    	if (found9 == false) return false;
    	
    	return true;
    }	    
    
	/**
	 * digitComplete[d - 1] is true when digit d fills exactly nine tiles. Each updateDigitMarks
	 * call rebuilds it, and checkWin and resumeGame read it.
	 */
	boolean[] digitComplete = new boolean[9];	
    
    /**
     * Counts each digit across the 81 tiles. A digit with a count of exactly 9 is flagged complete
     * and its mark is shown over its pad key. A count above nine, possible when the player repeats
     * a digit, leaves the digit unmarked, as does a count below nine. Values outside 1 to 9 are
     * not counted.
     */
    public void updateDigitMarks()
    {
    	// All flags are cleared first, so a digit that drops below nine loses its flag.
    	for(int j = 0; j < 9; j++) {
    		digitComplete[j] = false;
    	}
    	
    	int num = 0;
    	
    	int count1 = 0;
    	int count2 = 0;
    	int count3 = 0;
    	int count4 = 0;
    	int count5 = 0;
    	int count6 = 0;
    	int count7 = 0;
    	int count8 = 0;
    	int count9 = 0;
    	
        for(int j = 0; j < 81; j++) {
        	num = tiles[j].number;
              
        	if (num == 1) {
        		count1++;
        	}
        	else if (num == 2) {
        		count2++;
        	}
        	else if (num == 3) {
        		count3++;
        	}
        	else if (num == 4) {
        		count4++;
        	}
        	else if (num == 5) {
        		count5++;
        	}
        	else if (num == 6) {
        		count6++;
        	}
        	else if (num == 7) {
        		count7++;
        	}
        	else if (num == 8) {
        		count8++;
        	}
        	else if (num == 9) {
        		count9++;
        	}
        }
 
    	if (count1 == 9) {
    		digitComplete[0] = true;  		
    	    digitMark1.setVisibility(VISIBLE);    
    	}
    	else {
    	    digitMark1.setVisibility(INVISIBLE);    
    	}
 
    	if (count2 == 9) {
    		digitComplete[1] = true;    
    	    digitMark2.setVisibility(VISIBLE);    		
    	}
    	else {
    	    digitMark2.setVisibility(INVISIBLE);    
    	}
    	
       	if (count3 == 9) {
    		digitComplete[2] = true; 
    	    digitMark3.setVisibility(VISIBLE);    		
    	}
    	else {
    	    digitMark3.setVisibility(INVISIBLE);    
    	}
       	
       	if (count4 == 9) {
    		digitComplete[3] = true;  
    	    digitMark4.setVisibility(VISIBLE);    		
    	}
    	else {
    	    digitMark4.setVisibility(INVISIBLE);    
    	}
       	
       	if (count5 == 9) {
    		digitComplete[4] = true; 
    	    digitMark5.setVisibility(VISIBLE);    		
    	}
    	else {
    	    digitMark5.setVisibility(INVISIBLE);    
    	}
       	
       	if (count6 == 9) {
    		digitComplete[5] = true; 
    		digitMark6.setVisibility(VISIBLE);   
    	}
    	else {
    	    digitMark6.setVisibility(INVISIBLE);    
    	}
    	
       	if (count7 == 9) {
    		digitComplete[6] = true;    
    	    digitMark7.setVisibility(VISIBLE);    		
    	}
    	else {
    	    digitMark7.setVisibility(INVISIBLE);    
    	}
       	
       	if (count8 == 9) {
    		digitComplete[7] = true;    
    	    digitMark8.setVisibility(VISIBLE);    		
    	}
    	else {
    	    digitMark8.setVisibility(INVISIBLE);    
    	}
       	
       	if (count9 == 9) {
    		digitComplete[8] = true; 
    	    digitMark9.setVisibility(VISIBLE);    		
    	}
    	else {
    	    digitMark9.setVisibility(INVISIBLE);    
    	}
    	
       	// The undo cover hides the undo button while there is nothing to take back.
       	if (userMoves.size() > 0) {
       		noUndoMark.setVisibility(INVISIBLE);
    	}
    	else {
    		noUndoMark.setVisibility(VISIBLE);
    	}
    }
	
    /**
     * Lists of cell indices stored as strings. startGame fills givenCells with the given cells,
     * and pendingCells receives them in ascending index order for FillHandler.
     */
    public ArrayList<String> givenCells = new ArrayList<String>();
    public ArrayList<String> pendingCells = new ArrayList<String>();  	
	/**
	 * Both handlers are created along with the view, so their messages run on the thread that
	 * built it.
	 */
	public FillHandler fillHandler = new FillHandler();
    public GameStartHandler loadHandler = new GameStartHandler();
    
	/**
	 * Places the queued given cells and then starts play. start posts message 0 with a 10 ms delay
	 * and stop removes any pending one. A single message does all the work.
	 */
	public class FillHandler extends Handler 
	{        
    	private boolean running = false;
    	private int phase = 1;
    	
    	public void start(long delay) {
    		running = true;                   
    	    sendEmptyMessageDelayed(0, 10);         
    	}
    	
    	public void stop() {
    		running = false;                   
    	    removeMessages(0);
    	}
    	
        @Override
        public void handleMessage(Message msg) 
        {     
    		int index = 0;            
            Animation a = null;
            
        	// Drops any duplicate message 0 still queued, so a second start before this runs does
        	// not repeat the work.
        	this.removeMessages(0);
        		    
    		// Takes cells in queue order and gives each its solution value as a fixed tile. For a
    		// resumed game the queue is empty, so only the snapshot and the animation follow.
    		while(pendingCells.size() > 0) {
    			index = Integer.parseInt(pendingCells.get(0));
    			pendingCells.remove(0);
    		    tiles[index].frameIndex = 100;	
   		        tiles[index].setNum(solution[index]);      
   		        tiles[index].setFix(true);
    		}	
    		
   		    // The snapshot is taken after the givens are placed, so after a new game savedNumbers
   		    // holds only the givens.
   		    for(int i = 0; i < 81; i++) {
   		    	savedNumbers[i] = tiles[i].number;
   		    }
   		    
            // The fill animation plays on the new-game image. The game becomes playable (state 1)
            // and the timer resumes only when it ends, so digit presses during the animation only
            // click.
            a = AnimationUtils.loadAnimation(context, AttrIds.FILL_ANIM);         
            a.setInterpolator(new AnticipateInterpolator());            
            a.setAnimationListener(new Animation.AnimationListener() {
	            public void onAnimationEnd(Animation animation) {
	            	newGameImage.setVisibility(INVISIBLE);	
    		    	gameState = 1; 
    		        gameTimer.resume(); 
                }      
	            public void onAnimationRepeat(Animation animation) {               
	            } 
	            public void onAnimationStart(Animation animation) {                
	            } 
            });   
 
            newGameImage.startAnimation(a);                	
        }
    }	    
	
    public class GameStartHandler extends Handler 
	{        
    	/**
    	 * Posts message 0 after 10 ms. newGame can then return and start its show animation before
    	 * the puzzle is generated.
    	 */
    	public void schedule() {
    	    sendEmptyMessageDelayed(0, 10);         
    	}
    	
        @Override
        public void handleMessage(Message msg) 
        {     
         	// Cancels any pending fill message before generating. startGame posts a fresh one at
         	// its end.
         	this.removeMessages(0);
        	fillHandler.stop();
        	startGame();
        	return;
        }
    }	    
	
    /**
     * Generates a puzzle for activity.level, copies its solution into tile order, resets every
     * tile and queues the given cells in ascending index order for FillHandler. gameState stays 0
     * from here until the fill animation ends. An unknown level code is replaced by the level-four
     * code and a hard puzzle.
     */
    public void startGame()
    {
        gameState = 0;           
        
		if (activity.level == GameConfig.levelOneCode) {					
		    puzzleGenerator.generateNovice();			   
		}		
		else if (activity.level == GameConfig.levelTwoCode) {					
		    puzzleGenerator.generateEasy();			  
		}
		else if (activity.level == GameConfig.levelThreeCode) {	
			puzzleGenerator.generateMedium();			
		}
		else if (activity.level == GameConfig.levelFourCode) {
			puzzleGenerator.generateHard();  
		}
		else if (activity.level == GameConfig.levelFiveCode) {	
			puzzleGenerator.generateExpert();			
		}	
		else {			
			activity.level = GameConfig.levelFourCode;
			puzzleGenerator.generateHard(); 
		}

		// puzzleLevel is read from the generator after the generate call above.
		puzzleLevel = puzzleGenerator.difficulty;
	      
        // Get solution grid
              
        for(int i = 0; i < 9; i++) {
        	for(int j = 0; j < 9; j++) {
        		// The generator grids are indexed [column][row]. For example, answerGrid[2][1]
        		// lands in tile 1 * 9 + 2 = 11, which is row 1, column 2.
        		solution[(j*9)+i] = puzzleGenerator.answerGrid[i][j];    
        	}
        }

        // Collect the given cells

        for(int i = 0; i < 9; i++) {
        	for(int j = 0; j < 9; j++) {
        		int index = (j*9)+i;
        		
	    		// reset runs on every tile, given or not, which clears the previous board. The
	    		// tiles stay empty until FillHandler runs.
	    		tiles[index].reset();	
	    		
	     		// Only cells with a given value are queued in givenCells, and FillHandler fills them
	     		// from solution.
	     		if (puzzleGenerator.givenGrid[i][j] > 0) {
	     			givenCells.add("" + index);	    	
	    		}
	    	}
    	}
            
		// level follows activity.level, including the replacement made above for an unknown code.
		level = activity.level;

        // Sort
        
	    int currentNumber = 0;
	    // 100 is above every tile index (0 to 80), so each pass always picks some element.
	    int minValue = 100;
	    int minIndex = 0;
	    int listSize = 0;
      	  	      		    	  
		// A selection sort: it repeatedly moves the smallest remaining index to pendingCells. This
		// leaves givenCells empty and pendingCells in ascending order.
		while(true)	{
			listSize = givenCells.size();
			if (listSize == 0) break;
			minValue = 100;
			minIndex = 0;
		    
			for(int i = 0; i < listSize; i++) {
		        currentNumber = Integer.parseInt(givenCells.get(i));
		        
		        if (currentNumber < minValue) {
		            minValue = currentNumber;
		            minIndex = i;
		        }
		    }
				   	     
		    // For example, givenCells ['9', '0', '18'] moves '0', then '9', then '18' into
		    // pendingCells.
		    pendingCells.add(givenCells.get(minIndex)); 
		    givenCells.remove(minIndex);    	  
		}

        // Set directly rather than through setChoiceTile, so the previous tile's choice flag is
        // left alone here.
        choiceTile = null;                
				
        updateDigitMarks();
				
    	// Posts the fill. The game stays in state 0 until that animation ends.
    	fillHandler.start(1);   
    }
    
    /**
     * Replays the same puzzle without regenerating it. Every non-fixed number is cleared, moves
     * and selection are dropped, and the timer restarts from 0. Unlike newGame, it makes the game
     * playable (state 1) at once, also after a win.
     */
    public void restartGame()
    {    	
        Animation a = null;
        
	    if (winImage.isShown()) 
	    {
			a = AnimationUtils.loadAnimation(context, AttrIds.HIDE_ANIM);         
			a.setInterpolator(new AnticipateInterpolator());            
			a.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					winImage.setVisibility(INVISIBLE);     	    	    	
		        }      
				public void onAnimationRepeat(Animation animation) {               
				} 
				public void onAnimationStart(Animation animation) {                
				} 
			});   

			winImage.startAnimation(a);              	
	    }               
	
	    // Visibility is also set at once, without waiting for the hide animation to end.
	    winImage.setVisibility(INVISIBLE);     	       		              	
	
	    choiceHighlight.setAnimation(null);
	    choiceHighlight.setVisibility(INVISIBLE);

	    gameTimer.setInittime(0);
		gameTimer.reset();	
		gameTimer.resume();
        
	    gameState = 1;
        
		userMoves.clear();
		  
    	for(int j = 0; j < 81; j++) {
    		// Fixed tiles (the givens) keep their numbers; only the player's entries are erased.
    		if ((tiles[j].number > 0)
    		&&  (tiles[j].fixed == false))  
    		{ 
      		    tiles[j].setNum(0);        			  
    		}
    		
    		tiles[j].setFinish(false);
    		tiles[j].setChoice(false);
    	}	
		  
        setChoiceTile(null);        
        
		updateDigitMarks();
    }

    /**
     * Restores a board from the text returned by activity.loadSavedGame, in the layout getFile
     * writes, and returns false when that text is empty. It takes the level from the level name in
     * the text, resets every tile and the timer, and then applies each tile record and the
     * index-81 timer record. Finally it clears the selection, overlays and lists, and starts the
     * timer.
     */
    public boolean loadPuzzle(String file)
    {
    	int j = 0;
    	int n = 0;
    	int tok1 = 0;
    	int tok2 = 0;
    	int tok3 = 0;
    	
    	// Turns off the win check in checkWin.
    	checkEnabled = false;
    	
        // Load game
        
        String saved = activity.loadSavedGame();
        if (saved.isEmpty()) return false;
    	
    	// Get mode
        
    	if (saved.contains("NOVICE")) {
    		n = GameConfig.levelOneCode;
    	}
    	else if (saved.contains("EASY")) {
    		n = GameConfig.levelTwoCode;
    	}
    	else if (saved.contains("MEDIUM")) {
    		n = GameConfig.levelThreeCode;
    	}
    	else if (saved.contains("HARD")) {
    		n = GameConfig.levelFourCode;
    	}
    	else if (saved.contains("EXPERT")) {
    		n = GameConfig.levelFiveCode;
    	}
    	else {
    		n = GameConfig.levelThreeCode;
    	}
    	
    	level = n;
    	activity.level = n;
    	
    	// The menu image is updated to match the loaded level, as setInit did at start-up.
    	if (activity.level == GameConfig.levelOneCode) {
    		menuButton.setBackgrounds(DrawableIds.NOVICE_MENU, DrawableIds.NOVICE_MENU);
    	}
    	
    	if (activity.level == GameConfig.levelTwoCode) {
    		menuButton.setBackgrounds(DrawableIds.EASY_MENU, DrawableIds.EASY_MENU);
    	}
    	
    	if (activity.level == GameConfig.levelThreeCode) {
    		menuButton.setBackgrounds(DrawableIds.MEDIUM_MENU, DrawableIds.MEDIUM_MENU);
    	}
    	
    	if (activity.level == GameConfig.levelFourCode) {
    		menuButton.setBackgrounds(DrawableIds.HARD_MENU, DrawableIds.HARD_MENU);
    	}

    	if (activity.level == GameConfig.levelFiveCode) {
    		menuButton.setBackgrounds(DrawableIds.EXPERT_MENU, DrawableIds.EXPERT_MENU);
    	}
    	
    	// Clear board
    			  
	    for(j = 0; j < 81; j++) {
			// Every tile is reset first, so tiles that have no record stay empty.
			tiles[j].reset();
        }				
    	
        gameTimer.reset();

		// For example, '0/5/1;12/3/0;81/754/0;/HARD;' makes tile 0 a fixed 5 and tile 12 an
		// unfixed 3, sets the timer's start value to 754, and skips '/HARD'.
		StringTokenizer st = new StringTokenizer(saved, ";");
		while(st.hasMoreTokens()) {
			String token = st.nextToken().trim();

            try {
		        StringTokenizer st2 = new StringTokenizer(token, "/");
                tok1 = Integer.parseInt(st2.nextToken().trim());
                tok2 = Integer.parseInt(st2.nextToken().trim());
                tok3 = Integer.parseInt(st2.nextToken().trim());
                           
            	if (tok1 < 81) {
            		// Restored tiles use frameIndex 100, like filled givens. Only a third field of
            		// 1 marks a tile fixed.
            		tiles[tok1].frameIndex = 100;
            		tiles[tok1].setNum(tok2);
        		    if (tok3 == 1) {
        		    	tiles[tok1].setFix(true);
        		    }    		    	    		  
            	}
            	
            	// Indices above 81 match neither branch and are ignored.
            	if (tok1 == 81) {
            		gameTimer.setInittime(tok2);
            	}
            }
            catch(Exception e) {
                // A record with fewer than three '/'-separated parts, or with a non-number in one
                // of them, throws while parsing and is skipped. This is how the level-name record
                // is passed over.
                continue;
            }
		}

        choiceTile = null;                
				
        choiceHighlight.setVisibility(INVISIBLE); 
            			
        winImage.setVisibility(INVISIBLE);     	    		    		
        newGameImage.setVisibility(INVISIBLE);
                
        givenCells.clear();          
        pendingCells.clear();           
		userMoves.clear();
          
		// Records the load moment in milliseconds since the epoch.
		startTime = System.currentTimeMillis();
		
        gameTimer.start();
            
        return true;
    }	
      
    public void refreshTiles()
    {
        for(int j = 0; j < 81; j++) {
        	// Calls refreshNumber on all 81 tiles.
        	tiles[j].refreshNumber();
        }	
    }
      
    public void updateTileSize()
    {
    	// 70 design units at the current scale, truncated: 52 at scale 0.75.
    	tileBaseSize = (int)(70.0 * scale);
    }
    
    /**
     * Starts a fresh puzzle. It clears the queues, the move list and the digit flags, hides the
     * highlight and any win image, zeroes the timer, shows the new-game image and schedules
     * GameStartHandler. Generation and filling happen in later messages, and play starts only when
     * FillHandler's animation ends.
     */
    public void newGame()
    {
        givenCells.clear();          
        pendingCells.clear();   
        
        userMoves.clear();    	
    	
    	for(int i = 0; i < 9; i++) {
    		digitUsed[i] = false;
    	}
    	
	    choiceHighlight.setAnimation(null);
	    choiceHighlight.setVisibility(INVISIBLE);

	    gameTimer.setInittime(0);
		gameTimer.reset();		
				
		Animation a = null;
		
	    // isShown is true only while the win image and its parents are visible. Its hide animation
	    // ends by making it invisible.
	    if (winImage.isShown()) 
	    {
			a = AnimationUtils.loadAnimation(context, AttrIds.HIDE_ANIM);         
			a.setInterpolator(new AnticipateInterpolator());            
			a.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					winImage.setVisibility(INVISIBLE);     	    	
		        }      
				public void onAnimationRepeat(Animation animation) {               
				} 
				public void onAnimationStart(Animation animation) {                
				} 
			});   
			
			winImage.startAnimation(a);                    	
	    }               
        
		a = AnimationUtils.loadAnimation(context, AttrIds.SHOW_ANIM);         
		newGameImage.startAnimation(a);                    	
		
		// The new-game image stays visible until the end of FillHandler's animation hides it.
		newGameImage.setVisibility(VISIBLE);  
		loadHandler.schedule();
	}
	
    /**
     * Continues the saved game if there is one. Without saved text it falls back to the
     * level-three code and a new game. A saved board that is already complete and valid also
     * starts a new game, with the timer zeroed first. Otherwise it runs FillHandler with an empty
     * queue, which snapshots the loaded board, plays the fill animation, and then sets state 1 and
     * resumes the timer.
     */
    public void resumeGame()
    {
    	boolean allComplete = false;
    	
        if (loadPuzzle("FILE") == false) {
        	activity.level = GameConfig.levelThreeCode;
        	newGame();
        	return;
        }
        
        // Recomputes digitComplete for the loaded tiles before it is read below.
        updateDigitMarks();

        allComplete = true;
        
    	for(int j = 0; j < 9; j++) { 
    		// allComplete stays true only if every digit appears exactly nine times and isSolved
    		// also passes.
    		if (digitComplete[j] == false)	{ allComplete = false; break; }
    	}
    	
    	// A saved board that is already solved starts a new game
        
        if (isSolved() == false) allComplete = false;

        if (allComplete == true)
        {    			  
		    gameTimer.setInittime(0);
			gameTimer.reset();
            newGame();
    		return;       	  
        }
        
        givenCells.clear();          
        pendingCells.clear();   
        
        userMoves.clear();    	
    	
    	for(int i = 0; i < 9; i++) {
    		digitUsed[i] = false;
    	}
    	
	    choiceHighlight.setAnimation(null);
	    choiceHighlight.setVisibility(INVISIBLE);

		Animation a = null;
		
	    if (winImage.isShown()) 
	    {
			a = AnimationUtils.loadAnimation(context, AttrIds.HIDE_ANIM);         
			a.setInterpolator(new AnticipateInterpolator());            
			a.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					winImage.setVisibility(INVISIBLE);     	    	
		        }      
				public void onAnimationRepeat(Animation animation) {               
				} 
				public void onAnimationStart(Animation animation) {                
				} 
			});   
			
			winImage.startAnimation(a);                    	
	    }               
        
		a = AnimationUtils.loadAnimation(context, AttrIds.SHOW_ANIM);         
		newGameImage.startAnimation(a);                    	
		
		newGameImage.setVisibility(VISIBLE);  
		// pendingCells is empty here, so the fill changes no tile; it only makes the board
		// playable when its animation ends.
		fillHandler.start(1);
	}

	/**
	 * Menu button handler: asks whether to start over. Cancel does nothing, Restart calls
	 * restartGame on the same puzzle, and Newgame calls newGame for a fresh puzzle at the
	 * activity's level.
	 */
	public OnClickListener newGameClickListener = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	 	    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
			
		  	AlertDialog.Builder builder = new AlertDialog.Builder(context);
		  	builder.setTitle(getResources().getString(StringIds.APP_NAME));
		  	builder.setIcon(DrawableIds.APP_ICON);
		  	builder.setMessage("Do you want Newgame ?");
		  	
		  	builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
		  		public void onClick(DialogInterface arg0, int arg1) {     
		  		}        
		  	});	  		  	
		  	
		  	builder.setNegativeButton("Restart", new DialogInterface.OnClickListener() {
		  		public void onClick(DialogInterface arg0, int arg1) {          
			 	    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_ERROR);
		  			
		  			restartGame();
		  		}        
		  	});
		  	
		  	builder.setPositiveButton("Newgame", new DialogInterface.OnClickListener() {
		  		public void onClick(DialogInterface arg0, int arg1) {          
			 	    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_ERROR);

			 	    newGame();
		  		}        
		  	});	  		  	
		  	
		  	builder.show();	  		  
	    }
	};
		  
	/**
	 * Opens ZRankActivity with the rank enter and exit transitions.
	 */
	public OnClickListener rankClickListener = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	 	    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
		  	
	 	    Intent i = new Intent(activity.getApplicationContext(), ZRankActivity.class);  
            activity.startActivity(i);   
            activity.overridePendingTransition(AttrIds.RANK_ENTER_ANIM, AttrIds.RANK_EXIT_ANIM);  		
	    }
	};
		  
	public OnClickListener levelClickListener = new OnClickListener() 
	{
		public void onClick(View view) 
		{		 	    
		    openLevels();
	    }
	};
	
    /**
     * Pauses the timer and saves the game before leaving. It then opens ZLevelActivity for a
     * result with request code 1 and the RESETENABLE extra set to true; the result goes to the
     * activity's onActivityResult.
     */
    public void openLevels()
    {  
	    if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);    
        
 	    gameTimer.pause();
        activity.saveGame();                
	    Intent i = new Intent(activity.getApplicationContext(), ZLevelActivity.class);  
        i.putExtra("RESETENABLE", true);        
        activity.startActivityForResult(i, 1);   
        activity.overridePendingTransition(AttrIds.LEVEL_ENTER_ANIM, AttrIds.LEVEL_EXIT_ANIM); 
    }
	
	/**
	 * The nine digit handlers work the same way. They are silent in state 3 and otherwise call
	 * setTileNum, which only clicks during state 0 and writes the digit during play.
	 */
	public OnClickListener digitClick1 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(1);	    	
	    }
	};
	
	public OnClickListener digitClick2 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(2);	    	
	    }
	};
	
	public OnClickListener digitClick3 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(3);	    	
	    }
	};
	
	public OnClickListener digitClick4 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(4);	    	
	    }
	};
	 		
	public OnClickListener digitClick5 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(5);	    	
	    }
	};
	
	public OnClickListener digitClick6 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(6);	    	
	    }
	};
	
	public OnClickListener digitClick7 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(7);	    	
	    }
	};
	
	public OnClickListener digitClick8 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(8);	    	
	    }
	};
	
	public OnClickListener digitClick9 = new OnClickListener() 
	{
		public void onClick(View view) 
		{
	    	if (gameState == 3) return;	    	
	    	setTileNum(9);	    	
	    }
	};	

	/**
	 * Writes 0 into the selected tile and then clears the selection. The erase goes through
	 * setTileNum, so it is recorded in userMoves like any other entry. With no tile selected,
	 * setTileNum returns at once and only the null selection applies.
	 */
	public OnClickListener eraseClickListener = new OnClickListener() 
	{
		public void onClick(View view) 
		{		
	    	if (gameState == 3) return;
	    	
	    	if (gameState != 1) {
	    		if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_CLICK);
	    		return;
	    	}
	    			    	
			setTileNum(0);
			setChoiceTile(null);
	    }
	};
	
	/**
	 * Applies the same state guards as erase before calling undo. undo itself also checks the
	 * state and whether the move list is empty.
	 */
	public OnClickListener undoClickListener = new OnClickListener() 
	{
		public void onClick(View view) 
		{		
	    	if (gameState == 3) return;
	    	
	    	if (gameState != 1) {
	    		if (soundEnabled == true) MainMenuView.sound.playSound(SoundPlayer.SOUND_CLICK);
	    		return;
	    	}
	    			    	
			undo();
	    }
	};
	
	/**
	 * Frame sheets loaded at the current scale, once in the constructor and before the tiles are
	 * created.
	 */
	public Bitmap finishedBitmap = null;
	public Bitmap fixedBitmap = null;
	public Bitmap choiceBitmap = null;
	public Bitmap bitmap4 = null;
	public Bitmap bitmap5 = null;
	public Bitmap bitmap6 = null;
		
	/**
	 * Needs scale from setScreen, since every sheet is loaded at that scale.
	 */
	public void loadBitmaps()
	{
        finishedBitmap = BitmapLoader.load(getResources(), DrawableIds.FRAME_SHEET_1, scale);  	    	
        fixedBitmap = BitmapLoader.load(getResources(), DrawableIds.FRAME_SHEET_2, scale);  	    	
        choiceBitmap = BitmapLoader.load(getResources(), DrawableIds.FRAME_SHEET_3, scale);  	    	
        bitmap4 = BitmapLoader.load(getResources(), DrawableIds.FRAME_SHEET_4, scale);  	    	
        bitmap5 = BitmapLoader.load(getResources(), DrawableIds.FRAME_SHEET_5, scale);  	    	
        bitmap6 = BitmapLoader.load(getResources(), DrawableIds.FRAME_SHEET_6, scale);  	    	
	}
		
	/**
	 * The selected tile, or null. It changes through setChoiceTile, and is set to null directly
	 * when a board is generated or loaded.
	 */
	TileView choiceTile = null;
    /**
     * Board cells in row-major order (index = row * 9 + column), created by setTile in the
     * constructor.
     */
    TileView[] tiles = new TileView[81];
    /**
     * Tile indices stored as strings, oldest first, with each tile at most once (see recordMove).
     * undo takes from the end.
     */
    public ArrayList userMoves = new ArrayList();  	
    long startTime;
    public boolean autoCheck = false;
    /**
     * checkWin does nothing while this is false. loadPuzzle sets it to false.
     */
    public boolean checkEnabled = true;
    
    /**
     * Builds the screen in a fixed order: setScreen for scale and containers, then options, level,
     * bitmaps, tiles and controls, then the highlight, win and new-game overlays, and finally the
     * game and the banner. Each step uses fields set by earlier ones, and views added later draw
     * over earlier ones.
     */
    public SudokuView(Context context) 
    {	 	      
	  	  super(context);
	  	  
	  	  activity = (ZGameActivity)context;        
	  	  this.context = context; 
	  	  
	  	  setGravity(android.view.Gravity.CENTER);  

          setScreen(context);   		  
		  getOption();		  		  		  		  
		  
		  // Load bitmaps
	  	  
		  level = activity.level;         
	      loadBitmaps();
	  	  	  	  	  
		  setTile(context);
		  setInit(context);            	  	  
		  
		  // Added after the tiles and controls so it draws above them. setChoiceTile replaces its
		  // starting position.
		  choiceHighlight = new ImageView(context);
          choiceHighlight.setBackgroundResource(DrawableIds.CHOICE_HIGHLIGHT);
          gridLayout.addView(choiceHighlight, new AbsoluteLayout.
          LayoutParams((int)(90.0 * scale), (int)(90.0 * scale), 0, 0));            
          choiceHighlight.setVisibility(INVISIBLE);
          
          // Pulse animation that repeats without end, reversing direction each cycle.
          highlightPulse = AnimationUtils.loadAnimation(context, AttrIds.PULSE_ANIM);         
          highlightPulse.setRepeatCount(Animation.INFINITE);
          highlightPulse.setRepeatMode(Animation.REVERSE);
                      
          winImage = new ImageView(context);
    	  winImage.setBackgroundResource(DrawableIds.WIN_IMAGE);
    	  // The win and new-game images are squares, one design width on a side, at design (60,
    	  // 228). Both start hidden.
    	  gridLayout.addView(winImage, new AbsoluteLayout.
          LayoutParams((int)(GameConfig.designWidth * scale), (int)(GameConfig.designWidth * scale), (int)(60.0 * scale), (int)(228.0 * scale)));
    	  winImage.setVisibility(INVISIBLE);
    	  
          winAnimation = AnimationUtils.loadAnimation(context, AttrIds.SHOW_ANIM);         
              	  
    	  newGameImage = new ImageView(context);
    	  newGameImage.setBackgroundResource(DrawableIds.NEW_GAME_IMAGE);
    	  gridLayout.addView(newGameImage, new AbsoluteLayout.
          LayoutParams((int)(GameConfig.designWidth * scale), (int)(GameConfig.designWidth * scale), (int)(60.0 * scale), (int)(228.0 * scale)));
    	  newGameImage.setVisibility(INVISIBLE);        

          // Created before newGame or resumeGame, since startGame reads the generator.
          puzzleGenerator = new PuzzleGenerator();      
          
          // A level of 10 resumes the saved game; any other code starts a new one.
          if (level == 10) {
        	  resumeGame();
          }
          else {
              newGame();	        	  
          }      

  		  // Initialises the mobile ads SDK; the completion callback does nothing.
  		  MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
  			@Override
  			public void onInitializationComplete(InitializationStatus initializationStatus) {
  			}
  		});	  			
  		  
  		// The banner container is added last at the top-left of gridLayout, so it draws over the
  		// placeholder.
  		if (fullWidthAd == false)
        {	           
	        adView = new AdView(activity);
	    	adView.setAdSize(AdSize.BANNER);
	        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	        adView.setAdListener(adListener);
			Bundle extras = new Bundle();
			extras.putString("max_ad_content_rating", "T");

			AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
	        adView.loadAd(adRequest);
	        
	        adContainer = new LinearLayout(getContext());
	        adContainer.setGravity(android.view.Gravity.CENTER);      	
            // The fixed-size banner gets a slot spanning design y 0 to 225, the same band the
            // placeholder fills from 15 to 225.
            adContainer.addView(adView, new LinearLayout.
            LayoutParams((int)(GameConfig.designWidth * scale), (int)(225.0 * scale)));        
	        gridLayout.addView(adContainer, new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0));	               
        }
        else
        {	  
	        // Otherwise a SMART_BANNER fills the container's width at its own height.
	        adView = new AdView(activity);
	    	adView.setAdSize(AdSize.SMART_BANNER);
	        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	        adView.setAdListener(adListener);
            Bundle extras = new Bundle();
			extras.putString("max_ad_content_rating", "T");

			AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();	        
	        adView.loadAd(adRequest);
	        
	        adContainer = new LinearLayout(getContext());
	        adContainer.setGravity(android.view.Gravity.CENTER);     
            adContainer.addView(adView, new LinearLayout.
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));        
	        gridLayout.addView(adContainer, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0));	               
        }
	}   
    
}
