package com.mivenix.worldofwar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

public class RunActivity extends Activity {

	GameView gameview;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        	        //без верхней полоски
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        	        //режим без заголовка
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
    gameview=new GameView(this);

       setContentView(gameview); 
    }
    
    //при переходе на другое Activity экран (звонок, другая program)
    @Override
    protected void onPause() {
    	// Music stops whenever the activity leaves the foreground.
    	if(gameview.mplayer.isPlaying()) {gameview.mplayer.stop();}
        super.onPause();    	
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);  
        return true;
    }
    
    @Override
	protected void onStop() {
    	if(gameview.mplayer.isPlaying()) {gameview.mplayer.stop();}
		super.onStop();
		// The activity finishes whenever it is hidden, so returning starts a fresh game.
		super.finish();
	}

    @Override
    protected void onDestroy() {
        gameview.mplayer.release();
        super.onDestroy();
    }
    
}
