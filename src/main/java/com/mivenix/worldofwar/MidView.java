/*
 * Shows the post-mission results screen on a SurfaceView. The constructor loads saved progress
 * from the "wowprefs" preferences and scales the background and both button bitmaps to the
 * display. It also registers surface callbacks that start and stop a GameThread. While the surface
 * exists, that thread keeps locking the canvas and redrawing the level status and scores through
 * onmDraw. A tap in the bottom-right or bottom-left button square opens RunActivity or
 * SettingsActivity, and the missionstarting flag lets only the first such tap launch anything.
 */
package com.mivenix.worldofwar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MidView extends SurfaceView implements  Runnable {

	public SharedPreferences prefs;
	public static final String APP_PREFERENCES = "wowprefs";
	public static final String APP_PREFERENCES_WEAPON = "weapon";
	public static final String APP_PREFERENCES_LEVEL = "levelup";
	public static final String APP_PREFERENCES_ARTPOD = "artpod";
	public static final String APP_PREFERENCES_AIRPOD = "airpod";
	public static final String APP_PREFERENCES_ATOMBOMB = "atombomb";
	public static final String APP_PREFERENCES_DESTROYEDTANKS = "destroyedtanks";
	public static final String APP_PREFERENCES_STATUS = "statusprevmission";
	public static final String APP_PREFERENCES_TOTALSCORES = "totalscore";
	public static final String APP_PREFERENCES_CURRENTSCORES = "currentscore";
	
	private int weapon;
	private int levelup;
	private int artpod;
	private int airpod;
	private int atombomb;
	private int destroyedtanks;
	private boolean statusprevmission;
	private int totalscore;
	private int score;
	
	
	/**
	 * Set by the first accepted button tap and not cleared again anywhere in this class, so later
	 * taps start no further activity.
	 */
	private boolean missionstarting=false;
	private GameThread mThread;
	/**
	 * Loop flag read by GameThread.run. It is volatile so that a false written by surfaceDestroyed
	 * on the callback's thread is seen by the drawing thread.
	 */
	private volatile boolean running=false;
	private int screenWidth = 100;
	private int screenHeight = 100;
	/**
	 * Scale factor against a 480-pixel-high layout. Every text position, the text size and the
	 * button size are multiplied by it.
	 */
	private float zx=1.0f;
	
	Bitmap background;
	Bitmap buttonNextBitmap;
	Bitmap buttonPrevBitmap;
	Paint paint;


	
	public MidView(Context context) {
		super(context);
		missionstarting=false;
		//preferences usage
		prefs = context.getSharedPreferences(APP_PREFERENCES,context.MODE_PRIVATE);
	    // Fields are read once here, before the first frame, so onmDraw shows the values saved at
	    // construction time; later preference changes are not picked up by this view.
	    getSettings();

		// Started in surfaceCreated. A Java Thread can only be started once, so surfaceDestroyed
		// leaves a new one for the next surfaceCreated.
		mThread=new GameThread(this);
		getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder){
				boolean retry=true;
				mThread.setRunning(false);
				// join is retried after an interruption so the drawing thread has stopped using
				// the holder before the surface callback returns.
				while (retry){
					try{
						mThread.join();
						retry=false;
					} catch (InterruptedException e){
					}
				}
				mThread=new GameThread(MidView.this);
			}
			@Override
			public void surfaceCreated(SurfaceHolder holder){
				mThread.setRunning(true);
				mThread.start();
			}
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){ 
			}
		});
		

		screenHeight = getResources().getDisplayMetrics().heightPixels;
	    screenWidth = getResources().getDisplayMetrics().widthPixels;
	    // Example: a 1080-pixel-high display gives zx = 2.25, so text is 90 px and each button is
	    // 225 px square.
	    zx = ((float)screenHeight)/480;  
		// Zero sizes are raised to 10 because createScaledBitmap below rejects non-positive
		// dimensions.
		if  (screenHeight==0) {screenHeight=10;}
		if  (screenWidth==0) {screenWidth=10;}
		System.out.println("screenHeight = "+Integer.toString(screenHeight)); 
        System.out.println("screenWidth = "+Integer.toString(screenWidth));

        System.out.println("Start background bitmap loading in MidView");  
		background=BitmapFactory.decodeResource(getResources(),R.drawable.resultbg);
		System.out.println("Start background bitmap scaling in MidView"); 
		// Stretched to the full display, ignoring aspect ratio, so it can be drawn at 0,0 without
		// offsets.
		background=Bitmap.createScaledBitmap(background, screenWidth, screenHeight, true); 
		System.out.println("End background bitmap loading in MidView");  

		paint=new Paint();
		paint.setStyle(Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2f);
		paint.setTextSize(40f*zx);
		
		
		buttonNextBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.next);
		// Both buttons use the same 100*zx square that onmDraw places and onTouchEvent hit-tests,
		// so a size change must be made in all three places.
		buttonNextBitmap=Bitmap.createScaledBitmap(buttonNextBitmap, (int)(100*zx), (int)(100*zx), true);
		buttonPrevBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.prev);
		buttonPrevBitmap=Bitmap.createScaledBitmap(buttonPrevBitmap, (int)(100*zx), (int)(100*zx), true);
	}

	/**
	 * Runs before every draw while the holder lock is held. It is empty, so each frame redraws the
	 * same state.
	 */
	protected void onUpdate() {
	
	}

	
	protected void onmDraw(Canvas c){
		
		// Cleared first so any area the background bitmap does not cover shows white.
		c.drawColor(Color.WHITE);
		
		c.drawBitmap(background, 0, 0, null);

		c.drawText("Mission accomplished",200*zx,180*zx,paint);	
		
		 // statusprevmission chooses between the level-up wording and the stayed-at-level wording;
		 // levelup is printed either way.
		 if (statusprevmission) {
			c.drawText("You have reached level "+Integer.toString(levelup)+" ",200*zx,220*zx,paint);	
		 } else  c.drawText("You stayed at level  "+Integer.toString(levelup)+" ",200*zx,220*zx,paint);	
		
		c.drawText("Total Score  "+Integer.toString(totalscore),200*zx,260*zx,paint);	
		
		c.drawText("Current Score  "+Integer.toString(score)+" ",200*zx,300*zx,paint);	
		
	
		// Placed flush in the bottom-right corner, while the prev button mirrors it at the left
		// edge; both positions match the hit areas in onTouchEvent.
		c.drawBitmap(buttonNextBitmap, screenWidth - 100*zx, screenHeight - 100*zx, null);
		c.drawBitmap(buttonPrevBitmap, 0, screenHeight - 100*zx, null);
	}
	
	/**
	 * Inner class that reads and writes the enclosing view's running flag rather than a flag of
	 * its own, so setRunning on any instance controls the loop of whichever thread is alive.
	 */
	public class GameThread extends Thread{
		private MidView view;
		public GameThread(MidView view){
			this.view=view;
		}
		public void setRunning(boolean run){
			running=run;
		}
		@Override
		public void run(){
			Canvas c;
			while (running){
				c=null;
				try{
					// lockCanvas can return null when the surface is not ready. onmDraw then
					// throws, the catch below discards the exception, and the loop tries again.
					c=view.getHolder().lockCanvas();
					synchronized (view.getHolder()){
						onUpdate();
						onmDraw(c);					
					}
				}
				catch (Exception e){
				}
				finally{
					// Only a canvas that was actually locked is posted, which shows the frame and
					// releases the lock for the next pass.
					if (c!=null){
						view.getHolder().unlockCanvasAndPost(c);					
					}
				}
			}
		}	
	}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			// Hit areas are the drawn buttons, 100*zx px squares in the bottom corners.
			if ((e.getX()>screenWidth-100*zx) && (e.getY()>screenHeight-100*zx)) {
				// Bottom-right square: the first tap here starts the next mission.
				if (!missionstarting) {
					missionstarting=true;
				  Context context=getContext();
			      Intent intent= new Intent(context, RunActivity.class);
			      context.startActivity(intent);
				}
			}
			
			// Bottom-left square: opens settings and shares the same one-shot guard as the next
			// button.
			if ((e.getX()<100*zx) && (e.getY()>screenHeight-100*zx)) {
				if (!missionstarting) {
					missionstarting=true;
				  Context context=getContext();
			      Intent intent= new Intent(context, SettingsActivity.class);
			      context.startActivity(intent);
				}
			}
		return true;
		}

	
 	/**
 	 * Writes the seven progress values in a single commit, which blocks until they are stored. The
 	 * two score keys are not written here.
 	 */
 	private void setSettings() {
		Editor ed = prefs.edit();
		ed.putInt(APP_PREFERENCES_WEAPON, weapon);
		ed.putInt(APP_PREFERENCES_LEVEL, levelup);
        ed.putInt(APP_PREFERENCES_ARTPOD, artpod);
        ed.putInt(APP_PREFERENCES_AIRPOD, airpod);
        ed.putInt(APP_PREFERENCES_ATOMBOMB, atombomb);
        ed.putInt(APP_PREFERENCES_DESTROYEDTANKS, destroyedtanks);
        ed.putBoolean(APP_PREFERENCES_STATUS, statusprevmission);
        ed.commit();
		}
	
 	/**
 	 * Missing keys default to 1 for the level and counters, false for the status, and 0 for both
 	 * scores.
 	 */
 	private void getSettings() {
 		 weapon = prefs.getInt(APP_PREFERENCES_WEAPON,1);
         levelup = prefs.getInt(APP_PREFERENCES_LEVEL,1);
         artpod = prefs.getInt(APP_PREFERENCES_ARTPOD,1);
         airpod = prefs.getInt(APP_PREFERENCES_AIRPOD,1);
         atombomb = prefs.getInt(APP_PREFERENCES_ATOMBOMB,1);
         destroyedtanks = prefs.getInt(APP_PREFERENCES_DESTROYEDTANKS,1);
         statusprevmission = prefs.getBoolean(APP_PREFERENCES_STATUS,false);
         totalscore = prefs.getInt(APP_PREFERENCES_TOTALSCORES,0);
         score = prefs.getInt(APP_PREFERENCES_CURRENTSCORES,0);
         }
	
	/**
	 * Loops forever in 30 ms sleeps and touches no view state; drawing is done by GameThread.run.
	 */
	@Override
	public void run() {
		while(true) { 
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}


}
