/*
 * Checks the score shop for weapons 2 to 6. It covers the price shown, the score taken on a
 * purchase, the weapon saved as owned and selectable afterwards, and no change when the score is
 * short.
 */
package com.mivenix.worldofwar;

import static com.mivenix.worldofwar.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Weapons 2 to 6 for score points, reached from a locked button on the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BuyTankActivityTest {

    static BuyTankActivity fromSettings(int weapon) {
        SettingsActivity settings = open(SettingsActivity.class);
        // For weapon 4, x = 20 + 133 * 3 + 40 = 459 and y = 173, inside the button. With no weap4
        // saved it is locked, so the tap opens BuyTankActivity.
        tap(settings.settingsview, MotionEvent.ACTION_UP, 20 + 133 * (weapon - 1) + 40, 133 + 40);
        return (BuyTankActivity) next(settings);
    }

    static String text(BuyTankActivity shop, int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }

    @Test
    public void enoughScoreBuysTheWeapon() {
        save("totalscore", 500);
        BuyTankActivity shop = fromSettings(4);
        assertEquals("Weapon 4", text(shop, R.id.buytextView1));
        assertEquals("Price  300", text(shop, R.id.buytextView2));
        assertEquals("Total Score  500", text(shop, R.id.buytextView3));

        click(shop, "Buy");
        assertTrue(prefs().getBoolean("weap4", false));
        assertEquals(200, prefs().getInt("totalscore", 0));
        assertEquals("Total Score  200", text(shop, R.id.buytextView3));
        // A second Buy leaves 200, because the remaining score no longer covers the price of 300.
        click(shop, "Buy");
        assertEquals(200, prefs().getInt("totalscore", 0));

        // Back starts SettingsActivity, and that rebuilt screen now lets weapon 4 be chosen.
        click(shop, "Back");
        SettingsActivity settings = (SettingsActivity) next(shop);
        tap(settings.settingsview, MotionEvent.ACTION_UP, 20 + 133 * 3 + 40, 133 + 40);
        assertEquals(4, settings.settingsview.weapon);
    }

    @Test
    public void tooLittleScoreChangesNothing() {
        // Weapon 5 costs 100 * (5 - 1) = 400, one more than the 399 saved.
        save("totalscore", 399);
        BuyTankActivity shop = fromSettings(5);
        click(shop, "Buy");
        assertEquals("Your score is short of the price", text(shop, R.id.buytextView4));
        assertFalse(prefs().getBoolean("weap5", false));
        assertEquals(399, prefs().getInt("totalscore", 0));
    }
}
