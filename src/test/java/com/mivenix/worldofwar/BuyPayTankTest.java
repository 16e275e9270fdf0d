/*
 * Checks the premium shop opened from the locked weapon 8 button. It covers the two tank images,
 * purchases that fail while IabHelper's store refuses, and purchases that succeed once it accepts.
 * Accepted purchases unlock weapons 7 and 8 in the preferences and reset the saved level to 1.
 * Helpers read which drawable resource an image came from and the text of the latest alert.
 * assertMainScreen confirms the wait screen is gone again after each purchase.
 */
package com.mivenix.worldofwar;

import static com.mivenix.worldofwar.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mivenix.worldofwar.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Premium tanks and the level reset, reached from the settings screen's weapon 8 button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BuyPayTankTest {

    /**
     * Puts the store back to refusing after every test, which is the case
     * opensWithBothTanksNotOwned and unpaidPurchasesFailAndChangeNothing expect.
     */
    @After
    public void storeIsUnpaidAgain() {
        IabHelper.setStoreAccepts(false);
    }

    static BuyPayTank fromSettings() {
        SettingsActivity settings = open(SettingsActivity.class);
        // 552 + 40, 286 + 40 lands inside the 93 px weapon 8 button. With weap8 unsaved the button
        // is locked, so the release opens the shop rather than choosing the weapon.
        tap(settings.settingsview, MotionEvent.ACTION_UP, 552 + 40, 286 + 40);   // weapon 8, locked
        return (BuyPayTank) next(settings);
    }

    static int shown(BuyPayTank shop, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from. In these tests,
        // btn3 images mark a tank not owned and btn1 images an owned one.
        return shadowOf(((ImageView) shop.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void assertMainScreen(BuyPayTank shop) {
        assertEquals(View.VISIBLE, shop.findViewById(R.id.screen_main).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.screen_wait).getVisibility());
    }

    @Test
    public void opensWithBothTanksNotOwned() {
        BuyPayTank shop = fromSettings();
        assertEquals(R.drawable.btn3weapon7, shown(shop, R.id.have_or_nothave_bat155));
        assertEquals(R.drawable.btn3weapon8, shown(shop, R.id.have_or_nothave_t92));
        assertMainScreen(shop);
    }

    @Test
    public void unpaidPurchasesFailAndChangeNothing() {
        save("levelup", 9);
        BuyPayTank shop = fromSettings();
        for (String button : new String[] {"Buy Bat 155", "Buy T92", "Reset levels"}) {
            click(shop, button);
            // The alert text is passed as the assertion message, so a failure shows what the shop
            // said.
            assertTrue(alert(), alert().startsWith("Error: Error purchasing"));
            assertMainScreen(shop);
        }
        assertFalse(prefs().getBoolean("weap7", false));
        assertFalse(prefs().getBoolean("weap8", false));
        assertEquals(9, prefs().getInt("levelup", 0));
        assertEquals(R.drawable.btn3weapon7, shown(shop, R.id.have_or_nothave_bat155));
    }

    @Test
    public void acceptedPurchasesUnlockTheTanksAndResetTheLevel() {
        IabHelper.setStoreAccepts(true);
        BuyPayTank shop = fromSettings();
        click(shop, "Buy Bat 155");
        assertEquals("Thank you for buy Bat 155!", alert());
        assertTrue(prefs().getBoolean("weap7", false));
        assertEquals(R.drawable.btn1weapon7, shown(shop, R.id.have_or_nothave_bat155));
        click(shop, "Buy T92");
        assertTrue(prefs().getBoolean("weap8", false));
        assertEquals(R.drawable.btn1weapon8, shown(shop, R.id.have_or_nothave_t92));
        assertMainScreen(shop);

        save("levelup", 9);
        click(shop, "Reset levels");
        assertEquals(1, prefs().getInt("levelup", 0));

        // The settings screen now offers both tanks.
        SettingsActivity settings = open(SettingsActivity.class);
        // With both tanks owned, the taps that opened the shop now select weapon 7 and then weapon
        // 8.
        tap(settings.settingsview, MotionEvent.ACTION_UP, 286 + 40, 286 + 40);
        assertEquals(7, settings.settingsview.weapon);
        tap(settings.settingsview, MotionEvent.ACTION_UP, 552 + 40, 286 + 40);
        assertEquals(8, settings.settingsview.weapon);
    }
}
