package com.mivenix.worldofwar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class MainMenu extends SurfaceView implements Runnable {

	public int				shotX;						//X touched coordinate (from TouchEvent)
	public int				shotY;						//Y touched coordinate (from TouchEvent)
	/**
	 * Holds the most recently constructed menu.
	 */
	public static MainMenu	gv;							// pointer

	private GameThread		mThread;
	private volatile boolean running = false;	// if game is running
	public int screenWidth = 10;
	public int screenHeight = 10;

	private boolean bgchanged = false; // if the background should be changed

	public MainMenu(Context context) { // constructor
		super(context);

		gv = this; // initial context

		// A Thread can be started only once, so surfaceDestroyed leaves a new one for the next
		// surfaceCreated.
		mThread = new GameThread(this); // new thread with instance

		// set thread (GameThread) to listen to created/destroyed events
		getHolder().addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Keeps joining until the draw thread exits so the surface is not released while
				// it is drawing.
				boolean retry = true;
				mThread.setRunning(false);
				while (retry) {
					try {
						mThread.join();
						retry = false;
					} catch (InterruptedException e) {
					}
				}
				mThread = new GameThread(MainMenu.this);
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

				System.out.println("CREATOIN");

				mThread.setRunning(true);
				mThread.start();
				
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
		

		// get window size
		screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		
		// Falls back to 10 so sizes used elsewhere are never zero.
		if (screenHeight == 0) {
			screenHeight = 10;
		}
		if (screenWidth == 0) {
			screenWidth = 10;
		}
		
	}

	public class GameThread extends Thread {

		private MainMenu view;

		public GameThread(MainMenu view) {
			this.view = view;
		}

		public void setRunning(boolean run) { // Allow for external classes to
												// set running
			running = run;
		}

		@SuppressWarnings("static-access")
		public void run() {
			Canvas c;
			while (running) {
				c = null;
				try {
					// Any exception while drawing is dropped and the loop goes on; the canvas is
					// posted only if it was locked.
					c = view.getHolder().lockCanvas();
					synchronized (view.getHolder()) {
						onmDraw(c);
					}
				} catch (Exception e) {
				} finally { // do in a finally so that if an exception is thrown
							// during the above, don't leave surface in inconsistant state
					if (c != null) {
						view.getHolder().unlockCanvasAndPost(c);
					}
				}
			}
		}
	}
	

	protected void onmDraw(Canvas canvas) {
		
		canvas.drawColor(Color.WHITE);
		
	}

	public boolean onTouchEvent(MotionEvent e) {
		shotX = (int) e.getX();
		shotY = (int) e.getY();
        getContext().startActivity(new Intent(getContext(), SettingsActivity.class));
		return true;
	}
	
 
	@Override
	public void run() {
		while(true) { //главный цикл потока
		final Random rnd = new Random();
		
		 
		try {
			Thread.sleep(30); // nor fast for inits
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		}
	}

}
