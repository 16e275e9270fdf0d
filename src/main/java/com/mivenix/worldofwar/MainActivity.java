package com.mivenix.worldofwar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Launcher: shows MainMenu full screen; a tap on it opens SettingsActivity.
 */
public class MainActivity extends Activity {

	MainMenu mainmenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mainmenu = new MainMenu(this);
        setContentView(mainmenu);
    }

    @Override
	protected void onStop() {
		super.onStop();
		// The screen finishes whenever it is hidden.
		super.finish();
	}
}
