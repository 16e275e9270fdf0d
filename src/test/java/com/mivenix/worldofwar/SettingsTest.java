/*
 * Checks the weapon screen SettingsView. It covers the level and total score it draws, choosing an
 * owned weapon and carrying it into the mission, and locked weapons or donate opening the score
 * shop or the premium shop. Taps land 40 px inside a button's top-left corner, following the
 * layout in the class comment.
 */
package com.mivenix.worldofwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mivenix.worldofwar.App.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings screen at 800 x 480: six columns of bx = 133 px, buttons 93 px square; weapons 1 to
 * 6 at x = 20 + 133 * (n - 1), y = 133; donate, 7 and 8 at y = 286, x = 20, 286 and 552.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class SettingsTest {

    @Before
    public void hostKnowsTheSounds() {
        // Each sound gets a 1000 ms duration so that Robolectric's MediaPlayer accepts it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void showsTheSavedLevelAndTotalScore() {
        save("levelup", 7);
        save("totalscore", 420);
        SettingsView view = open(SettingsActivity.class).settingsview;
        surfaceComesBack(view);
        final List<String> texts = new ArrayList<String>();
        // drawText is overridden to record every text instead of painting it, so the assertions
        // see exactly what the frame wrote.
        view.onmDraw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        assertTrue(texts.toString(), texts.contains("Level 7"));
        assertTrue(texts.toString(), texts.contains("Total Score 420"));
    }

    @Test
    public void chosenWeaponIsSavedAndTheMissionUsesIt() {
        save("weap3", true);
        Activity settings = open(SettingsActivity.class);
        SettingsView view = ((SettingsActivity) settings).settingsview;

        // Weapon 3 counts as owned because weap3 was saved, so the release selects it instead of
        // opening a shop.
        tap(view, MotionEvent.ACTION_UP, 286 + 40, 133 + 40);   // weapon 3
        assertEquals(3, view.weapon);
        view.onUpdate();
        Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        view.onmDraw(new Canvas(screen));
        // Weapon 3 now shows as selected (green), weapon 1 as available (blue), 2 as locked (grey).
        assertEquals(0xFF2E7D32, screen.getPixel(286 + 10, 133 + 10));
        assertEquals(0xFF1565C0, screen.getPixel(20 + 10, 133 + 10));
        assertEquals(0xFF424242, screen.getPixel(153 + 10, 133 + 10));

        // A touch down in the bottom-right corner starts the mission, and the built RunActivity's
        // view carries the chosen weapon 3.
        tap(view, MotionEvent.ACTION_DOWN, 750, 430);           // start corner
        Activity run = next(settings);
        assertTrue(run instanceof RunActivity);
        assertEquals(3, ((RunActivity) run).gameview.weapon);
    }

    @Test
    public void lockedWeaponsOpenTheirShops() {
        SettingsView view = open(SettingsActivity.class).settingsview;
        Activity settings = (Activity) view.getContext();

        tap(view, MotionEvent.ACTION_UP, 686 + 40, 133 + 40);   // weapon 6, locked
        assertEquals(BuyTankActivity.class.getName(), started(settings));
        // The shop learns which weapon is for sale through buyweap, while the current choice stays
        // weapon 1.
        assertEquals(6, prefs().getInt("buyweap", 0));
        assertEquals(1, view.weapon);

        tap(view, MotionEvent.ACTION_UP, 552 + 40, 286 + 40);   // weapon 8, locked
        assertEquals(BuyPayTank.class.getName(), started(settings));

        // Donate, at x = 20, opens the same premium shop as weapon 8.
        tap(view, MotionEvent.ACTION_UP, 20 + 40, 286 + 40);    // donate
        assertEquals(BuyPayTank.class.getName(), started(settings));
    }
}
