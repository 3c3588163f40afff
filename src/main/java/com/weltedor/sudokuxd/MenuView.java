/*
 * Builds a game menu screen entirely in code, scaling a fixed design canvas from GameConfig to fit
 * the device and placing every button and spinner at scaled absolute coordinates. The constructor
 * runs setScreen (scale, centering offsets and the two nested AbsoluteLayouts), then getOption
 * (saved preferences), then setInit (widgets), and each later step reads fields the earlier one
 * fills. Click listeners and spinner listeners change the shared option fields, then call back
 * into the owning ZLevelActivity. Game launches are posted through two Handler subclasses, so the
 * new activity starts about 100 ms after the click.
 */
package com.weltedor.sudokuxd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.weltedor.web.WebG_EActivity;
import com.weltedor.web.WebG_KActivity;
import com.weltedor.web.WebSActivity;

import java.util.Locale;

import app.home.AttrIds;
import app.home.DrawableIds;
import app.home.GameConfig;
import app.home.MainMenuView;

import app.sudoku.PadButton;
import app.sudoku.SoundPlayer;
import app.sudoku.StateButton;
import app.sudoku.ToastMessage;

public class MenuView extends LinearLayout {

    
    
    
    /**
     * Short side of the display in pixels, so the layout is always computed as portrait whatever
     * the current rotation.
     */
    int      screenWidth  ;
    /**
     * Long side of the display plus the navigation bar height from getSoftMenuHeight.
     */
    int     screenHeight  ;
    int     minSide;
    int     maxSide;
    
    /**
     * Vertical shift of contentLayout inside outerLayout; it is set to 80 * scale while setScreen
     * places the layout and reset to 0 afterwards.
     */
    int     topOffset ;
    
    /**
     * Receives the scaled design size at offsetX/offsetY and holds contentLayout, which holds
     * every widget.
     */
    AbsoluteLayout outerLayout;
    AbsoluteLayout contentLayout;
    
    int    offsetX;
    int    offsetY;
    
    /**
     * Design-to-pixel factor; the 2.0 start value is replaced in getScale before any widget is
     * sized with it.
     */
    double scale = 2.0;
    /**
     * Set true in getScale when the width factor is the limiting one.
     */
    boolean   fitWidth   = false;

    //-------------------------------------
    //Option values
    
    boolean settingsLayoutEnabled = false;
    
    /**
     * These four option fields start at the same defaults that getOption uses for missing
     * preference keys.
     */
    boolean soundOn = true;
    boolean vibrationOn = true;
   
   
    int fontIndex = 0;
    
    int levelIndex = 2;
    
    /**
     * Text size in raw pixels for both spinners, reset to 100 * scale by updateTextSize before the
     * spinners are built.
     */
    public int textSize = 100;
   
    
    //----------------------------------------
    //Options
    
    StateButton continueButton;
    StateButton   exitButton;
    
    PadButton soundToggle ;
    PadButton vibrationToggle;
    
    Spinner fontSpinner;
  
   
    Spinner levelSpinner;
    
    /**
     * The constructor casts its Context to this type, so a MenuView can only be created from a
     * ZLevelActivity.
     */
    ZLevelActivity activity;
    
    
    //------------------------------------
  
  
    public View.OnClickListener backClickListener = new View.OnClickListener() {

        public void onClick(View v) {
                
            // Every listener except the sound toggle plays the click only while soundOn is true.
            if(soundOn) { 
                
                MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            }
            
            
            activity.onBackSelected();
        }
    };
    
    
    public View.OnClickListener soundClickListener = new View.OnClickListener() {

        public void onClick(View v) {
                
            // Plays the click before flipping the flag, so it is heard both when turning sound on
            // and when turning it off.
            MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            
            // XOR with true flips the flag; the toggle drawable then follows the new value before
            // the activity is notified.
            soundOn ^= true;
            soundToggle.setState(soundOn);
            
            activity.onSoundChanged();            
           
        }
    };
        
    
    public View.OnClickListener vibrationClickListener = new View.OnClickListener() {

        public void onClick(View v) {
                
            if(soundOn) { 
                
                
                MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            }
            
            vibrationOn ^= true;
            vibrationToggle.setState(vibrationOn);
            activity.onVibrationChanged();
            // Gives a 100 ms buzz as feedback only when vibration has just been turned on.
            if(vibrationOn) MainMenuView.vibrator.vibrate(100);
           
        }
    };
        
    
    //-------------------------------------------------------------
    /*
    start menu actions
    */
    
    boolean playClicked = false;
    
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
            
       
            // playClicked is only ever set to true in this class, so repeated taps before the
            // delayed launch fires are ignored.
            if(playClicked) return;
              
            playClicked = true;
            
            if(soundOn) { 
        
                MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            }
            
            // Sets result code 10 on the menu activity before it finishes in GameStartHandler.
            activity.setResult(10);
            ToastMessage.show(getContext(), " Loading ... \n Please wait ...", Toast.LENGTH_SHORT);
           
            gameHandler.scheduleStart();
            
        }
    };
    
    
    //-------------------------------------------------------------
    //timer for entering game
    
    public  GameStartHandler gameHandler  = new GameStartHandler();
    
    
    /**
     * Posts message 0 with a 100 ms delay and then starts the game screen; the Handler is bound to
     * the looper of the thread that builds the view.
     */
    public class GameStartHandler extends Handler {
        
        public void scheduleStart() {
                
            sendEmptyMessageDelayed(0, 100);
        } 
        
        @Override
        public void handleMessage(Message msg) {
            
            // Clears any other queued message 0, so only one game activity is started even if
            // scheduleStart ran more than once.
            removeMessages(0);
            
           
            //---------------------------------
            //start game
            Intent intent = new Intent(activity.getApplicationContext(), ZGameActivity.class);        
            // levelIndex is the level spinner position, 0 for Novice through 4 for Expert.
            intent.putExtra("LEVEL", levelIndex);
            activity.startActivity(intent);
            // The transition override is called right after startActivity so it applies to this
            // switch; finish then removes the menu from the back stack.
            activity.overridePendingTransition(AttrIds.gameEnterAnim, AttrIds.gameExitAnim);
            activity.finish();
       
        
        }
    }; 
    //-----------------------------------------
    //Continue
    
    boolean continueClicked = false;
    
    /**
     * Guarded by continueClicked the same way the play button is guarded by playClicked.
     */
    public View.OnClickListener continueClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
            
            if(continueClicked) return;
              
            continueClicked = true;
            
            if(soundOn) { 
                
                MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            }
            

            // When the menu was opened from a game, finishing simply returns to the previous
            // activity; otherwise a fixed level 10 game is launched after the delay.
            if(activity.fromGame == true) {
                
                activity.finish();
                
            }
            else {
                
                ToastMessage.show(getContext(), " Loading ... \n Please wait ...", Toast.LENGTH_SHORT);
                
                bonusHandler.scheduleBonusStart();
                
            }
          
            
        }
    };
   
   
    
    //-----------------------------------------------------
    //delayed start of the level 10 game
    
    public  BonusStartHandler bonusHandler  = new BonusStartHandler();
    
    /**
     * Same delayed launch as GameStartHandler, except the LEVEL extra is always 10 instead of the
     * selected spinner level.
     */
    public class BonusStartHandler extends Handler {
        
        public void scheduleBonusStart() {
                
            sendEmptyMessageDelayed(0, 100);
        } 
        
        @Override
        public void handleMessage(Message msg) {
            
            removeMessages(0);
            
           
            //---------------------------------
            //start game at level 10
            Intent intent = new Intent(activity.getApplicationContext(), ZGameActivity.class);        
            // Fixed value 10, independent of levelIndex.
            intent.putExtra("LEVEL", 10);
            activity.startActivity(intent);
            activity.overridePendingTransition(AttrIds.gameEnterAnim, AttrIds.gameExitAnim);
            activity.finish();  
        
        }  
    }; 
   
   
    //-----------------------------------------
    /*       
    Exit
    */
    boolean exitClicked = false;
    
    public View.OnClickListener exitClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
            
            if(exitClicked) return;
            
            exitClicked = true;
            
            if(soundOn) { 
                
                MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            }
            
            // Sets result code 9 and finishes; exitClicked keeps a second tap from repeating this.
            activity.setResult(9);
            activity.finish();
        }
    };
    
    //-----------------------------------------
    //ranking    
        
    public View.OnClickListener rankClickListener = new View.OnClickListener() {
        
        // Opens the ranking screen for the selected level without finishing the menu, so back
        // returns here.
        public void onClick(View v) {
            
            if(soundOn) { 
                
                MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            }


            Intent intent = new Intent(activity.getApplicationContext(), ZRankActivity.class);         
            // Passes the same 0-based levelIndex that the play button sends.
            intent.putExtra("LEVEL", levelIndex);            
            activity.startActivity(intent);
                           
            activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.rankExitAnim);
            
        }
    };
    
    //-----------------------------------------
    //web    
        
    public View.OnClickListener webClickListener = new View.OnClickListener() {
        
        public void onClick(View v) {
            
            if(soundOn) { 
                
                
                MainMenuView.sound.playSound(SoundPlayer.SOUND_WIN);
            }



        
            Intent intent;
            
            // Outside debug mode the WebSActivity screen always opens; in debug mode the choice
            // depends on the device language.
            if(GameConfig.debugMode == false) {
                
                intent = new Intent(getContext(), WebSActivity.class);
            }
            else {
             
                
                Resources res = getResources();
                
                Configuration conf = res.getConfiguration();
                
                Locale locale = conf.locale;
                
                String lang   = locale.getLanguage();                
                
              
                // The language code from the current locale picks WebG_KActivity for "ko" and
                // WebG_EActivity for every other language.
                if(lang.equals("ko")) {
                      
                    intent = new Intent(getContext(), WebG_KActivity.class);                
                }
                else {
                    
                    intent = new Intent(getContext(), WebG_EActivity.class);                
                }
            }
            
            
            activity.startActivity(intent);
                           
            activity.overridePendingTransition(AttrIds.enterAnim, AttrIds.webExitAnim);
            
        }
    };
    
    
    
    //-----------------------------------------------------
    
    public class StyledSpinnerAdapter extends ArrayAdapter {
        
        
        Context context;

        String[] items;    

        /**
         * Keeps the context for inflating rows; items is passed straight to ArrayAdapter, which
         * supplies the text for each position.
         */
        public StyledSpinnerAdapter(final Context context, final int textViewResourceId, final String[] items) {
            super(context, textViewResourceId, items);
            this.context = context;
            this.items   = items;
        }

        @Override
        public View getDropDownView(int position, View convertView,ViewGroup parent) {

            // Reuses the recycled row when the spinner supplies one; otherwise inflates the
            // platform dropdown item without attaching it to parent.
            View row = convertView;

            
            if (row == null) {
                
                LayoutInflater inflater = LayoutInflater.from(context);
                
                row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
        
          
            ViewGroup.LayoutParams vp = row.getLayoutParams();
            
            // Row height is 1.9 times the text size, e.g. textSize 100 gives a 190 px row; the
            // layout params exist because the row was inflated against parent or recycled.
            vp.height = (int)(textSize * 1.9);
            row.setLayoutParams(vp);
            row.setBackgroundColor(Color.WHITE);
        
            // Passing row as convertView lets ArrayAdapter bind the item text into this row
            // instead of inflating its own, and the cast relies on that row being a TextView.
            TextView tv = (TextView) super.getDropDownView(position, row, parent);
            tv.setTextColor(Color.DKGRAY);
            tv.setTypeface(null, Typeface.BOLD);
            // Size is in raw pixels so the text follows the design scale rather than the user's
            // font-size setting.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        
            return tv;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
  
            // Closed-spinner view: inflates the platform spinner item when nothing is recycled,
            // then uses the dropdown binding with that row as convertView.
            View row = convertView;
            
            if (row == null) {
                
                LayoutInflater inflater = LayoutInflater.from(context);
                row = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
  
            TextView tv = (TextView) super.getDropDownView(position, row, parent);
      
            tv.setTextColor(Color.BLACK);          
            tv.setTypeface(null, Typeface.BOLD);
        
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        
            return tv;
        }
    }
    
    //----------------------------------------------------------------
    //Font spinner
    
    public void addFontSpinner() {
        
        //-------------------------------------
        String[] fonts = new String[] { "FONT : Basic", "FONT : Stencil"};

        // The two labels map to fontIndex 0 and 1, which onFontChanged in the activity receives
        // through the field.
        StyledSpinnerAdapter adapter = new StyledSpinnerAdapter(
            getContext(), android.R.layout.simple_spinner_dropdown_item, fonts);
                    
        fontSpinner = new Spinner(getContext(), Spinner.MODE_DROPDOWN);        
        fontSpinner.setAdapter(adapter);
        
        fontSpinner.setBackgroundResource(DrawableIds.spinnerBackground);
        // Restores the saved font choice before the listener is attached.
        fontSpinner.setSelection(fontIndex, true);
        // The drop-down offset equals the spinner height of 250 * scale, so the list opens just
        // below the spinner.
        fontSpinner.setDropDownVerticalOffset((int)(250 * scale));
                
        fontSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(AdapterView adapter, View v, int position, long id) {
               
                // Stores the position before notifying the activity, which reads it from this
                // view.
                fontIndex = position;
                
                activity.onFontChanged();
               
            }
                    
            public void onNothingSelected(AdapterView arg0) {
              
            }
        });
        
        //-----------------------------------------------------------------------
      
        AbsoluteLayout.LayoutParams vp1 = new AbsoluteLayout.LayoutParams(
            (int)(1060 * scale), (int) (250 * scale), (int)(180 * scale), (int)(100 * scale));
        
        // Placed at design position (180, 100) with size 1060 x 250, the same column as the play,
        // continue and exit buttons.
        contentLayout.addView(fontSpinner, vp1);
        
    }
       
    //----------------------------------------------------------------
   //Level spinner
    
    public void addLevelSpinner() {
        
        //-------------------------------------
        String[] levels = new String[] { "LEVEL : Novice", "LEVEL : Easy", "LEVEL : Medium", "LEVEL : Hard", "LEVEL : Expert" };

        // Five labels, so levelIndex ranges 0 to 4; the saved default of 2 selects Medium.
        StyledSpinnerAdapter adapter = new StyledSpinnerAdapter(
            getContext(), android.R.layout.simple_spinner_dropdown_item, levels);
                    
        levelSpinner = new Spinner(getContext(), Spinner.MODE_DROPDOWN);        
        levelSpinner.setAdapter(adapter);
        
        levelSpinner.setBackgroundResource(DrawableIds.spinnerBackground);
        levelSpinner.setSelection(levelIndex, true);
        levelSpinner.setDropDownVerticalOffset((int)(250 * scale));
                
        levelSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(AdapterView adapter, View v, int position, long id) {
               
                // Picking a level disables both the continue and exit buttons before the activity
                // is told about the change.
                levelIndex = position;
                
                continueButton.setState(false);
                exitButton.setState(false);               
                               
                activity.onLevelChanged();
               
            }
                    
            public void onNothingSelected(AdapterView arg0) {
              
            }
        });
        
        //-----------------------------------------------------------------------
      
        AbsoluteLayout.LayoutParams vp1 = new AbsoluteLayout.LayoutParams(
            (int)(1060 * scale), (int) (250 * scale), (int)(180 * scale), (int)(450 * scale));
        
        // Placed at design y 450, 350 units below the font spinner, which leaves a 100-unit gap
        // between the two 250-unit spinners.
        contentLayout.addView(levelSpinner, vp1);
        
    }

    
    
    
    
    //-----------------------------------------------
    
    public void updateTextSize() {
        
        // For example a scale of 0.5 gives 50 px text and, in the adapter, 95 px dropdown rows.
        textSize = (int)(100 * scale);
    }
    
    //-----------------------------------------------
    
    public MenuView(Context ctx) {      
        // Order matters: setScreen creates the layouts and scale, getOption loads the toggle and
        // spinner values, and setInit reads both.
        super(ctx); 
        
        activity = ((ZLevelActivity)ctx);
        
        // Gravity is set on this LinearLayout, which holds outerLayout as its only child.
        this.setGravity(Gravity.CENTER);
        
        setScreen(ctx);

        getOption();
                           

        setInit(ctx);
     
    } 
    
    
    /**
     * Returns the system navigation bar height in pixels, or 0 when the platform defines no such
     * dimension and getIdentifier returns 0.
     */
    private int getSoftMenuHeight() {
            
    
        
        Resources resources = this.getResources();
        
        int softMenuHeight = 0;
        
       
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        
        if (resourceId > 0) {
        
            softMenuHeight = resources.getDimensionPixelSize(resourceId);
        }

        
        return softMenuHeight;
    }
    
    //-------------------------------------------
    
    public void getOption() {
        
        
        
        
        
        // Only reads the preferences; each value falls back to the same default as its field when
        // the key is missing.
        SharedPreferences settings = activity.getSharedPreferences(GameConfig.optionPrefsName, Context.MODE_PRIVATE);
        soundOn         = settings.getBoolean("SOUND", true);
        vibrationOn     = settings.getBoolean("VIBRATION", true);
        
        fontIndex       = settings.getInt("FONT", 0);
        levelIndex      = settings.getInt("LEVEL", 2);
        
        
        
    }
    
    //-------------------------------------------
   
    
    public void getScale() {
           
        //---------------------------------------------
        //get screen size
        
        DisplayMetrics metrics = new DisplayMetrics();
        
        WindowManager wm =  (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        
        // These metrics give the display size the window manager reports, which getSoftMenuHeight
        // then adds the navigation bar to.
        wm.getDefaultDisplay().getMetrics(metrics);
        
        int width = metrics.widthPixels;  
        int height = metrics.heightPixels;
    
        //---------------------------------------------
        
       
        if(width < height) {
            
            minSide = width;
            maxSide = height;
        
        }
        else {
            minSide = height;
            maxSide = width;          
        }
        
        //---------------------------------------------
        //get real screen size        
        
        
        screenWidth  = minSide;
        // Adding the navigation bar height measures the full physical length, so the canvas is
        // scaled for the whole screen.
        screenHeight = maxSide + getSoftMenuHeight();

                
        //---------------------------------------------
        //pick the smaller scale factor   
        
        double scaleX = 1.0 * screenWidth  / GameConfig.designWidth;        
        // Both factors compare the screen with the design canvas; the smaller one is used so the
        // whole canvas fits. A screen half the design width and 0.6 of its height gives scaleX 0.5
        // and scaleY 0.6, so scale is 0.5 and fitWidth becomes true.
        double scaleY = 1.0 * screenHeight / GameConfig.designHeight;
        
        if(scaleX <= scaleY) {
        
            scale = scaleX;
            fitWidth = true;
        }
        else {
            scale = scaleY;
        }   
    }
    //-------------------------------------------
    
    public void getScreen() {
        
        // Centers the scaled canvas: with screenWidth 1080 and a scaled width of 1000, offsetX is
        // (1080 - 1000) / 2 = 40; integer division drops any odd pixel.
        int scaledHeight = (int)(GameConfig.designHeight * scale);
                
        offsetX = (screenWidth  - (int)(GameConfig.designWidth  * scale)) / 2;        
        offsetY = (screenHeight - scaledHeight ) / 2;

    }
    
    //-------------------------------------------

    public void setInit(Context ctx) {
        
        
        // Black fills this view around the canvas, dark gray fills the canvas, and contentLayout
        // is transparent so the gray shows behind the widgets.
        this.setBackgroundColor(Color.BLACK);
        outerLayout.setBackgroundColor(Color.DKGRAY);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        
        
        // Must run before addFontSpinner and addLevelSpinner, whose adapters read textSize when
        // their rows are built.
        updateTextSize();

        //-----------------------------------------------
        
            
        int bx = (int)(240 * scale);
        
        int by = (int)(2040 * scale);
        
        
        //---------------------------------
        //add back button
        
        StateButton backButton = new StateButton(ctx);
        
        backButton.setBackgrounds(DrawableIds.backNormal, DrawableIds.backPressed);
        
        backButton.setOnClickListener(backClickListener);
        
        // The icon x positions 40, 320, 600, 880 and 1160 step by 280 units, a 240-unit button
        // plus a 40-unit gap.
        AbsoluteLayout.LayoutParams vp = new AbsoluteLayout.LayoutParams(bx, bx, (int)(40 * scale), by);
        
        contentLayout.addView(backButton, vp);
                 
        
        //---------------------------------------------
        //add web button
        
        StateButton webButton = new StateButton(ctx);
        
        webButton.setBackgrounds(DrawableIds.webNormal, DrawableIds.webPressed);
        
        webButton.setOnClickListener(webClickListener);
        
        AbsoluteLayout.LayoutParams vp2 = new AbsoluteLayout.LayoutParams(bx, bx, (int)(320 * scale), by);
        
        contentLayout.addView(webButton, vp2);
        
        
        //---------------------------------------------
        //add sound button
        
        soundToggle = new PadButton(ctx);
        
        // Pressed and selected states share one drawable; setState below shows the loaded soundOn
        // value.
        soundToggle.setBackgrounds(DrawableIds.soundNormal, DrawableIds.soundPressed, DrawableIds.soundPressed);
        
        soundToggle.setOnClickListener(soundClickListener);
        
        vp = new AbsoluteLayout.LayoutParams(bx, bx, (int)(600 * scale), by);
        
        contentLayout.addView(soundToggle, vp);
        
        
        soundToggle.setState(soundOn);
        
       

        //---------------------------------------------
        //add vibration button
        
        vibrationToggle = new PadButton(ctx);
        
        vibrationToggle.setBackgrounds(DrawableIds.vibrationNormal, DrawableIds.vibrationPressed, DrawableIds.vibrationPressed);
        
        vibrationToggle.setOnClickListener(vibrationClickListener);
        
        vp = new AbsoluteLayout.LayoutParams(bx, bx, (int)(880 * scale), by);
        
        contentLayout.addView(vibrationToggle, vp);
        
        
        // Shows the vibrationOn value loaded by getOption.
        vibrationToggle.setState(vibrationOn);
        

        //---------------------------------------------
        //add ranking button
        
        
        StateButton rankButton = new StateButton(ctx);
        
        rankButton.setBackgrounds(DrawableIds.rankNormal, DrawableIds.rankPressed);
        
        rankButton.setOnClickListener(rankClickListener);
        
        AbsoluteLayout.LayoutParams vp3 = new AbsoluteLayout.LayoutParams(bx, bx, (int)(1160 * scale), by);
        
        contentLayout.addView(rankButton, vp3);
                
        
        //---------------------------------------------
        //add play button
        
        int bx1 = (int)(1060 * scale);
        // Play, continue and exit share a 1060 x 260 size at x 180, stacked at y 820, 1210 and
        // 1600, 390 units apart.
        int by1 = (int) (260 * scale);
        
        int   x1 = (int)(180 * scale);
        int   y1 = (int)(820 * scale);   
        
        StateButton playButton = new StateButton(ctx);
        
        playButton.setBackgrounds(DrawableIds.playNormal, DrawableIds.playPressed);
        
        playButton.setOnClickListener(playClickListener);
        
        vp3 = new AbsoluteLayout.LayoutParams(bx1, by1, x1, y1);
        
        contentLayout.addView(playButton, vp3);  
        
        //---------------------------------------------
        //add continue button
  
        AbsoluteLayout.LayoutParams vp1 = new AbsoluteLayout.LayoutParams(bx1, by1, x1, (int)(1210 * scale));
        
        continueButton = new StateButton(ctx);
        
        // Unlike the other buttons, continue and exit get a disabled drawable, which the level
        // spinner listener turns on through setState(false).
        continueButton.setBackgroundsWithDisabled(DrawableIds.continueNormal, DrawableIds.continuePressed, DrawableIds.continueDisabled);
        
        continueButton.setOnClickListener(continueClickListener);
        
        contentLayout.addView(continueButton, vp1);
     
        //---------------------------------------------
        //add exit button
        
        vp2 = new AbsoluteLayout.LayoutParams(bx1, by1, x1, (int)(1600 * scale));
        
        exitButton = new StateButton(ctx);
        
        exitButton.setBackgroundsWithDisabled(DrawableIds.exitNormal, DrawableIds.exitPressed, DrawableIds.exitDisabled);
        
        exitButton.setOnClickListener(exitClickListener);
       
        contentLayout.addView(exitButton, vp2);
        
        // Exit starts in the state given by activity.fromGame.
        exitButton.setState(activity.fromGame);
      
        //---------------------------------------------
        //add font spinner
        
        addFontSpinner();
        
        //---------------------------------------------
        //add level spinner
        
        addLevelSpinner();
       
        
        //-----------------------------------------------
        
        
        
       
    }
    
    //-------------------------------------------------
    //screen setting
    
    
    public void setScreen(Context ctx) {
        
        // getScale must run first because getScreen uses scale and screenWidth to compute the
        // centering offsets.
        getScale();
               
        getScreen();
        
        // Pushes contentLayout down by 80 design units inside outerLayout.
        topOffset = (int)(80 * scale);
        
        outerLayout = new AbsoluteLayout(ctx);
         
        int scaledWidth = (int)(scale * GameConfig.designWidth );
        int scaledHeight = (int)(scale * GameConfig.designHeight);
        
        // outerLayout gets the scaled canvas size, positioned at the centering offsets.
        AbsoluteLayout.LayoutParams vp = new AbsoluteLayout.LayoutParams(
            scaledWidth, scaledHeight, offsetX, offsetY);
        
        addView(outerLayout, vp);   
        
        //---------------------------------------------
        
        contentLayout = new AbsoluteLayout(ctx);
        
        scaledWidth = (int)(scale * GameConfig.designWidth);
        scaledHeight = (int)(scale * GameConfig.designHeight);
        
        // contentLayout has the same scaled size as outerLayout, placed at x 0 and y topOffset
        // inside it.
        vp = new AbsoluteLayout.LayoutParams(scaledWidth, scaledHeight, 0, topOffset);
        
        outerLayout.addView(contentLayout, vp);  
        
        //---------------------------------------------
        
        topOffset = 0;
    }
    
    
}
