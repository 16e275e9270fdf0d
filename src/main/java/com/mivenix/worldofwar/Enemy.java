package com.mivenix.worldofwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Enemy {
	
	private boolean		stopTimeFixed	= false;	// time (stop Period) fixed

	public int			x				= 1;		// X coordinate
	public int			y				= 1;		// Y coordinate
	public boolean		walking			= true;		// characters map is walking?
	public int			health			= 100;		// units of health
	public int			healthmax		= 100;		// units of health
	public int			healthdraw		= 100;
	public int			healthdrawmax	= 120;
	private int			healthcurrent	= 100;		// for remember health changed
	private int			healthchanged	= 100;		// for remember health changed
	public int			speed			= 1;		// speed
	public int			damage			= 100;		// damage
	public int			width			= 1;		// width in pixels
	public int			height			= 1;		// height in pixels

	public boolean		visible			= false;	// is tank visible

	// vistrel
	
	public Paint		paint			= new Paint();		// health scale point
	private boolean		VistrDraw		= false;	// draw vistrel
	private boolean		VistrXYcalculated = false;
	private Bitmap		vistr1, vistr2, vistr3, vistr4, vistr5, VistrFrame;
	private int			VistrFrameNr;				// number of frames
	private int			VistrCurFrame;				// current frames
	private int			VistrFramePeriod;
	private long		VistrFrameTicker;			// time
	private float		vistrY;					// y for vistrel
	private float		vistrX;					// x for vistrel


	private Bitmap		frame1, frame2, frame3, frame4, frame5, frame6, frameCurrent;
	public GameView			gameView;
	private int			frameNr;							// number of frames
	public int			currentFrame;						// current frames
	private int			framePeriod;
	private long		frameTicker;						// time
	private int			walkPeriod;
	private long		walkTicker;
	private int			stopPeriod;
	private long		stopTicker;
	private int			reloadPeriod;
	private long		reloadTicker;
	private boolean		shoot;
	public boolean			shooting;
	
		public int			stopdistance;
	public int			tankscore;
	
	private int			damaged;
	private int			damagerate;

	public Enemy(GameView gameView, Bitmap bmp1, Bitmap bmp2, Bitmap bmp3,
			Bitmap bmp4, Bitmap bmp5, Bitmap bmp6, Bitmap vistr1, Bitmap vistr2,
			Bitmap vistr3, Bitmap vistr4, Bitmap vistr5, int tanktype, int toBeHit_x, int toBeHit_y, int ScreenWidth) {
		paint.setColor(Color.RED);
		paint.setStrokeWidth(5);

		this.gameView = gameView;

		// initial coordinates
		x = toBeHit_x;
		y = toBeHit_y;
		
		// Stop distances step by a fourteenth of the screen width per type, e.g. ScreenWidth 1400
		// gives 100, so type 3 stops at 700 + 200 = 900.
		int stopStep = ScreenWidth/14;
		speed = 3; // pixels per step
		stopdistance = ScreenWidth/2+stopStep*0; // horizontal distance from player
			if (tanktype == 1) {
			health = 100;
			stopdistance = ScreenWidth/2+stopStep*0;
			speed = 7;
			damage = 100;
			tankscore = 1;
			reloadPeriod=500;
		}
			if (tanktype == 2) {
			health = 180;
			stopdistance = ScreenWidth/2+stopStep*1;
			speed = 6;
			damage = 150;
			tankscore = 2;
			reloadPeriod=1200;
		}
		if (tanktype == 3) {
			health = 250;
			stopdistance = ScreenWidth/2+stopStep*2;
			speed = 4;
			damage = 250;
			tankscore = 3;
			reloadPeriod=1500;
		}
			if (tanktype == 4) {
			health = 370;
			stopdistance = ScreenWidth/2+stopStep*3;
			speed = 3;
			damage = 370;
			tankscore = 4;
			reloadPeriod=2000;
		}
			if (tanktype == 5) {
			health = 450;
			stopdistance = ScreenWidth/2+stopStep*4;
			speed = 2;
			damage = 450;
			tankscore = 5;
			reloadPeriod=3000;
		}
			if (tanktype == 6) {
			health = 700;
			stopdistance = ScreenWidth/2+stopStep*5;
			speed = 2;
			damage = 700;
			tankscore = 6;
			reloadPeriod=4000;
		}
			if (tanktype == 7) {
			health = 1000;
			stopdistance = ScreenWidth/2+stopStep*6;
			speed = 2;
			damage = 1000;
			tankscore = 7;
			reloadPeriod=5000;
		}
		if (tanktype == 8) {
			health = 3500;
			stopdistance = ScreenWidth/2+stopStep*6;
			speed = 1;
			damage = 1500;
			tankscore = 10;
			reloadPeriod=9000;
		}
			// Taken after the type blocks, so an unlisted tanktype keeps the default 100 as its
			// maximum.
			healthmax = health;

			// Both damage baselines start at full health so the first update sees no loss.
			healthchanged = health;
		healthcurrent = health;
			
		// 6 images for 6 video frames
		this.frame1 = bmp1;
		this.frame2 = bmp2;
		this.frame3 = bmp3;
		this.frame4 = bmp4;
		this.frame5 = bmp5;
		this.frame6 = bmp6;
		frameCurrent = frame1;
		visible = false;
		
		this.vistr1 = vistr1;
		this.vistr2 = vistr2;
		this.vistr3 = vistr3;
		this.vistr4 = vistr4;
		this.vistr5 = vistr5;
		this.VistrFrame = vistr1;
		this.VistrFrameNr = 5;
		this.VistrCurFrame = 0;	
		this.VistrFramePeriod = 150;
		this.VistrDraw = false; 
		this.VistrXYcalculated = false; 
		this.VistrFrameTicker = 0;
		this.vistrY = y;

		this.frameNr = 3; // number of frames in video
		this.framePeriod = 300; // ms between frames (short is faster)
		this.frameTicker = 1; // time of last frame
		this.walkPeriod = 30; // ms between updates X coord frames (short is faster)
		this.walkTicker = 1; // time of last X update
		this.stopPeriod = 3000; //3 sec to stop
		this.stopTicker = 0; // time of last stop beginning
		this.stopTimeFixed = false;
		this.reloadTicker = 1;
		
		this.currentFrame = 1; // first
		// Size comes from the first frame, so bmp1 must be non-null.
		width = frameCurrent.getWidth();
		height = frameCurrent.getHeight();

		shoot = false;
		shooting = false; 
	}

	public void update(long gameTime) {
		
		healthcurrent = health;
		
		if (healthcurrent<healthchanged) {
			// stop time depends on the share of health lost
			damaged = healthchanged -healthcurrent;
			// Loss as a percentage of maximum health in integer steps, e.g. healthmax 250 gives 2,
			// and losing 60 gives 30, so the pause is 350 ms.
			damagerate = damaged/(healthmax/100);
			
			if (damagerate <= 10) {stopPeriod=50;}
			else if (damagerate <= 20) {stopPeriod=150;}
			else if (damagerate <= 30) {stopPeriod=350;}
			else if (damagerate <= 40) {stopPeriod=700;}
			else if (damagerate <= 50) {stopPeriod=1500;}
			else {stopPeriod=2500;} 
			// Resetting the baseline counts each hit once, not on every later update.
			healthchanged = health;
			healthcurrent = health;
		}
		if (walking) {
			// update horizontal coordinate
			if (gameTime > walkTicker + walkPeriod) {
				x -= speed; // left
				walkTicker = gameTime;
			}
			// Once past stopdistance the tank stays halted and only fires from then on.
			if (x < stopdistance)
				walking = false; // beginning stop near

			// Current frame
			if (gameTime > frameTicker + framePeriod) {
				frameTicker = gameTime;

				// Increment the index
				currentFrame++;
				if (currentFrame > frameNr) {
					currentFrame = 1;
				}
			}
			if (visible) {
			if (currentFrame == 1) {
				frameCurrent = frame1;
			}
			if (currentFrame == 2) {
				frameCurrent = frame2;
			}
			if (currentFrame == 3) {
				frameCurrent = frame3;
			}
			}

		}
		// Only reached when walking is false while x is still right of stopdistance; the check
		// above never leads here because it needs x < stopdistance.
		if (!walking && x > stopdistance) {
			if (!stopTimeFixed) {
			stopTicker = gameTime; // memorise start stopping time
			stopTimeFixed = true;
			}
			// stopPeriod is whatever the most recent hit set, counted from the first update of the
			// halt.
			if (stopTimeFixed && gameTime > stopTicker + stopPeriod) { // if the stop time is over
				walking = true; // start walking
				stopTimeFixed = false;
			}
		}
		
		if (!walking && x <= stopdistance) {
			//enemy shots
			
			if (VistrDraw && gameTime > VistrFrameTicker + VistrFramePeriod) {
				// The flash position is set once, left of the tank and 10 px above it, and the
				// flag is never cleared, so later flashes reuse it.
				if (!VistrXYcalculated) {
						vistrX = x-VistrFrame.getWidth();
						vistrY = y-10;
					VistrXYcalculated = true;
				}			
				VistrFrameTicker = gameTime;
				VistrCurFrame++;
				// After the fifth flash frame the flash is hidden and the index goes back to 1.
				if (VistrCurFrame > VistrFrameNr) {
					VistrDraw = false;
					VistrCurFrame = 1;
				}
				
				if (visible) {
					if (VistrCurFrame==1) {VistrFrame = vistr1;}
					if (VistrCurFrame==2) {VistrFrame = vistr2;}
					if (VistrCurFrame==3) {VistrFrame = vistr3;}
					if (VistrCurFrame==4) {VistrFrame = vistr4;}
					if (VistrCurFrame==5) {VistrFrame = vistr5;}
				}
			}

			
			if (shoot) {
				// Shares frameTicker and currentFrame with the walking animation; three frames end
				// the shot.
				if (gameTime > frameTicker + framePeriod) {
					frameTicker = gameTime;
	
					// Increment the index
					currentFrame++;
					if (currentFrame > frameNr) {
						currentFrame = 1;
						shoot = false;
					}				
				}
				if (visible) {
				if (currentFrame == 1) {
					frameCurrent = frame4;
				}
				if (currentFrame == 2) {
					frameCurrent = frame5;
				}
				if (currentFrame == 3) {
					frameCurrent = frame6;
				}
				}
				
			// shooting is set when a reload completes and cleared on the next update that still
			// has shoot set, so it lasts about one update.
			shooting = false; 
			}
		
			// reloadTicker starts at 1, so the first shot fires once gameTime exceeds 1 +
			// reloadPeriod.
			if (gameTime > reloadTicker + reloadPeriod) {
				reloadTicker = gameTime;
				shoot = true;
				shooting = true;
				VistrDraw = true;
			}
			

			
		}
		
	}

	public void enemyDraw(Canvas c) {
		if (VistrDraw) {
			c.drawBitmap(VistrFrame, vistrX, vistrY, null); // draw bitmap based on current frame index
		}
		c.drawBitmap(frameCurrent, x, y, null); // draw bitmap based on current frame index
		if (health>0) {
			// Multiplying before dividing keeps integer precision, e.g. 90 of 180 health gives a
			// 60 px bar out of 120.
			healthdraw = healthdrawmax * health/healthmax;
			c.drawLine(x, y-6, x+healthdraw, y-6, paint);
		}
	}
	
	/**
	 * True when the other tank stands less than 10 px above or below this one and its right edge
	 * lies 1 to 9 px past this tank's left edge.
	 */
	public boolean TankCollision(Enemy other) {
		boolean merge = false;
		if (Math.abs(y-other.y) < 10 && other.x+other.width-x > 0 && other.x+other.width-x < 10) {
			merge = true;
		}

		return merge;

	}
	
	/**
	 * Types 8 and 6 widen the hit box by 50 * zoomX on every side, type 5 by 25 * zoomX; others
	 * use the exact bounds. Points on an edge never count.
	 */
	public boolean Collision(float vx, float vy, int tanktype,float zoomX) {
		int hitMargin = 25;
		boolean merge = false;
		if (tanktype == 8) {
			if (vx > x-hitMargin*2*zoomX && vx < x+width+hitMargin*2*zoomX && vy > y-hitMargin*2*zoomX && vy < y+height+hitMargin*2*zoomX) {
				merge = true;
			}		
		}
		else if (tanktype == 6) {
			if (vx > x-hitMargin*2*zoomX && vx < x+width+hitMargin*2*zoomX && vy > y-hitMargin*2*zoomX && vy < y+height+hitMargin*2*zoomX) {
				merge = true;
			}		
		}
		else if (tanktype == 5) {
			if (vx > x-hitMargin*zoomX && vx < x+width+hitMargin*zoomX && vy > y-hitMargin*zoomX && vy < y+height+hitMargin*zoomX) {
				merge = true;
			}		
		}
		else if (vx > x && vx < x + width && vy > y
				&& vy < y + height) {
			merge = true;
		}
		return merge;

	}
}
