package com.mivenix.worldofwar;

import static com.mivenix.worldofwar.App.*;
import static org.junit.Assert.assertEquals;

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
    }
}
