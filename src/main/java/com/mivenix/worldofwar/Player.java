/*
 * Models the player's gun sprite. The constructor picks health, reload time and rounds per volley
 * from a weapon number. update, driven by a millisecond game clock, plays a three-frame firing
 * animation, counts down rounds and sets ready again after the reload period. playerDraw paints
 * the current frame and a green health bar above it. shooting and numberWhizbangB are public flags
 * that update reacts to and clears.
 */
package com.mivenix.worldofwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

	public class Player {  
	
												 // animation sprite sequence	 
	private Bitmap frameCurrent;
	private Bitmap frame1;
	private Bitmap frame2;
	private Bitmap frame3;
	private int frameNr; 	// number of frames in animation
	public int currentFrame; // the current frame
	private int framePeriod; // milliseconds between each frame (1000/fps)
	private long frameTicker; // the time of the last frame update
	public boolean shooting = false; 
	public boolean ready = true; 
  
	public int x, y; 
	public int width, height;
	/**
	 * healthmax is overwritten with the starting health in the constructor, so a full bar is
	 * healthdrawmax pixels long.
	 */
	public int health = 1000, healthmax = 100, healthdraw = 100, healthdrawmax = 120;
	public int numberWhizbang = 1, numberWhizbangStart = 1;
	
	private int reloadPeriod; // milliseconds between each loading
	private long reloadTicker; // the time of the last shot
	
	GameView gameView;
	public Paint paint;
	public boolean numberWhizbangB = false;

	public Player(GameView gameView, Bitmap frame1, Bitmap frame3, Bitmap frame2, int x, int y,
		int weapon) {
		this.gameView = gameView;
		
		
		this.frameCurrent = frame1;
		this.frame1 = frame1;
		this.frame2 = frame2;
		this.frame3 = frame3;
		shooting=false; 
		ready=true;
		this.frameNr = 3;
		
		width = frameCurrent.getWidth();
		height = frameCurrent.getHeight();
		
		this.x=0;
		// The x argument is ignored. The y argument is halved and the sprite is centered on it:
		// y=480 with an 80-pixel-high frame gives 200.
		this.y = y/2 - height/2;
		
		framePeriod = 100; // 100 milliseconds between animation frames
		// Tickers start at 1, so the first update with a game time above 101 ms advances the
		// animation at once.
		frameTicker = 1; 
		 currentFrame = 1;
		 
		 reloadPeriod = 300; // 300 milliseconds between reloading
		 reloadTicker = 1; 
		 
		 // Weapons 1 to 8 trade more health for a slower reload, and weapon 7 fires 5 rounds
		 // before reloading. Any other value gets 50000 health and keeps the 300 ms reload and
		 // single round.
		 if (weapon==1) {health=1000;
		 reloadPeriod=300; numberWhizbang=1;
		 } else if (weapon==2) {health=1500;
		 reloadPeriod=350; numberWhizbang=1;
		 } else if (weapon==3) {health=2000;
		 reloadPeriod=400; numberWhizbang=1;
		 } else if (weapon==4) {health=2500;
		 reloadPeriod=500; numberWhizbang=1;
		 } else if (weapon==5) {health=3000;
		 reloadPeriod=550; numberWhizbang=1;
		 } else if (weapon==6) {health=4500;
		 reloadPeriod=800; numberWhizbang=1;
		 } else if (weapon==7) {health=5500;
		 reloadPeriod=1000; numberWhizbang=5;
		 } else if (weapon==8) {health=10000;
		 reloadPeriod=700; numberWhizbang=1;	
		 } else {
		 health=50000;
		}
		 numberWhizbangStart=numberWhizbang; 
		 healthmax=health;
		 
		
		 paint=new Paint();
		 paint.setColor(Color.GREEN);
		 paint.setStrokeWidth(5);
	}

	// Update the animation of the player
	public void update(long gameTime) {
		
		if (shooting) {
			
			// Stamped again on every update while shooting, so the reload period counts from the
			// end of the animation, not from its start.
			reloadTicker=gameTime;
			
			// Each raised flag uses up one round. When the last round is used, the gun stops being
			// ready and the round count refills for the next volley.
			if (numberWhizbangB) 
				{
				numberWhizbang-- ;
				numberWhizbangB=false;
				if (numberWhizbang==0) {
					ready=false; 
					numberWhizbang=numberWhizbangStart;
				}
			}
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;
				

				currentFrame++; 
				// After frame 3 the sequence wraps to frame 1 and the shot ends. At 100 ms per
				// frame, a full shot lasts about 300 ms.
				if (currentFrame > frameNr) {
					currentFrame = 1;
					shooting=false;
				}
			}
			if (currentFrame == 1) {
				frameCurrent=frame1;
			 }
			if (currentFrame == 2) {
				frameCurrent=frame2;
			}
			if (currentFrame == 3) {
				
				frameCurrent=frame3;
			}

		}
		
		// Example: weapon 4, whose last shooting update came at 2000 ms, becomes ready on the
		// first update after 2500 ms.
		if ((!ready) && (gameTime > reloadTicker + reloadPeriod))	{
			ready=true;
		}
	}
	  
	public void playerDraw(Canvas c) {
		c.drawBitmap(frameCurrent, x, y, null);
	    
		if (health>0)
		{
			// Integer scaling: the bar is 120 px at full health, and health 500 of 1000 gives 60
			// px. Nothing is drawn once health reaches 0.
			healthdraw=healthdrawmax*health/healthmax;
		    c.drawLine(x+10, y-6, x+10+healthdraw, y-6, paint);
		}
	}
	}
