/*
 * Runs a weapon settings screen on a SurfaceView. It loads saved progress and weapon unlocks from
 * SharedPreferences, lays out eight weapon buttons and a donate button in a grid with a start
 * button, and redraws them continuously on a GameThread. The constructor reads settings first,
 * because the stored weapon and unlock flags decide each button's access and selected state.
 * Touches pick an unlocked weapon, open a purchase activity for a locked weapon or the donate
 * button, or save settings and start RunActivity. The draw thread and the touch handler share the
 * button list and coordinate by synchronizing on the surface holder; surfaceCreated starts the
 * thread, and surfaceDestroyed stops, joins and replaces it.
 */
package com.mivenix.worldofwar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class SettingsView extends SurfaceView implements Runnable{
	private GameThread mThread;
	/**
	 * Shared between the UI thread and GameThread, which reads this outer field in its loop, so it
	 * is volatile to make a stop request visible to the drawing thread.
	 */
	private volatile boolean running = false;
	/**
	 * Set when the start button launches RunActivity, so repeated taps on that corner start the
	 * activity only once.
	 */
	private boolean missionrun = false;
	/**
	 * Placeholder sizes; the constructor replaces both with the display size before anything is
	 * laid out.
	 */
	private int screenWidth = 100;
	private int screenHeight = 100;
	private float dx = 1, dy=1, zx=1;
	private int bx=1;
	private Bitmap buttonStartBitmap;
    Bitmap background;
    Paint paint;
    
    /**
     * All settings live in one private preferences file under this name, and the constants below
     * are the keys used by setSettings and getSettings.
     */
    public static final String APP_PREFERENCES = "wowprefs"; 
    public static final String APP_PREFERENCES_WEAPON = "weapon";
    public static final String APP_PREFERENCES_LEVEL = "levelup";
    public static final String APP_PREFERENCES_ARTPOD = "artpod";
    public static final String APP_PREFERENCES_AIRPOD = "airpod";
    public static final String APP_PREFERENCES_ATOMBOMB = "atombomb";
    public static final String APP_PREFERENCES_DESTROYEDTANKS = "destroyedtanks";
    public static final String APP_PREFERENCES_TOTALSCORES = "totalscore";
    public static final String APP_PREFERENCES_STATUS = "statusprevmission";
    
    public static final String APP_PREFERENCES_WEAP1 = "weap1";
    public static final String APP_PREFERENCES_WEAP2 = "weap2";
    public static final String APP_PREFERENCES_WEAP3 = "weap3";
    public static final String APP_PREFERENCES_WEAP4 = "weap4";
    public static final String APP_PREFERENCES_WEAP5 = "weap5";
    public static final String APP_PREFERENCES_WEAP6 = "weap6";
    public static final String APP_PREFERENCES_WEAP7 = "weap7";
    public static final String APP_PREFERENCES_WEAP8 = "weap8";
    public static final String APP_PREFERENCES_BUYWEAP = "buyweap";
  
    
    /**
     * Filled by getSettings, where every counter defaults to 1 except totalscore, which defaults
     * to 0.
     */
    public int weapon, levelup, artpod, airpod, atombomb, destroyedtanks; private int totalscore;
    public boolean statusprevmission;
    /**
     * The initializer for weap1 is overwritten by getSettings (default false), but button 1 is
     * forced accessible in the constructor anyway.
     */
    public boolean weap1=true, weap2, weap3, weap4, weap5, weap6, weap7, weap8, weap9;
    /**
     * Index of the button last tapped, from 1 to 9, which setSettings persists before a purchase
     * screen or the mission starts.
     */
    public int buyweap=0; 
    /**
     * Stays false until the constructor has built every button, and onTouchEvent ignores events
     * while it is false.
     */
    private boolean iloaded = false;
    
    private int BX = 0, BY=0;  // XY точки от левого верхнего края кнопок экрана.
    
    
    private Bitmap BtnWeapone1Active;
    private Bitmap BtnWeapone1NonActive;
    private Bitmap BtnWeapone1NonAccess;
    
    private Bitmap BtnWeapone2Active;
    private Bitmap BtnWeapone2NonActive;
    private Bitmap BtnWeapone2NonAccess;
    
    private Bitmap BtnWeapone3Active;
    private Bitmap BtnWeapone3NonActive;
    private Bitmap BtnWeapone3NonAccess;
    
    private Bitmap BtnWeapone4Active;
    private Bitmap BtnWeapone4NonActive;
    private Bitmap BtnWeapone4NonAccess;
    
    private Bitmap BtnWeapone5Active;
    private Bitmap BtnWeapone5NonActive;
    private Bitmap BtnWeapone5NonAccess;

    private Bitmap BtnWeapone6Active;
    private Bitmap BtnWeapone6NonActive;
    private Bitmap BtnWeapone6NonAccess;

    private Bitmap BtnWeapone7Active;
    private Bitmap BtnWeapone7NonActive;
    private Bitmap BtnWeapone7NonAccess;

    private Bitmap BtnWeapone8Active;
    private Bitmap BtnWeapone8NonActive;
    private Bitmap BtnWeapone8NonAccess;
    
    private Bitmap BtnDonate;
        
    private ButtonSelectWeapon BtnWeapone1;
    private ButtonSelectWeapon BtnWeapone2;
    private ButtonSelectWeapon BtnWeapone3;
    private ButtonSelectWeapon BtnWeapone4;
    private ButtonSelectWeapon BtnWeapone5;
    private ButtonSelectWeapon BtnWeapone6;
    private ButtonSelectWeapon BtnWeapone7;
    private ButtonSelectWeapon BtnWeapone8;
    private ButtonSelectWeapon Btn1Donate;
      
    
    /**
     * Order fixes both draw order and touch-test order: six first-row weapons, weapons 7 and 8,
     * then the donate button.
     */
    private List<ButtonSelectWeapon> btnweapone_list = new ArrayList<ButtonSelectWeapon>();
    
    public SharedPreferences prefs;

   
	public SettingsView(Context context){
		super(context);
		// Must run before getSettings, which reads every value from this preferences object.
		prefs = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
		// Must precede the button setup below, which copies the weap flags and the stored weapon
		// into each button's access and status.
		getSettings();   // загрузка сохраненных настроек
		mThread = new GameThread (this);
		
		getHolder().addCallback(new SurfaceHolder.Callback() {
			
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// The join is retried until it succeeds, so this callback does not return while
				// the thread may still lock the canvas of a surface that is going away.
				boolean retry = true;
				mThread.setRunning(false);
				while (retry){
					try {
						mThread.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
				// A Thread can be started only once; the next surfaceCreated starts this one.
				mThread = new GameThread(SettingsView.this);
				
			}
			
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
			    // Running is set before start so the thread's while loop does not exit on its
			    // first check.
			    mThread.setRunning(true);
				mThread.start();
			}
			
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
					int height) {
				
				
			}
		});    
	    iloaded = false;	    
	    
        // Layout uses the full display size, not the view's measured size.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Text scale relative to a 480-pixel-high screen; for example, a 720-pixel height gives zx
        // 1.5 and a text size of 60.
        zx = (float)screenHeight/480;
        // Each button cell is one sixth of the screen width; for example, 1200 pixels gives bx
        // 200.
        bx = screenWidth/6;
     
        if (screenHeight ==0) screenHeight = 10;
        if (screenWidth ==0) screenWidth = 10; 
        background =  BitmapFactory.decodeResource(getResources(), R.drawable.settingsbg);
        // The background is stretched to exactly fill the screen, so each frame draws it once at
        // the origin.
        background = Bitmap.createScaledBitmap(background, screenWidth, screenHeight , true);
        
        paint = new Paint();  
        paint.setColor(Color.WHITE); 
        paint.setStrokeWidth(2); 
        paint.setTextSize(40*zx); 
        
        
        buttonStartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.next);
        // Fixed 100 by 100 pixels, matching both the draw position at the bottom-right corner and
        // the 100-pixel hit area in onTouchEvent.
        buttonStartBitmap = Bitmap.createScaledBitmap(buttonStartBitmap, 100, 100 , true);
        
        BtnWeapone1Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon1);
        // Icons are bx minus 40 square, so with the +20 offsets below each icon sits centered in
        // its bx-wide cell; with bx 200 an icon is 160 pixels.
        BtnWeapone1Active = Bitmap.createScaledBitmap(BtnWeapone1Active,  bx-40, bx-40, true);
        BtnWeapone1NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon1);
        BtnWeapone1NonActive = Bitmap.createScaledBitmap(BtnWeapone1NonActive,  bx-40, bx-40, true);
        BtnWeapone1NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon1);
        BtnWeapone1NonAccess = Bitmap.createScaledBitmap(BtnWeapone1NonAccess,  bx-40, bx-40, true);
         
        BtnWeapone2Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon2);
        BtnWeapone2Active = Bitmap.createScaledBitmap(BtnWeapone2Active,  bx-40, bx-40, true);
        BtnWeapone2NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon2);
        BtnWeapone2NonActive = Bitmap.createScaledBitmap(BtnWeapone2NonActive,  bx-40, bx-40, true);
        BtnWeapone2NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon2);
        BtnWeapone2NonAccess = Bitmap.createScaledBitmap(BtnWeapone2NonAccess,  bx-40, bx-40, true);
        
        BtnWeapone3Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon3);
        BtnWeapone3Active = Bitmap.createScaledBitmap(BtnWeapone3Active,  bx-40, bx-40, true);
        BtnWeapone3NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon3);
        BtnWeapone3NonActive = Bitmap.createScaledBitmap(BtnWeapone3NonActive,  bx-40, bx-40, true);
        BtnWeapone3NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon3);
        BtnWeapone3NonAccess = Bitmap.createScaledBitmap(BtnWeapone3NonAccess,  bx-40, bx-40, true);
        
        BtnWeapone4Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon4);
        BtnWeapone4Active = Bitmap.createScaledBitmap(BtnWeapone4Active,  bx-40, bx-40, true);
        BtnWeapone4NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon4);
        BtnWeapone4NonActive = Bitmap.createScaledBitmap(BtnWeapone4NonActive,  bx-40, bx-40, true);
        BtnWeapone4NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon4);
        BtnWeapone4NonAccess = Bitmap.createScaledBitmap(BtnWeapone4NonAccess,  bx-40, bx-40, true);
        
        BtnWeapone5Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon5);
        BtnWeapone5Active = Bitmap.createScaledBitmap(BtnWeapone5Active,  bx-40, bx-40, true);
        BtnWeapone5NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon5);
        BtnWeapone5NonActive = Bitmap.createScaledBitmap(BtnWeapone5NonActive,  bx-40, bx-40, true);
        BtnWeapone5NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon5);
        BtnWeapone5NonAccess = Bitmap.createScaledBitmap(BtnWeapone5NonAccess,  bx-40, bx-40, true);
        
        BtnWeapone6Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon6);
        BtnWeapone6Active = Bitmap.createScaledBitmap(BtnWeapone6Active,  bx-40, bx-40, true);
        BtnWeapone6NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon6);
        BtnWeapone6NonActive = Bitmap.createScaledBitmap(BtnWeapone6NonActive,  bx-40, bx-40, true);
        BtnWeapone6NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon6);
        BtnWeapone6NonAccess = Bitmap.createScaledBitmap(BtnWeapone6NonAccess,  bx-40, bx-40, true);
        
        BtnWeapone7Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon7);
        BtnWeapone7Active = Bitmap.createScaledBitmap(BtnWeapone7Active,  bx-40, bx-40, true);
        BtnWeapone7NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon7);
        BtnWeapone7NonActive = Bitmap.createScaledBitmap(BtnWeapone7NonActive,  bx-40, bx-40, true);
        BtnWeapone7NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon7);
        BtnWeapone7NonAccess = Bitmap.createScaledBitmap(BtnWeapone7NonAccess,  bx-40, bx-40, true);
        
        BtnWeapone8Active = BitmapFactory.decodeResource(getResources(), R.drawable.btn1weapon8);
        BtnWeapone8Active = Bitmap.createScaledBitmap(BtnWeapone8Active,  bx-40, bx-40, true);
        BtnWeapone8NonActive  = BitmapFactory.decodeResource(getResources(), R.drawable.btn2weapon8);
        BtnWeapone8NonActive = Bitmap.createScaledBitmap(BtnWeapone8NonActive,  bx-40, bx-40, true);
        BtnWeapone8NonAccess  = BitmapFactory.decodeResource(getResources(), R.drawable.btn3weapon8);
        BtnWeapone8NonAccess = Bitmap.createScaledBitmap(BtnWeapone8NonAccess,  bx-40, bx-40, true);
        
                               
        BtnDonate = BitmapFactory.decodeResource(getResources(), R.drawable.btn1donate);
        BtnDonate = Bitmap.createScaledBitmap(BtnDonate,  bx-40, bx-40, true);      
        
               
        // Arguments are the active, inactive and locked bitmaps, the top-left x and y, and the
        // index that doubles as the weapon id; with bx 200 the first row sits at y 200 and x 20,
        // 220, 420 and so on up to 1020.
        BtnWeapone1 = new ButtonSelectWeapon(this, BtnWeapone1Active, BtnWeapone1NonActive, BtnWeapone1NonAccess, BX+bx*0+20, bx*1+BY , 1);
        BtnWeapone2 = new ButtonSelectWeapon(this, BtnWeapone2Active, BtnWeapone2NonActive, BtnWeapone2NonAccess, BX+bx*1+20, bx*1+BY, 2);
        BtnWeapone3 = new ButtonSelectWeapon(this, BtnWeapone3Active, BtnWeapone3NonActive, BtnWeapone3NonAccess, BX+bx*2+20, bx*1+BY, 3);
        BtnWeapone4 = new ButtonSelectWeapon(this, BtnWeapone4Active, BtnWeapone4NonActive, BtnWeapone4NonAccess, BX+bx*3+20, bx*1+BY, 4);
        BtnWeapone5 = new ButtonSelectWeapon(this, BtnWeapone5Active, BtnWeapone5NonActive, BtnWeapone5NonAccess, BX+bx*4+20, bx*1+BY, 5);
        BtnWeapone6 = new ButtonSelectWeapon(this, BtnWeapone6Active, BtnWeapone6NonActive, BtnWeapone6NonAccess, BX+bx*5+20, bx*1+BY, 6);
        
        // The second row is at y 2*bx+20 (420 for bx 200), with weapon 7 in the third column,
        // weapon 8 in the fifth and donate in the first.
        BtnWeapone7 = new ButtonSelectWeapon(this, BtnWeapone7Active, BtnWeapone7NonActive, BtnWeapone7NonAccess, BX+bx*2+20, BY+bx*2+20, 7);
        BtnWeapone8 = new ButtonSelectWeapon(this, BtnWeapone8Active, BtnWeapone8NonActive, BtnWeapone8NonAccess, BX+bx*4+20, BY+bx*2+20, 8);      
        // The donate button shows the same bitmap in all three states and takes index 9, which
        // onTouchEvent treats as the donate action.
        Btn1Donate = new ButtonSelectWeapon(this, BtnDonate, BtnDonate, BtnDonate, BX+bx*0+20, BY+bx*2+20, 9);
        
        
        btnweapone_list.add(BtnWeapone1);
        btnweapone_list.add(BtnWeapone2);
        btnweapone_list.add(BtnWeapone3);
        btnweapone_list.add(BtnWeapone4);
        btnweapone_list.add(BtnWeapone5);
        btnweapone_list.add(BtnWeapone6);
        btnweapone_list.add(BtnWeapone7);
        btnweapone_list.add(BtnWeapone8);
        btnweapone_list.add(Btn1Donate);
        
        // Weapon 1 and the donate button are always accessible; the other weapons follow the
        // unlock flags loaded from preferences.
        BtnWeapone1.access = true;
        BtnWeapone2.access = weap2;
        BtnWeapone3.access = weap3;
        BtnWeapone4.access = weap4;
        BtnWeapone5.access = weap5;
        BtnWeapone6.access = weap6;
        BtnWeapone7.access = weap7;
        BtnWeapone8.access = weap8;
        Btn1Donate.access = true;
    
        // Only the button whose index equals the stored weapon starts selected; for example,
        // weapon 3 marks just BtnWeapone3, and a value matching no button leaves none selected.
        for(ButtonSelectWeapon wbtn : btnweapone_list){
        	if (weapon == wbtn.indx)
        		wbtn.status = true;
 	    }
              
        iloaded = true;

	}
	
	/**
	Обновление анимации оружий и всяких фигурок на экране.
	*/
	protected void onUpdate() {
	    // One timestamp is taken per frame so all buttons animate against the same clock.
	    long thisTime = System.currentTimeMillis();	   
	    for(ButtonSelectWeapon wbtn : btnweapone_list){
	    	wbtn.update(thisTime);
	    }
	}
	
	/**
	Рисуем все что хотеле на экран.
	*/
	protected void onmDraw(Canvas canvas) {

		// Clears the previous frame before the full-screen background is drawn.
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(background, 0, 0, null);
			    
	    // Text positions scale with zx, so with zx 1.5 the level line is drawn at (300, 60).
	    canvas.drawText("Level "+Integer.toString(levelup), 200*zx, 40*zx, paint);  // рисуем уровень
	    canvas.drawText("Total Score "+Integer.toString(totalscore), 200*zx, 80*zx, paint);  // рисуем сколько всего набрал очков
        
	    
	    canvas.drawBitmap(buttonStartBitmap, screenWidth-100, screenHeight-100, null);
	    
	    
	    // Buttons are drawn last so they sit above the background and the text.
	    for(ButtonSelectWeapon wbtn : btnweapone_list){
	    	wbtn.onmDraw(canvas);
	    }
	   	            
	}
	
	/**
	Устанавливаем и загружаем настройки вооружения.
	*/
	
	private void setSettings(){
		   // Writes the in-memory state under the shared keys; a weapon picked on screen changes
		   // only the field until this runs.
		   SharedPreferences.Editor editor = prefs.edit();
		   editor.putInt(APP_PREFERENCES_WEAPON, weapon);
		   editor.putInt(APP_PREFERENCES_LEVEL, levelup);
		   editor.putInt(APP_PREFERENCES_ARTPOD, artpod);
		   editor.putInt(APP_PREFERENCES_AIRPOD, airpod);
		   editor.putInt(APP_PREFERENCES_ATOMBOMB, atombomb);
		   editor.putInt(APP_PREFERENCES_DESTROYEDTANKS, destroyedtanks);
		   editor.putBoolean(APP_PREFERENCES_STATUS, statusprevmission);

		   editor.putBoolean(APP_PREFERENCES_WEAP1, weap1);
		   editor.putBoolean(APP_PREFERENCES_WEAP2, weap2);
		   editor.putBoolean(APP_PREFERENCES_WEAP3, weap3);
		   editor.putBoolean(APP_PREFERENCES_WEAP4, weap4);
		   
		   editor.putBoolean(APP_PREFERENCES_WEAP5, weap5);
		   editor.putBoolean(APP_PREFERENCES_WEAP6, weap6);
		   editor.putBoolean(APP_PREFERENCES_WEAP7, weap7);
		   editor.putBoolean(APP_PREFERENCES_WEAP8, weap8);
		   
		   editor.putInt(APP_PREFERENCES_BUYWEAP, buyweap);
		   

		   // commit writes synchronously, so the values are stored before the caller goes on to
		   // start another activity.
		   editor.commit();
		
	}
	
	/**
	 * On first launch the defaults give weapon 1, level 1, counters of 1, a score of 0 and every
	 * weapon flag false.
	 */
	private void getSettings(){
		   weapon = prefs.getInt(APP_PREFERENCES_WEAPON, 1);
		   levelup = prefs.getInt(APP_PREFERENCES_LEVEL, 1);
		   
		   artpod = prefs.getInt(APP_PREFERENCES_ARTPOD, 1);
		   airpod = prefs.getInt(APP_PREFERENCES_AIRPOD, 1);
		   atombomb = prefs.getInt(APP_PREFERENCES_ATOMBOMB, 1);
		   destroyedtanks = prefs.getInt(APP_PREFERENCES_DESTROYEDTANKS, 1);
		   totalscore = prefs.getInt(APP_PREFERENCES_TOTALSCORES, 0);
		   
		   statusprevmission = prefs.getBoolean(APP_PREFERENCES_STATUS, false);

		   
		   weap1 = prefs.getBoolean(APP_PREFERENCES_WEAP1, false);
		   weap2 = prefs.getBoolean(APP_PREFERENCES_WEAP2, false);
		   weap3 = prefs.getBoolean(APP_PREFERENCES_WEAP3, false);
		   weap4 = prefs.getBoolean(APP_PREFERENCES_WEAP4, false);
		   
		   weap5 = prefs.getBoolean(APP_PREFERENCES_WEAP5, false);
		   weap6 = prefs.getBoolean(APP_PREFERENCES_WEAP6, false);
		   weap7 = prefs.getBoolean(APP_PREFERENCES_WEAP7, false);
		   weap8 = prefs.getBoolean(APP_PREFERENCES_WEAP8, false);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (iloaded){
			
		// Records the weapon chosen during the loop so the deselect pass after it knows which
		// button to keep.
		Boolean BtnWeaponTaker = false; int indx = 0;	
		
		// Hit test for the 100-pixel start button in the bottom-right corner; settings are saved
		// before RunActivity starts so the mission reads the current selection.
		if (e.getX()>screenWidth-100 && e.getY()>screenHeight-100 && !missionrun){
			missionrun = true;
			setSettings();
		Context context = getContext();								
		Intent intent = new Intent(context, RunActivity.class);										
		context.startActivity(intent);
		}
		
	   // Selection changes under the holder's lock, so the draw thread never shows half of one.
	   synchronized (getHolder()) {
	   for(ButtonSelectWeapon wbtn : btnweapone_list){
		   
		   // A tap on an accessible button either selects a weapon or, for index 9, opens the
		   // donate purchase screen.
		   if (wbtn.MyOnTouchEvent(e) && wbtn.access){  // клик по доступным кнопкам              
	            	buyweap = wbtn.indx;
		   		    // Indices 1 to 8 are weapons; for example, tapping accessible button 4 sets
		   		    // weapon to 4 and marks that button selected.
		   		    if (buyweap < 9){ //  выбор оружия доступные кнопки             	
	            	wbtn.status = true; BtnWeaponTaker = true; indx = wbtn.indx; weapon = indx;
		   		    }else{  // для True is access принажатии кнопки ДОНАТА
		   		    	if (buyweap==9){
		   		    		Context context = getContext();
		   		    		Intent intent = new Intent(context, BuyPayTank.class);	// покупка доната не пробный
			   				context.startActivity(intent);
		   		    	}
		   		    }
		   }
		   // A tap on a locked button saves settings first, so buyweap is stored before the
		   // purchase activity starts.
		   if (wbtn.MyOnTouchEvent(e) && !wbtn.access){ // клик по недоступным кнопкам
			   buyweap = wbtn.indx;
			   setSettings();
			   
			   // Locked weapons 1 to 6 open BuyTankActivity, and 7 and up open BuyPayTank; for
			   // example, a locked weapon 5 opens BuyTankActivity and a locked weapon 7 opens
			   // BuyPayTank.
			   if (buyweap <= 6){   // условие касания КНОПКИ для покупки оружий за ЕВРИКИ.
			   Context context = getContext();
			   Intent intent = new Intent(context, BuyTankActivity.class);
				context.startActivity(intent);
			   } else {
				   if (buyweap >=7){ // покупка оружий за реальные
				   Context context = getContext();
				   Intent intent = new Intent(context, BuyPayTank.class);
				   context.startActivity(intent);
				     }				    				   
			   }
		   }
		   
	   }
	   // Keeps a single selection by clearing status on every button other than the one just
	   // chosen.
	   if (BtnWeaponTaker){
		   for(ButtonSelectWeapon wbtn : btnweapone_list)
			   if (indx!=wbtn.indx){
			   wbtn.status = false;}
	   }
	   }
	    // Logs the current weapon for each touch event handled after loading.
	    System.out.println("Selected WEAPON = "+Integer.toString(weapon));   
	    return true;
	} 
	    
		// Events that arrive before loading finishes are also reported as consumed.
		return true;		
	}
	@Override
	public void run() {
		while (true){
	          try {
	                  Thread.sleep(30L);
	          } catch (InterruptedException e) {
	                  e.printStackTrace();
	          }
		}
	}
	
	/**
	 * Inner class, so it reads and writes the outer view's running flag and calls its onUpdate and
	 * onmDraw directly.
	 */
	public class GameThread extends Thread{
		private SettingsView view;
		public GameThread (SettingsView view){
			this.view = view;
		}
		
		/**
		 * Writes the outer running field, which the loop below checks once per iteration.
		 */
		public void setRunning(boolean run){
			running = run;
		}
		
		@Override
		public void run(){
			// Runs without a sleep, so frames are paced only by how quickly lockCanvas and the
			// draw complete.
			while (running){
				Canvas canvas = null;
				try {
					// lockCanvas can return null when the surface is not ready; the draw then
					// throws, the empty catch swallows it, and the loop tries again.
					canvas = view.getHolder().lockCanvas();
					 // Holding the holder's lock across update and draw keeps onTouchEvent from
					 // changing button state mid-frame.
					 synchronized (view.getHolder()) {	
						    onUpdate(); 						
							onmDraw(canvas);
					 }
				}catch (Exception e){
					
				}finally {
					// The canvas is posted only if it was actually locked, and the finally block
					// posts it even when drawing threw.
					if (canvas != null)
						view.getHolder().unlockCanvasAndPost(canvas);
				}
			}
		}
	}

}
