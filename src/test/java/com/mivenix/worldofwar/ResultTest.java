/*
 * Checks the result screen MidActivity. It covers the texts built from the saved win flag, level
 * and scores, that every text and button fits on screen, and that Play starts RunActivity while
 * Back starts SettingsActivity. A last test does the same with the drawn MidView on a larger
 * screen, tapping near its bottom corners.
 */
package com.mivenix.worldofwar;

import static com.mivenix.worldofwar.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ResultTest {

    static String text(MidActivity mid, int id) {
        return ((TextView) mid.findViewById(id)).getText().toString();
    }

    /** Fails unless each text and button has a height and ends inside the screen. */
    static void resultShown(MidActivity mid) {
        // The decor view's height serves as the screen height that each view's bottom edge must
        // not pass.
        int screen = mid.getWindow().getDecorView().getHeight();
        for (View view : new View[] {mid.findViewById(R.id.midtextView1), mid.findViewById(R.id.midtextView2),
                mid.findViewById(R.id.midtextView3), mid.findViewById(R.id.midtextView4),
                button(mid, "Play"), button(mid, "Back")}) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // at[1] is the view's top on screen. A view with no height, or one ending below the
            // screen, fails with its own description.
            assertTrue(view + " is not shown", view.getHeight() > 0 && at[1] + view.getHeight() <= screen);
        }
    }

    @Test
    public void showsTheSavedResultAndItsButtonsGoOn() {
        save("statusprevmission", true);
        save("levelup", 4);
        save("totalscore", 120);
        save("currentscore", 10);
        MidActivity mid = open(MidActivity.class);
        assertEquals("Mission is done", text(mid, R.id.midtextView1));
        assertEquals("You have reached level 4 ", text(mid, R.id.midtextView2));
        assertEquals("Total Score  120", text(mid, R.id.midtextView3));
        assertEquals("Current Score  10", text(mid, R.id.midtextView4));
        resultShown(mid);

        click(mid, "Play");
        assertEquals(RunActivity.class.getName(), started(mid));
        click(mid, "Back");
        assertEquals(SettingsActivity.class.getName(), started(mid));
    }

    @Test
    public void aFailedMissionSaysSo() {
        save("statusprevmission", false);
        save("levelup", 4);
        MidActivity mid = open(MidActivity.class);
        assertEquals("Mission failed", text(mid, R.id.midtextView1));
        assertEquals("You stayed at level  4 ", text(mid, R.id.midtextView2));
        resultShown(mid);
    }

    /** The drawn result screen's buttons are 100 * zx square; on a 960 px high screen, zx = 2. */
    @Test
    @Config(qualifiers = "w1600dp-h960dp-land")
    public void drawnResultButtonsTakeTapsOnTheirWholeArea() {
        MidActivity mid = open(MidActivity.class);
        MidView view = new MidView(mid);
        surfaceComesBack(view);
        // At zx = 2 the corner buttons span 200 px, so 150 px in from the right and bottom edges
        // lands inside the button that starts RunActivity.
        tap(view, MotionEvent.ACTION_DOWN, 1600 - 150, 960 - 150);
        assertEquals(RunActivity.class.getName(), started(mid));
        // A fresh MidView that was never given a surface still takes the tap, here 150 px in from
        // the left on the Back side.
        tap(new MidView(mid), MotionEvent.ACTION_DOWN, 150, 960 - 150);
        assertEquals(SettingsActivity.class.getName(), started(mid));
    }
}
