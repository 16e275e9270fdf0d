package com.mivenix.worldofwar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Weapon choice before a mission: shows SettingsView full screen.
 */
public class SettingsActivity extends Activity {

	SettingsView settingsview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        settingsview = new SettingsView(this);
        setContentView(settingsview);
    }

    @Override
	protected void onStop() {
		super.onStop();
		// The screen finishes whenever it is hidden; a new view reads the saved settings again.
		super.finish();
	}
}
