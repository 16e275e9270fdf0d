/*
 * Draws a single button image at (x, y) on a canvas supplied by the caller. The constructor
 * decodes the same drawable twice and scales each copy to 100x100 pixels, once for the active
 * image and once for the non-active one. It then shows the non-active image; the shown code has no
 * call that switches it, and update has an empty body.
 */
package com.mivenix.worldofwar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class ButtonAirPod {
	
	public GameView gameview;
	private Bitmap BtnBitmap;
	public int x;
	public int y;
	public long timeReload;
	private Bitmap BtnActive; //кнопка активна
    private Bitmap BtnNonActive; //кнопка не активна
    public Boolean status; //true - нажата, false - не нажата
    private long timeTicker;
    private int timePeriod;
  
	public ButtonAirPod(GameView gameview, int x, int y) { //запись параметров кнопки
		this.gameview = gameview;
        this.x = x;
        this.y = y;
        BtnActive = BitmapFactory.decodeResource(this.gameview.getResources(),
        			R.drawable.button1);
        BtnActive = Bitmap.createScaledBitmap(BtnActive, 100, 100, true);
        BtnNonActive = BitmapFactory.decodeResource(this.gameview.getResources(),
            	R.drawable.button1);
        BtnNonActive = Bitmap.createScaledBitmap(BtnNonActive, 100, 100, true);
        // BtnBitmap is the image onmDraw paints, so the button starts out in its non-active look.
        BtnBitmap = BtnNonActive;
    }
	
	public void onmDraw(Canvas canvas) { //рисовалка кнопки
        canvas.drawBitmap(BtnBitmap, x, y, null);
	}

	public void update(long gameTime) {
		 
	}
}
