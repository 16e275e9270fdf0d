package com.mivenix.worldofwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

//класс кнопки - имеет 3 состояния
//- активная
//- не активная
//- заблокированая

public class ButtonSelectWeapon {

	public SettingsView settingsview;
	private Bitmap BtnBitmap;
	public int x;
	public int y;
	public int indx;
	public boolean SlidingRight;
	public boolean SlidingLeft;
	public Boolean iTaked; // true после нажатия на кнопку
	private long slideTicker;
	private int slidePeriod;
	private Bitmap BtnActive; // кнопка активна (нажата)
	private Bitmap BtnNonActive; // кнопка не активна, но доступна
	private Bitmap BtnNonAccess; // кнопка не активна и не доступна к изменению состояния
	public Boolean iActive;
	public Boolean status; //если true - нажата, false - не нажата
	public boolean access;
	
	public ButtonSelectWeapon(SettingsView gameview, Bitmap b1, Bitmap b2, Bitmap b3, int x, int y, int indx) {
		settingsview = gameview;
		iTaked = false;
		status = false;
		access = false;
		//-загружаем все три состояния
		BtnActive =b1;
		BtnNonActive = b2;
		BtnNonAccess = b3;
		this.x = x;  //координаты кнопки
		this.y = y;
		this.indx = indx; 
		this.slideTicker=1; //время последнего сдвига
		this.slidePeriod=50; //период сдвига
		BtnBitmap = BtnNonAccess;
	}

	public void onmDraw(Canvas canvas) {
		canvas.drawBitmap(BtnBitmap, x, y, null);
	}

	public void update(long gameTime) {
		if (gameTime > slideTicker + slidePeriod) {
			SlidingRight = false;
			SlidingLeft = false;
			slideTicker = gameTime;
		}

		if (SlidingRight) {// движимся влево
			x -= 10;// смена положения с шагом 10
		}
		if (SlidingLeft) {// движимся вправо
			x += 10;// смена положения с шагом 10
		}
		
		if(!access){
			BtnBitmap = BtnNonAccess;
		}else if(access){
			if(status) BtnBitmap = BtnActive;
			if(!status) BtnBitmap = BtnNonActive;
		}
		
	}
	
	public boolean MyOnTouchEvent(MotionEvent event) {
		Boolean itaked = false;
	    if (event.getActionMasked()==MotionEvent.ACTION_UP) {
	    	if(event.getY()>y && event.getY()<(y+BtnBitmap.getHeight()) && event.getX()>x && event.getX()<(x+BtnBitmap.getWidth())){ //проверка нажатия на конпку
	    		itaked = true;
	    		iTaked=itaked;
	    	}
	    }
	    return itaked;
	}
}
