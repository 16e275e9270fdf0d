/*
 * Robolectric helpers shared by the screen tests. They write the game's preference file, send
 * touches and clicks, hand a SurfaceView its surface, build activities, and follow the intents a
 * screen has started. A test usually saves settings, opens a screen, taps or clicks, then checks
 * or builds what was started, reading private state through field.
 */
package com.mivenix.worldofwar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as the player and the phone: save settings, tap, open the next screen. */
final class App {

    /**
     * Same file name and mode as BuyTankActivity.APP_PREFERENCES, so values saved here are the
     * ones the screens read.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wowprefs", Context.MODE_PRIVATE);
    }

    static void save(String key, Object value) {
        SharedPreferences.Editor ed = prefs().edit();
        // Booleans are stored as booleans and any other value is cast to Integer, so passing a
        // String throws ClassCastException. commit writes before returning, so a screen built next
        // sees the value.
        if (value instanceof Boolean) ed.putBoolean(key, (Boolean) value); else ed.putInt(key, (Integer) value);
        ed.commit();
    }

    static void tap(View view, int action, float x, float y) {
        // dispatchTouchEvent runs the view's own touch handling, so the action passed in decides
        // which branch of it runs.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The phone gives the view its surface and takes it away twice, as when the app is left and found again. */
    static void surfaceComesBack(SurfaceView view) {
        for (int i = 0; i < 2; i++) {
            for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(view.getHolder());
                callback.surfaceDestroyed(view.getHolder());
            }
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Builds the screen that the given activity started last, with its intent. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is passed on to the new screen. If nothing was started, the
            // intent is null and getComponent throws.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String started(Activity from) {
        // Robolectric takes the intent off its record of starts, so calls in a row see the starts
        // in turn, as ResultTest does after Play and then Back.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the button that shows this text, through the layout's own onClick. */
    static void click(Activity activity, String text) {
        button(activity, text).performClick();
    }

    static Button button(Activity activity, String text) {
        Button button = find(activity.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text);
        return button;
    }

    private static Button find(View view, String text) {
        // contentEquals matches the button's CharSequence text by content. The search is depth
        // first, and the first match in child order wins.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // Only the runtime class's own fields are found, not inherited ones. Any reflective
            // failure fails the test, and a wrong type shows as ClassCastException where the
            // caller assigns the result.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
