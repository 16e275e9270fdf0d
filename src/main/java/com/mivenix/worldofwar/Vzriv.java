package com.mivenix.worldofwar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * Explosion centred near the given point. It steps a frame every 70 ms and holds on the last
 * frame.
 */
public class Vzriv {
	  private int frameNr; // number of frames in animation
	  public int currentFrame; // the current frame
	  private long frameTicker; // the time of the last frame update
	  private int framePeriod; 
	  public float x; // the X coordinate of the object (top left of the image)
	  public float y; // the Y coordinate of the object (top left of the image)
	  private int height;
	  private int width;
	  
	  private Bitmap frame1, frame2, frame3, frame4,  frame5, frame6, frame7, frameCurrent;
	  
	  public GameView gameView;
	  
	  public Vzriv (GameView gameView, float x, float y){
		   
		  this.gameView = gameView;
		  frame1 = BitmapFactory.decodeResource(this.gameView.getResources(), R.drawable.vzr1);
		  frame2 = BitmapFactory.decodeResource(this.gameView.getResources(), R.drawable.vzr2);
		  frame3 = BitmapFactory.decodeResource(this.gameView.getResources(), R.drawable.vzr3);
		  frame4 = BitmapFactory.decodeResource(this.gameView.getResources(), R.drawable.vzr4);
		  
		  frameNr = 4;
		  framePeriod = 70;
		  
		  // With frameTicker at 1, the first update with gameTime above 71 moves straight to frame
		  // 2.
		  frameTicker = 1;
		  currentFrame = 1;
		  
		  height = frame1.getHeight(); 
		  // width is half the bitmap width, so x shifts by a quarter. For a 200x100 frame, x moves
		  // by 50 and y by 50.
		  width = frame1.getWidth()/2;
		  
		  this.x = x - width/2;
		  this.y = y - height/2;
		  
	  }
	  
	  public void onUpdate(long gameTime){
		  if (gameTime > frameTicker + framePeriod){
			  frameTicker = gameTime;
			  currentFrame++;
			  // The sequence runs 2, 3, 4 and then stays at 4.
			  if (currentFrame >= frameNr){
				  currentFrame = frameNr;
			  }
		  }
		  
			 
		  // frameCurrent is null until the first onUpdate, so onUpdate must run before onmDraw.
		  if(currentFrame==1)frameCurrent = frame1;
		  if(currentFrame==2) frameCurrent = frame2;
		  if(currentFrame==3) frameCurrent = frame3;
		  if(currentFrame==4) frameCurrent = frame4;
		  
		  
	  }
	  
	  public void onmDraw(Canvas canvas){
		  
		  canvas.drawBitmap(frameCurrent, x, y, null);
		  
	  }
	  
}
