/*
 * Starts the app from the launch intent that the package manager derives from the manifest. It
 * checks that the launcher's content is a MainMenu, and that a touch down after the surface comes
 * back opens SettingsActivity.
 */
package com.mivenix.worldofwar;

import static com.mivenix.worldofwar.App.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app as the phone does: the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {

    @Test
    public void launcherShowsMainMenuAndATapOpensSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null intent here would mean no launcher is declared, and the next line would throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        // The first child of android.R.id.content is the view passed to setContentView.
        View menu = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(menu instanceof MainMenu);
        App.surfaceComesBack((SurfaceView) menu);
        // (400, 240) is the middle of the 800 x 480 screen.
        App.tap(menu, MotionEvent.ACTION_DOWN, 400, 240);
        assertEquals(SettingsActivity.class.getName(), started(main));
    }
}
