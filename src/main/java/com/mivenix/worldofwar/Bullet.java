package com.mivenix.worldofwar;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Bullet {       //класс пули
	public GameView gameView;
	private Bitmap bmp;
	private Bitmap target;
	public boolean Visible;             //рисовать ли саму пулю
	public float x, y;
	public float to_x, to_y;
	private int targetX, targetY;
	public int width,height;
	public double angle;
	private long currentTime = 0;
    private long periodTime = 10;
    private int mSpeed=25; //базовая скорость пули
    private float x1,y1;//точка из которой летим
    private float x3,y3;//точка в которую летим;
    private float x2,y2;//точка для вычисления кривой полета
    private float curveA;
    private float curveB;
    private float curveC;
	// конструктор класса
	public Bullet(GameView gameView, Bitmap bmp, Bitmap target,int from_x, int from_y,int to_x, int to_y, int screenWidth, int screenHeight){  
		this.gameView=gameView;
		this.bmp = bmp;
		this.target = target;
		Visible=false;
		x=from_x;
		y=from_y;
        this.to_x = to_x;
        this.to_y = to_y;
        targetX=to_x-target.getWidth()/2;
        targetY=to_y-target.getHeight()/2;
		
		width=27;
		height=40;
		//вычисляем угол под которым летим
		angle=(double)(y-gameView.shotY)/(x-gameView.shotX);
		angle=Math.atan(angle);
		
		//настраиваем на обсчет кривой полета (парабола через три точки)
		
		x1=from_x;
		y1=from_y;
		x3=to_x;
		y3=to_y;
		x2=x1+200;//рихтуем параболу
		y2=y1-200;//рихтуем параболу
		if(y2<0)y2=0;
		
		curveA=(y3-(x3*(y2-y1)+x2*y1-x1*y2)/(x2-x1))/(x3*(x3-x1-x2)+x1*x2);
    	curveB=(y2-y1)/(x2-x1)-curveA*(x1+x2);
    	curveC=(x2*y1-x1*y2)/(x2-x1) + curveA*x1*x2;
	}

    public void update(long gameTime) { //вычисляем и изменяем положение обьекта
		if (gameTime > currentTime + periodTime) {
            currentTime = gameTime;
            x=x+10f;
			y=curveA*x*x+curveB*x+curveC;
		}
	};

	public void bulletDraw(Canvas canvas) { // метод рисования пули
		if (Visible) {//если надо рисовать
			canvas.drawBitmap(bmp, x, y, null);//рисуем пулю в новом положении
		}
		canvas.drawBitmap(target, targetX, targetY, null);//рисуем центр цели
	}

	
}
