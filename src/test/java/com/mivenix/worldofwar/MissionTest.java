/*
 * Plays missions through GameView and checks what they save: hits and kills, the mission won or
 * lost, and the score and level written to preferences. It also checks the enemy mix each level
 * sets up, where and when the player may fire, the sound switch, and a tap that arrives mid-frame.
 * Most tests open RunActivity with saved settings, drive frames with play until a condition holds,
 * and read private lists through field. Some build a Bullet, Enemy or ButtonAirPod directly to
 * check one rule alone.
 */
package com.mivenix.worldofwar;

import static com.mivenix.worldofwar.App.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The mission at 800 x 480 (zx = 1). The game's own update thread runs here only while a test
 * hands the view its surface, so the tests call onUpdate as it does, in real time: an enemy of type 1 walks 7 px every 30 ms from
 * x = 1050 and stops left of x = 400.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MissionTest {

    @Before
    public void hostKnowsTheSounds() {
        // Gives every sound a 1000 ms duration and no preparation delay. Robolectric's MediaPlayer
        // shadow otherwise rejects a data source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void play(GameView view, BooleanSupplier until) throws InterruptedException {
        // The 20 s wall-clock bound turns a condition that never comes true into a failure instead
        // of a hung test. The 1 ms sleep lets real time pass between frames, since movement is
        // timed.
        long end = System.currentTimeMillis() + 20000;
        while (!until.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            view.onUpdate();
            Thread.sleep(1);
        }
    }

    @Test
    public void shotsDestroyTheEnemyAndTheWonMissionIsSaved() throws Exception {
        save("levelup", 1);
        save("totalscore", 50);
        RunActivity run = open(RunActivity.class);
        GameView view = run.gameview;
        assertTrue(view.mplayer.isPlaying());
        List<Enemy> enemies = field(view, "enemy_list");
        assertEquals(1, enemies.size());
        Enemy enemy = enemies.get(0);
        Player player = field(view, "player");

        // The enemy walks in, stops and fires; each of its shots costs the player 100.
        play(view, () -> player.health < 1000);
        assertFalse(enemy.walking);
        assertTrue(enemy.x < enemy.stopdistance);
        assertEquals(900, player.health);

        List<Bullet> bullets = field(view, "ball_list");
        List<Vzriv> explosions = field(view, "vzriv_list");
        // x is shifted 20 px right and rounded down to a multiple of 10 by integer division, so
        // enemy.x = 393 gives 410. y is the tank's vertical middle.
        int aimX = (enemy.x + 20) / 10 * 10, aimY = enemy.y + enemy.height / 2;
        tap(view, MotionEvent.ACTION_DOWN, aimX, aimY);
        Bullet bullet = bullets.get(0);
        play(view, () -> bullets.isEmpty());
        // The shell must end within 15 px of the tap point. The one hit leaves one explosion and
        // takes 75 of the enemy's 100 health.
        assertTrue(Math.hypot(bullet.x - aimX, bullet.y - aimY) <= 15);
        assertEquals(1, explosions.size());
        assertEquals(100 - 75, enemy.health);

        play(view, () -> player.ready);
        tap(view, MotionEvent.ACTION_DOWN, aimX, aimY);
        play(view, () -> enemies.isEmpty());
        assertEquals(1, view.score);

        // One more frame after the last enemy is gone ends the won mission. Level 1 becomes 2, the
        // mission score of 1 is added to the saved 50, and the win flag and current score are
        // saved for MidActivity.
        view.onUpdate();
        assertEquals(MidActivity.class.getName(), started(run));
        assertEquals(2, prefs().getInt("levelup", 0));
        assertEquals(51, prefs().getInt("totalscore", 0));
        assertTrue(prefs().getBoolean("statusprevmission", false));
        assertEquals(1, prefs().getInt("currentscore", 0));
    }

    @Test
    public void aLostMissionKeepsAThirdOfTheScore() throws Exception {
        save("levelup", 1);
        save("totalscore", 50);
        RunActivity run = open(RunActivity.class);
        GameView view = run.gameview;
        // With the score forced to 100 and no shots fired, the enemy wins. A third of 100 by
        // integer division is 33, which is added to the saved 50, and the level stays 1.
        view.score = 100;
        play(view, () -> prefs().contains("statusprevmission"));
        assertEquals(MidActivity.class.getName(), started(run));
        assertEquals(1, prefs().getInt("levelup", 0));
        assertEquals(50 + 33, prefs().getInt("totalscore", 0));
        assertFalse(prefs().getBoolean("statusprevmission", true));
    }

    @Test
    public void onlyATouchDownOnTheRightHalfFiresAndOnlyWhenReady() {
        GameView view = open(RunActivity.class).gameview;
        List<Bullet> bullets = field(view, "ball_list");
        // x = 390 is in the left half of the 800 px screen, and the release at 600 is not a touch
        // down, so neither fires.
        tap(view, MotionEvent.ACTION_DOWN, 390, 240);
        tap(view, MotionEvent.ACTION_UP, 600, 240);
        assertEquals(0, bullets.size());
        tap(view, MotionEvent.ACTION_DOWN, 600, 240);
        assertEquals(1, bullets.size());
        MediaPlayer shot = view.mshootsound;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the shot's sound plays out
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(shot).getState());
        view.onUpdate();   // the player reloads after its one shot
        tap(view, MotionEvent.ACTION_DOWN, 600, 240);
        assertEquals(1, bullets.size());
    }

    @Test
    public void theSavedLevelSetsTheEnemies() {
        save("levelup", 7);
        List<Enemy> enemies = field(open(RunActivity.class).gameview, "enemy_list");
        assertEquals(7, enemies.size());

        // Level 15: ten of type 1, then type 2 two at a time, 5 rounded up to 6.
        save("levelup", 15);
        enemies = field(open(RunActivity.class).gameview, "enemy_list");
        int ones = 0, twos = 0;
        for (Enemy e : enemies) {
            if (e.tankscore == 1) ones++;
            if (e.tankscore == 2) twos++;
        }
        assertEquals(10, ones);
        assertEquals(6, twos);
        // Each type walks at its own speed and stops a fourteenth of the width further right.
        Enemy two = enemies.get(enemies.size() - 1);
        assertEquals(6, two.speed);
        // 800 / 14 is 57 by integer division, so type 2 stops at x = 457 instead of 400.
        assertEquals(400 + 800 / 14, two.stopdistance);
    }

    @Test
    public void theScreenMayGoAndComeBackAndATapMayComeDuringAFrame() throws Exception {
        save("sound", false);
        GameView view = open(RunActivity.class).gameview;
        // The surface is given and taken away twice before the taps, so firing must still work
        // after the screen comes back.
        surfaceComesBack(view);
        List<Bullet> bullets = field(view, "ball_list");
        tap(view, MotionEvent.ACTION_DOWN, 600, 240);
        Bitmap target = field(bullets.get(0), "target");
        Thread tapping = new Thread(() -> tap(view, MotionEvent.ACTION_DOWN, 700, 240));
        // The frame draws the first shell's target while the player taps again.
        view.onmDraw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                if (bitmap == target && tapping.getState() == Thread.State.NEW) {
                    tapping.start();
                    try {
                        // The wait is bounded at 500 ms, so a tap that cannot get in while the
                        // frame draws does not stall the frame. The final join lets the tap
                        // complete before the count of two is checked.
                        tapping.join(500);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
                super.drawBitmap(bitmap, left, top, paint);
            }
        });
        tapping.join();
        assertEquals(2, bullets.size());
    }

    @Test
    public void aShellFliesThroughItsTargetFromAnyStart() {
        GameView view = open(RunActivity.class).gameview;
        Bitmap shell = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bullet bullet = new Bullet(view, shell, shell, 100, 200, 500, 300, 800, 480);
        // Steps of 11 ms of game time continue until the shell reaches x = 500. Going from (100,
        // 200) to (500, 300), its y must then be within 0.5 px of 300.
        for (long time = 11; bullet.x < 500; time += 11) {
            bullet.update(time);
        }
        assertEquals(300, bullet.y, 0.5);
    }

    @Test
    public void airSupportButtonIsDrawnWhereItStands() {
        GameView view = open(RunActivity.class).gameview;
        Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        new ButtonAirPod(view, 300, 200).onmDraw(new Canvas(screen));
        // Placed at (300, 200), the button leaves (150, 150) empty and paints (350, 250), so it is
        // drawn where it stands.
        assertEquals(0, screen.getPixel(150, 150));
        assertTrue(Color.alpha(screen.getPixel(350, 250)) > 0);
    }

    @Test
    public void aTankStopsBehindTheStoppedOneAhead() throws Exception {
        save("levelup", 10);   // two tanks a pass, in rows 99 and 165
        GameView view = open(RunActivity.class).gameview;
        List<Enemy> enemies = field(view, "enemy_list");
        Enemy ahead = enemies.get(0), behind = enemies.get(2);
        assertEquals(ahead.y, behind.y);
        ahead.walking = false;   // as a hit stops it
        // Enemies walk left, so behind starts 2 px right of ahead's right edge in the same row. It
        // must stop overlapping ahead by less than 10 px.
        behind.x = ahead.x + ahead.width + 2;
        play(view, () -> !behind.walking);
        assertTrue(behind.x > ahead.x + ahead.width - 10);
    }

    @Test
    public void heavyWeaponsHitAroundTheTank() {
        GameView view = open(RunActivity.class).gameview;
        Bitmap tank = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Enemy enemy = new Enemy(view, tank, tank, tank, tank, tank, tank, tank, tank, tank, tank, tank,
                1, 400, 200, 800);
        // The tank covers x from 400 to 500 and y from 200 to 250. With third argument 1, only
        // points inside count. With 5, a hit reaches 20 px past the left edge but not 30, and with
        // 8 or 6 it reaches 40.
        assertTrue(enemy.Collision(450, 225, 1, 1f));
        assertFalse(enemy.Collision(400, 225, 1, 1f));   // an edge does not count
        assertFalse(enemy.Collision(380, 225, 1, 1f));
        assertTrue(enemy.Collision(380, 225, 5, 1f));
        assertFalse(enemy.Collision(370, 225, 5, 1f));
        assertTrue(enemy.Collision(360, 225, 8, 1f));
        assertTrue(enemy.Collision(360, 225, 6, 1f));
    }

    @Test
    public void soundButtonSwitchesMusicAndTheChoiceIsSaved() {
        save("levelup", 0);   // no enemies: the first update ends the mission
        GameView view = open(RunActivity.class).gameview;
        // (50, 50) lies on the sound button, and each release switches sound, music and the button
        // image.
        tap(view, MotionEvent.ACTION_UP, 50, 50);
        assertFalse(view.sound);
        assertFalse(view.mplayer.isPlaying());
        assertEquals(0xFFC62828, view.buttonsound.getPixel(5, 5));   // mute

        tap(view, MotionEvent.ACTION_UP, 50, 50);
        assertTrue(view.mplayer.isPlaying());
        assertEquals(0xFF2E7D32, view.buttonsound.getPixel(5, 5));   // volume

        tap(view, MotionEvent.ACTION_UP, 50, 50);
        view.onUpdate();
        assertFalse(prefs().getBoolean("sound", true));
        GameView again = open(RunActivity.class).gameview;
        assertFalse(again.mplayer.isPlaying());
        assertEquals(0xFFC62828, again.buttonsound.getPixel(5, 5));
    }

    @Test
    public void optionsMenuInflates() {
        RunActivity run = open(RunActivity.class);
        assertTrue(run.onCreateOptionsMenu(new RoboMenu(run)));
    }
}
