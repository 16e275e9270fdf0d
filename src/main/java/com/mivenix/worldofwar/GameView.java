/*
 * Runs one battle of a tank shooting game on a SurfaceView. The constructor reads saved progress
 * from shared preferences, scales every bitmap by the screen factor zx and fills enemy_list with a
 * wave sized by the saved level. Two inner threads, started in surfaceCreated and sharing the
 * view's fields, loop over onUpdate (movement, enemy fire, bullet hits) and onmDraw (painting the
 * same lists). Taps on the UI thread toggle music or add a bullet aimed at the tap. When no enemy
 * is left or player health falls below zero, onUpdate settles the score, saves settings and opens
 * MidActivity.
 */
package com.mivenix.worldofwar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements Runnable, but the game runs in GameDrawThread and GameUpdateThread; the view's own
 * run method only sleeps in a loop.
 */
public class GameView extends SurfaceView implements Runnable {
    /**
     * Set right after the end-of-mission branch in onUpdate opens MidActivity. The update thread
     * keeps calling onUpdate after that, so this flag is what limits the level, score and save
     * changes to a single time.
     */
    private boolean MidViewStarting = false;
    /**
     * Health taken from an enemy for each bullet hit in BulletCollision. The constructor
     * overwrites it from the saved weapon, for example 75 for weapon 1 or 1000 for weapon 8.
     */
    public int damage = 100;
    /**
     * Loop flags for the two inner threads, written from the surface callbacks on the UI thread.
     * They are volatile so each loop sees a cleared flag and exits.
     */
    private volatile boolean runningUpdate = false;
    private volatile boolean runningDraw = false;
    /**
     * Full display size in pixels, read from display metrics in the constructor; the defaults of
     * 100 only hold until then.
     */
    private int screenWidth = 100;
    private int screenHeight = 100;
    /**
     * Scale factor for sizes and positions: screenHeight / 480, rounded to two decimals. Layout
     * numbers written for a 480-pixel-high screen therefore land in proportion; 720 gives 1.5 and
     * 1080 gives 2.25.
     */
    private float zx = 1;
    private int enemyDX = 1;
    private int numberWhizbang = 1;
    /**
     * Recomputed at the start of each onUpdate: true while enemy_list is non-empty and player
     * health is not below zero. onmDraw reads it to decide whether to paint sprites, and
     * onTouchEvent reads it to decide whether to accept shots.
     */
    private boolean missionplaying = true;
    /**
     * Selects which levelN grid levelarray refers to in the constructor.
     */
    private int thislevel = 1;
    /**
     * Becomes true when a mission ends with positive player health. In onUpdate it decides whether
     * the level goes up and whether the score counts in full, and setSettings saves it.
     */
    public  boolean statusprevmission = false;
    // The lists are walked by the update and draw threads while a tap adds a bullet on the UI
    // thread, so each walk goes over a snapshot and removal goes through the list.
    private List<Bullet> ball_list = new CopyOnWriteArrayList<Bullet>();
    /**
     * Height in pixels the three player frames are scaled to; the constructor sets it per weapon,
     * multiplied by zx.
     */
    float playerheight = 50f;
    private List<Enemy> enemy_list = new CopyOnWriteArrayList<Enemy>();
    private List<Vzriv> vzriv_list = new CopyOnWriteArrayList<Vzriv>();
    /**
     * Drawn first on each frame, after the constructor stretches it to exactly screenWidth by
     * screenHeight.
     */
    Bitmap background;
    private Player player ;
    /**
     * Coordinates of the latest touch while a mission plays. createSprite(int) reads them as the
     * bullet's target, so they must be set before a bullet is made.
     */
    public int shotX, shotY;
    Bitmap player1fr1;
    Bitmap player1fr2;
    Bitmap player1fr3;
    private GameDrawThread mDrawThread;
    private GameUpdateThread mUpdateThread;
    Bitmap enemy1fr1;
    Bitmap enemy1fr2;
    Bitmap enemy1fr3;
    Bitmap enemy1fr4;
    Bitmap enemy1fr5;
    Bitmap enemy1fr6;
    /**
     * Target height of enemy type 1 frames. Each type's height is fixed in the constructor, from
     * 50 to 77 times zx.
     */
    float en1height;
    Bitmap enemy2fr1;
    Bitmap enemy2fr2;
    Bitmap enemy2fr3;
    Bitmap enemy2fr4;
    Bitmap enemy2fr5;
    Bitmap enemy2fr6;
    float en2height;
    Bitmap enemy3fr1;
    Bitmap enemy3fr2;
    Bitmap enemy3fr3;
    Bitmap enemy3fr4;
    Bitmap enemy3fr5;
    Bitmap enemy3fr6;
    float en3height;
    Bitmap enemy4fr1;
    Bitmap enemy4fr2;
    Bitmap enemy4fr3;
    Bitmap enemy4fr4;
    Bitmap enemy4fr5;
    Bitmap enemy4fr6;
    float en4height;
    Bitmap enemy5fr1;
    Bitmap enemy5fr2;
    Bitmap enemy5fr3;
    Bitmap enemy5fr4;
    Bitmap enemy5fr5;
    Bitmap enemy5fr6;
    float en5height;
    Bitmap enemy6fr1;
    Bitmap enemy6fr2;
    Bitmap enemy6fr3;
    Bitmap enemy6fr4;
    Bitmap enemy6fr5;
    Bitmap enemy6fr6;
    float en6height;
    Bitmap enemy7fr1;
    Bitmap enemy7fr2;
    Bitmap enemy7fr3;
    Bitmap enemy7fr4;
    Bitmap enemy7fr5;
    Bitmap enemy7fr6;
    float en7height;
    Bitmap enemy8fr1;
    Bitmap enemy8fr2;
    Bitmap enemy8fr3;
    Bitmap enemy8fr4;
    Bitmap enemy8fr5;
    Bitmap enemy8fr6;
    float en8height;
    /**
     * Five frames handed to every Enemy whatever its type, each scaled to 33 * zx high.
     */
    Bitmap vistr1;
    Bitmap vistr2;
    Bitmap vistr3;
    Bitmap vistr4;
    Bitmap vistr5;

    /**
     * Name of the shared preferences file. The keys below name the values that getSettings reads
     * and setSettings writes.
     */
    public static final String APP_PREFERENCES = "wowprefs";
    public static final String APP_PREFERENCES_WEAPON = "weapon";
    public static final String APP_PREFERENCES_LEVEL = "levelup";
    public static final String APP_PREFERENCES_ARTPOD = "artpod";
    public static final String APP_PREFERENCES_AIRPOD = "airpod";
    public static final String APP_PREFERENCES_ATOMBOMB = "atombomb";
    public static final String APP_PREFERENCES_TOTALSCORES= "totalscore";
    public static final String APP_PREFERENCES_DESTROYEDTANKS= "destroyedtanks";
    public static final String APP_PREFERENCES_STATUS= "statusprevmission";

    /**
     * setSettings writes this key and the status key; getSettings reads neither back.
     */
    public static final String APP_PREFERENCES_CURRENTSCORES= "currentscore";
    public static final String APP_PREFERENCES_SOUND= "sound";
    /**
     * Saved progress, copied into the public fields by getSettings during construction and written
     * back by setSettings when a mission ends.
     */
    public SharedPreferences prefs;
    public int weapon;
    /**
     * Points earned in the current mission. It starts at zero in the constructor and grows by each
     * destroyed enemy's tankscore.
     */
    public int score;
    public int levelup;
    public int artpod;
    public int airpod;
    public int atombomb;
    public int totalscore;
    public int destroyedtanks;
    public boolean sound;

    /**
     * Button bitmaps, each scaled to 100 * zx high. buttonsound is swapped between the volume and
     * mute images whenever sound is toggled.
     */
    Bitmap button1prev;
    Bitmap button2airpod;
    Bitmap button3artpod;
    Bitmap button4atombomb;
    Bitmap buttonsound;

    /**
     * Grids of six rows by ten columns. The constructor reads only the row count of the chosen
     * grid, and only as the spawn loop's pass count when levelup is negative; in that case every
     * type count stays zero and no enemy is added.
     */
    private static final int level1[][] = new int[][]{
            {0,0,0,0,0,0,0,0,0,0},
            {0,2,0,0,4,0,5,0,6,0},
            {1,0,3,1,0,5,0,6,0,7},
            {1,0,3,1,0,5,0,6,0,7},
            {0,2,0,0,4,0,5,0,6,0},
            {0,0,0,0,0,0,0,0,0,0}
    };

    private static final int level2[][] = new int[][]{
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,1,1,0,1},
            {1,0,1,0,1,0,0,0,1,0}
    };

    private static final int level3[][] = new int[][]{
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,1,1,0,1},
            {1,0,1,0,1,0,0,0,1,0}
    };

    private static final int level4[][] = new int[][]{
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,1,1,0,1},
            {1,0,1,0,1,0,0,0,1,0}
    };

    private static final int level5[][] = new int[][]{
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,0,1,0,1},
            {1,0,1,0,1,0,1,0,1,0},
            {0,1,0,1,0,1,1,1,0,1},
            {1,0,1,0,1,0,0,0,1,0}
    };

    /**
     * Refers to one of the levelN grids, chosen by thislevel in the constructor.
     */
    private int levelarray[][];

    /**
     * Paint loop. Each pass locks the surface canvas, runs onmDraw while holding the holder's
     * monitor, then posts the frame. Any exception, including one from a null canvas when the
     * surface cannot be locked, is swallowed, and the loop tries again while runningDraw stays
     * true.
     */
    public class GameDrawThread extends Thread {
        private GameView view;

         public GameDrawThread(GameView view) {
             this.view = view;
         }

         /**
          * Writes the runningDraw field of the enclosing view, so a replacement thread object
          * built later shares the same flag.
          */
         public void setRunning(boolean run) {
             runningDraw = run;
         }

         @Override
         public void run() {
             // The flag is checked once per frame, so clearing it ends the loop after the current
             // frame is posted.
             while (runningDraw) {
                 Canvas canvas = null;
                 try {
                      canvas = view.getHolder().lockCanvas();
                      // Synchronizing on the holder serializes this drawing with any other code
                      // that locks the same holder object.
                      synchronized (view.getHolder()) {
                          onmDraw(canvas);
                      }
                 } catch (Exception e) { } finally {
                        // Only a canvas that was actually locked is posted. Because this runs in
                        // finally, the canvas is posted even when onmDraw threw, so the surface is
                        // not left locked.
                        if (canvas != null) {
                              view.getHolder().unlockCanvasAndPost(canvas);
                       }
                  }
            }
         }
     }

    /**
     * Calls onUpdate in a loop with no sleep between passes while runningUpdate is true. Any
     * exception from a pass is dropped so the loop keeps going.
     */
    public class GameUpdateThread extends Thread {

        public GameUpdateThread(GameView view) {
        }

        public void setRunning(boolean run) {
            // Writes the enclosing view's runningUpdate, which surfaceDestroyed clears before
            // joining.
            runningUpdate = run;
        }

        @Override
        public void run() {
            while (runningUpdate) {
                try {
                    onUpdate();
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Order matters in this constructor. Settings must be loaded before the weapon, level and
     * sound branches read them. zx must be computed before any bitmap is scaled. The player must
     * exist before anything reads player.
     */
    public GameView (Context context) {
        super(context);

        // MODE_PRIVATE limits the file to this app. getSettings then fills weapon, levelup, the
        // pod counts, the totals and sound from it.
        prefs = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        getSettings();
        score = 0;
        // The music player is created after sound has been read, so playback starts only when
        // sound is on.
        playMusic(this);
        // The threads are only created here; surfaceCreated starts them once a surface exists to
        // lock.
        mDrawThread = new GameDrawThread(this);
        mUpdateThread = new GameUpdateThread(this);
        // These callbacks tie thread lifetime to the surface, so the loops run only while a
        // surface can be drawn on.
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Both flags are cleared before joining; otherwise the loops would not exit and
                // join would block. join is retried after an interrupt until both threads have
                // ended, so neither thread is still running when this callback returns. A Thread
                // object can be started only once, so new ones wait for the next surfaceCreated.
                boolean retry = true;
                mDrawThread.setRunning(false);
                mUpdateThread.setRunning(false);
                while (retry) {
                    try {
                        mDrawThread.join();
                        mUpdateThread.join();
                        retry = false;
                    } catch (InterruptedException e) {
                    }
                }
                mDrawThread = new GameDrawThread(GameView.this);
                mUpdateThread = new GameUpdateThread(GameView.this);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Each flag is set before start, so the loop does not exit on its first check.
                mDrawThread.setRunning(true);
                mDrawThread.start();
                mUpdateThread.setRunning(true);
                mUpdateThread.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }
        });

        // Display metrics give the whole display in pixels, not the laid-out size of this view.
        screenHeight = getResources().getDisplayMetrics().heightPixels;// высота экрана
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Example: a height of 800 gives 1.6666…; times 100 that rounds to 167, and dividing by
        // 100 gives zx = 1.67.
        zx = screenHeight /480f;
        zx = Math.round(zx * 100f) /100f;
        enemyDX = Math.round(screenHeight/6);


        System.out.println("zx = "+Float.toString(zx));

        System.out.println("screenHeight = "+Integer.toString(screenHeight));
        System.out.println("screenWidth = "+Integer.toString(screenWidth));

        // Zero sizes would make createScaledBitmap throw when the background is scaled, so each
        // one is raised to 10.
        if(screenHeight==0){
            screenHeight =10;
        }
        if(screenWidth==0){
            screenWidth =10;
        }

        // Heights before scaling are 50, 55, 60, 65, 70, 75, 75 and 77 pixels for types 1 to 8;
        // with zx 1.5, type 1 becomes 75 pixels high.
        en1height = 50*zx;
        en2height = 55*zx;
        en3height = 60*zx;
        en4height = 65*zx;
        en5height = 70*zx;
        en6height = 75*zx;
        en7height = 75*zx;
        en8height = 77*zx;

        System.out.println("Start background bitmap loading");
        // A background is picked at random each time a GameView is built, so one mission can look
        // different from the next.
        Random RandomBG = new Random();
        int bgrand = RandomBG.nextInt(3);
        System.out.println("Random = "+Integer.toString(bgrand));
        if (bgrand == 0) {
            background = BitmapFactory.decodeResource
                    (getResources(), R.drawable.level1bg);
        }
        else if (bgrand == 1) {
            background = BitmapFactory.decodeResource
                    (getResources(), R.drawable.level2bg);
        }
        else if (bgrand == 2) {
            background = BitmapFactory.decodeResource
                    (getResources(), R.drawable.level3bg);
        }
        else{
            background = BitmapFactory.decodeResource
                    (getResources(), R.drawable.level4bg);
        }
        // Scaled to the exact screen size, so the drawable's aspect ratio is not kept.
        background = Bitmap.createScaledBitmap(background, screenWidth, screenHeight, true);
        System.out.println("background bitmap loaded");

        // The saved weapon sets bullet damage, the three player frames and their height. The value
        // must be 1 to 8; any other value leaves the frames null when reScale reads them below.
        if (weapon == 1) {
            damage = 75;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl1fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl1fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl1fr3);
            playerheight = 50f*zx;
            numberWhizbang = 1;
        }

        if (weapon == 2) {
            damage = 100;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl2fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl2fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl2fr3);
            playerheight = 98f*zx;
            numberWhizbang = 1;
        }

        if (weapon == 3) {
            damage = 130;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl3fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl3fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl3fr3);
            playerheight = 66f*zx;
            numberWhizbang = 1;
        }

        if (weapon == 4) {
            damage = 150;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl4fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl4fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl4fr3);
            playerheight = 90f*zx;
            numberWhizbang = 1;
        }

        if (weapon == 5) {
            damage = 170;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl5fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl5fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl5fr3);
            playerheight = 104f*zx;
            numberWhizbang = 1;
        }

        if (weapon == 6) {
            damage = 300;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl6fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl6fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl6fr3);
            playerheight = 125f*zx;
            numberWhizbang = 1;
        }

        if (weapon == 7) {
            damage = 150;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl7fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl7fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl7fr3);
            playerheight = 125f*zx;
            numberWhizbang = 5;
        }

        if (weapon == 8) {
            damage = 1000;
            player1fr1 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl8fr1);
            player1fr2 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl8fr2);
            player1fr3 = BitmapFactory.decodeResource
                    (getResources(), R.drawable.pl8fr3);
            playerheight = 104f*zx;
            numberWhizbang = 1;
        }


        System.out.println("players bitmap loaded");
        // All three frames get the same height, so the animation does not change size; each
        // frame's width follows its own aspect ratio in reScale.
        player1fr1 = reScale(player1fr1, playerheight);
        player1fr2 = reScale(player1fr2, playerheight);
        player1fr3 = reScale(player1fr3, playerheight);


        // Player is built after scaling, so it receives the final frames. Later code reads its x,
        // y, health and ready fields.
        player = new Player(this, player1fr1, player1fr2, player1fr3, screenWidth, screenHeight, weapon);
        System.out.println("Selected WEAPON GameView= "+Integer.toString(weapon));
        // Six animation frames are decoded for each of the eight enemy types, grouped by frame
        // number; each type is scaled to its own height further down.
        enemy1fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en1fr1);
        enemy2fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en2fr1);
        enemy3fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en3fr1);
        enemy4fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en4fr1);
        enemy5fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en5fr1);
        enemy6fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en6fr1);
        enemy7fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en7fr1);
        enemy8fr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en8fr1);

        enemy1fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en1fr2);
        enemy2fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en2fr2);
        enemy3fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en3fr2);
        enemy4fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en4fr2);
        enemy5fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en5fr2);
        enemy6fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en6fr2);
        enemy7fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en7fr2);
        enemy8fr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en8fr2);

        enemy1fr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en1fr3);
        enemy2fr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en2fr3);
        enemy3fr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en3fr3);
        enemy4fr3 = BitmapFactory.decodeResource
            (getResources(), R.drawable.en4fr3);
        enemy5fr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en5fr3);
        enemy6fr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en6fr3);
        enemy7fr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en7fr3);
        enemy8fr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en8fr3);

        enemy1fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en1fr4);
        enemy2fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en2fr4);
        enemy3fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en3fr4);
        enemy4fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en4fr4);
        enemy5fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en5fr4);
        enemy6fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en6fr4);
        enemy7fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en7fr4);
        enemy8fr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en8fr4);

        enemy1fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en1fr5);
        enemy2fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en2fr5);
        enemy3fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en3fr5);
        enemy4fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en4fr5);
        enemy5fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en5fr5);
        enemy6fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en6fr5);
        enemy7fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en7fr5);
        enemy8fr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en8fr5);

        enemy1fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en1fr6);
        enemy2fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en2fr6);
        enemy3fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en3fr6);
        enemy4fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en4fr6);
        enemy5fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en5fr6);
        enemy6fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en6fr6);
        enemy7fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en7fr6);
        enemy8fr6 = BitmapFactory.decodeResource
                (getResources(), R.drawable.en8fr6);

        // Each type's six frames are scaled to that type's height; for example, type 8 uses
        // en8height = 77 * zx.
        enemy1fr1 = reScale(enemy1fr1, en1height);
        enemy1fr2 = reScale(enemy1fr2, en1height);
        enemy1fr3 = reScale(enemy1fr3, en1height);

        enemy1fr4 = reScale(enemy1fr4, en1height);
        enemy1fr5 = reScale(enemy1fr5, en1height);
        enemy1fr6 = reScale(enemy1fr6, en1height);


        enemy2fr1 = reScale(enemy2fr1, en2height);
        enemy2fr2 = reScale(enemy2fr2, en2height);
        enemy2fr3 = reScale(enemy2fr3, en2height);

        enemy2fr4 = reScale(enemy2fr4, en2height);
        enemy2fr5 = reScale(enemy2fr5, en2height);
        enemy2fr6 = reScale(enemy2fr6, en2height);


        enemy3fr1 = reScale(enemy3fr1, en3height);
        enemy3fr2 = reScale(enemy3fr2, en3height);
        enemy3fr3 = reScale(enemy3fr3, en3height);

        enemy3fr4 = reScale(enemy3fr4, en3height);
        enemy3fr5 = reScale(enemy3fr5, en3height);
        enemy3fr6 = reScale(enemy3fr6, en3height);

        enemy4fr1 = reScale(enemy4fr1, en4height);
        enemy4fr2 = reScale(enemy4fr2, en4height);
        enemy4fr3 = reScale(enemy4fr3, en4height);

        enemy4fr4 = reScale(enemy4fr4, en4height);
        enemy4fr5 = reScale(enemy4fr5, en4height);
        enemy4fr6 = reScale(enemy4fr6, en4height);


        enemy5fr1 = reScale(enemy5fr1, en5height);
        enemy5fr2 = reScale(enemy5fr2, en5height);
        enemy5fr3 = reScale(enemy5fr3, en5height);

        enemy5fr4 = reScale(enemy5fr4, en5height);
        enemy5fr5 = reScale(enemy5fr5, en5height);
        enemy5fr6 = reScale(enemy5fr6, en5height);

        enemy6fr1 = reScale(enemy6fr1, en6height);
        enemy6fr2 = reScale(enemy6fr2, en6height);
        enemy6fr3 = reScale(enemy6fr3, en6height);

        enemy6fr4 = reScale(enemy6fr4, en6height);
        enemy6fr5 = reScale(enemy6fr5, en6height);
        enemy6fr6 = reScale(enemy6fr6, en6height);

        enemy7fr1 = reScale(enemy7fr1, en7height);
        enemy7fr2 = reScale(enemy7fr2, en7height);
        enemy7fr3 = reScale(enemy7fr3, en7height);

        enemy7fr4 = reScale(enemy7fr4, en7height);
        enemy7fr5 = reScale(enemy7fr5, en7height);
        enemy7fr6 = reScale(enemy7fr6, en7height);

        enemy8fr1 = reScale(enemy8fr1, en8height);
        enemy8fr2 = reScale(enemy8fr2, en8height);
        enemy8fr3 = reScale(enemy8fr3, en8height);

        enemy8fr4 = reScale(enemy8fr4, en8height);
        enemy8fr5 = reScale(enemy8fr5, en8height);
        enemy8fr6 = reScale(enemy8fr6, en8height);

        vistr1 = BitmapFactory.decodeResource
                (getResources(), R.drawable.vistrel1);
        vistr2 = BitmapFactory.decodeResource
                (getResources(), R.drawable.vistrel2);
        vistr3 = BitmapFactory.decodeResource
                (getResources(), R.drawable.vistrel3);
        vistr4 = BitmapFactory.decodeResource
                (getResources(), R.drawable.vistrel4);
        vistr5 = BitmapFactory.decodeResource
                (getResources(), R.drawable.vistrel5);
        // All five frames share one height of 33 * zx.
        vistr1 = reScale(vistr1, 33f*zx);
        vistr2 = reScale(vistr2, 33f*zx);
        vistr3 = reScale(vistr3, 33f*zx);
        vistr4 = reScale(vistr4, 33f*zx);
        vistr5 = reScale(vistr5, 33f*zx);
        System.out.println("enemies bitmap loaded");

        if (thislevel == 1) {
            levelarray = level1;
        }

        if (thislevel == 2) {
            levelarray = level2;
        }

        if (thislevel == 3) {
            levelarray = level3;
        }

        if (thislevel == 4) {
            levelarray = level4;
        }

        if (thislevel == 5) {
            levelarray = level5;
        }

        // Wave setup. levelup sets the number of passes (levellenght) and how many tanks of each
        // type 1 to 8 to place. Each pass places one column of one to four tanks, using the first
        // type whose count is still positive.
        int tankPosition = 0;
        Random rndTankPosition = new Random();
        // Starts as the grid's row count; every levelup band replaces it with levelup. Only a
        // negative levelup leaves it at 6, with all type counts zero.
        int levellenght = levelarray.length;
        int tanktype1 = 0;
        int tanktype2 = 0;
        int tanktype3 = 0;
        int tanktype4 = 0;
        int tanktype5 = 0;
        int tanktype6 = 0;
        int tanktype7 = 0;
        int tanktype8 = 0;

        // Levels 0 to 10 use type 1 only. Level 0 gives no passes and an empty enemy_list, so the
        // first onUpdate ends the mission as a win.
        if (levelup >= 0 && levelup <= 10) {
            levellenght = levelup;
            tanktype1 = levelup;
        }
        if(levelup > 10 && levelup <= 20) {
            levellenght = levelup;
            tanktype1 = 10;
            tanktype2 = levelup - 10;
        }
        if(levelup > 20 && levelup <= 30) {
            levellenght = levelup;
            tanktype2 = 10;
            tanktype3 = levelup - 20;
        }
        // From 31 upward a few weaker tanks are mixed with the two main types. The loop checks
        // types in ascending order, so these low types take the earliest passes, which are nearest
        // the screen edge.
        if(levelup > 30 && levelup <= 40) {
            levellenght = levelup;
            tanktype1 = 2;
            tanktype3 = 10;
            tanktype4 = levelup - 30;
        }
        if(levelup > 40 && levelup <= 50) {
            levellenght = levelup;
            tanktype1 = 1;
            tanktype4 = 10;
            tanktype5 = levelup - 40;
        }
        if(levelup > 50 && levelup <= 60) {
            levellenght = levelup;
            tanktype3 = 3;
            tanktype5 = 10;
            tanktype6 = levelup - 50;
        }
        // Levels 61 to 70 mix ten each of types 2, 4 and 6, five of type 5, and one more type 7
        // for each level above 60.
        if(levelup > 60 && levelup <= 70) {
            levellenght = levelup;
            tanktype2 = 10;
            tanktype4 = 10;
            tanktype5 = 5;
            tanktype6 = 10;
            tanktype7 = levelup - 60;
        }
        // This band has no upper limit, so the type-8 count keeps growing by one for each level
        // above 70.
        if(levelup > 70) {
            levellenght = levelup;
            tanktype3 = 10;
            tanktype1 = 5;
            tanktype4 = 5;
            tanktype5 = 5;
            tanktype7 = 4;
            tanktype8 = levelup - 70;
        }

        // Pass i puts its column (i + 1) * 250 * zx pixels past the right edge, so columns arrive
        // one after another; zx 1 and width 800 give x = 1050, 1300, 1550. Counters drop by the
        // column size without a floor, so they can go negative and the last column may overshoot.
        // Example: level 25 places ten type-2 tanks in passes 0 to 4, then six type-3 tanks from a
        // count of five in passes 5 to 7; passes 8 to 24 add nothing.
        for (int i = 0; i < levellenght; i++) {
            // Random lane from 1 to 3. Only single-tank columns use it; it maps to y = (lane * 66
            // + 33) * zx, which is 99, 165 or 231 times zx.
            tankPosition = rndTankPosition.nextInt(3) + 1;
            if (tanktype1 > 0) {
                // The inner tests use < while the band tests above use <=, so level 10 falls in
                // the two-tank shape: ten type-1 tanks in five columns. From level 10 upward,
                // tanks sit on fixed lanes at 99, 165, 231 or 297 times zx.
                if (levelup <10){tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (((tankPosition * 66) + 33) * zx), screenWidth));
                }
                else if(levelup < 20){
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                }
                else if(levelup < 30){
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if(levelup < 40){
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if(levelup < 50){
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if(levelup < 60){
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,

                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else{tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype1 --;
                    enemy_list.add(new Enemy(this, enemy1fr1, enemy1fr2, enemy1fr3, enemy1fr4,
                                   enemy1fr5, enemy1fr6, vistr1, vistr2, vistr3, vistr4, vistr5,1, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
            }
            else if (tanktype2 > 0) {
                if (levelup < 10) {
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                                   enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (((tankPosition * 66) + 33) * zx), screenWidth));
                }
                else if (levelup < 20) {
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99 * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 30) {
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 40) {
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype2--;
                    // In three-tank columns, the middle tank starts 60 * zx pixels further left
                    // than the other two, nearer the screen edge.
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                }
                else if (levelup < 50) {
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));

                }
                else if (levelup < 60) {
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
                else {
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype2--;
                    enemy_list.add(new Enemy(this, enemy2fr1, enemy2fr2, enemy2fr3, enemy2fr4,
                            enemy2fr5, enemy2fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 2, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
            }
            else if (tanktype3 > 0) {
                if (levelup < 10) {
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                                   enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (((tankPosition * 66) + 33) * zx), screenWidth));
                }
                else if (levelup < 20) {
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 30) {
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 40) {
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                }
                else if (levelup < 50) {
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));

                }
                else if (levelup < 60) {
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
                else {
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype3--;
                    enemy_list.add(new Enemy(this, enemy3fr1, enemy3fr2, enemy3fr3, enemy3fr4,
                            enemy3fr5, enemy3fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 3, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
            }
            else if (tanktype4 > 0) {
                if (levelup < 10) {
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                                   enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (((tankPosition * 66) + 33) * zx), screenWidth));
                }
                else if (levelup < 20) {
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 30) {
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250  * zx+ screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 40) {
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                }
                else if (levelup < 50) {
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));

                }
                else if (levelup < 60) {
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
                else {
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype4--;
                    enemy_list.add(new Enemy(this, enemy4fr1, enemy4fr2, enemy4fr3, enemy4fr4,
                            enemy4fr5, enemy4fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 4, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
            }
            else if (tanktype5 > 0) {
                if (levelup < 10) {
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (((tankPosition * 66) + 33) * zx), screenWidth));
                }
                else if (levelup < 20) {
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 30) {
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 40) {
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                }
                else if (levelup < 50) {
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));

                }
                else if (levelup < 60) {
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
                else {
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype5--;
                    enemy_list.add(new Enemy(this, enemy5fr1, enemy5fr2, enemy5fr3, enemy5fr4,
                            enemy5fr5, enemy5fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 5, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
            }
            else if (tanktype6 > 0) {
                if (levelup < 10) {
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (((tankPosition * 66) + 33) * zx), screenWidth));
                }
                else if (levelup < 20) {
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 30) {
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 40) {
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                }
                else if (levelup < 50) {
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));

                }
                else if (levelup < 60) {
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
                else {
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype6--;
                    enemy_list.add(new Enemy(this, enemy6fr1, enemy6fr2, enemy6fr3, enemy6fr4,
                            enemy6fr5, enemy6fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 6, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
            }
            else if (tanktype7 > 0) {
                if (levelup < 10) {
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (((tankPosition * 66) + 33) * zx), screenWidth));
                }
                else if (levelup < 20) {
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 30) {
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));
                }
                else if (levelup < 40) {
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                }
                else if (levelup < 50) {
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (231f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (297f * zx), screenWidth));

                }
                else if (levelup < 60) {
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));

                }
                else {
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                    tanktype7--;
                    enemy_list.add(new Enemy(this, enemy7fr1, enemy7fr2, enemy7fr3, enemy7fr4,
                            enemy7fr5, enemy7fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 7, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
                }
            }
            else if (tanktype8 > 0 && levelup >= 60) {
                tanktype8--;
                enemy_list.add(new Enemy(this, enemy8fr1, enemy8fr2, enemy8fr3, enemy8fr4,
                               enemy8fr5, enemy8fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 8, (int) ((i + 1) * 250 * zx + screenWidth), (int) (99f * zx), screenWidth));
                tanktype8--;
                enemy_list.add(new Enemy(this, enemy8fr1, enemy8fr2, enemy8fr3, enemy8fr4,
                               enemy8fr5, enemy8fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 8, (int) (((i + 1) * 250 - 60) * zx + screenWidth), (int) (165f * zx), screenWidth));
                tanktype8--;
                enemy_list.add(new Enemy(this, enemy8fr1, enemy8fr2, enemy8fr3, enemy8fr4,
                               enemy8fr5, enemy8fr6, vistr1, vistr2, vistr3, vistr4, vistr5, 8, (int) ((i + 1) * 250 * zx + screenWidth), (int) (231f * zx), screenWidth));
            }

        }
        System.out.println("levellenght = "+Integer.toString(levellenght));

        button1prev = BitmapFactory.decodeResource
        (getResources(), R.drawable.prev);
        button1prev = reScale(button1prev, 100f*zx);

        button2airpod = BitmapFactory.decodeResource
                (getResources(), R.drawable.airpodna);
        button2airpod = reScale(button2airpod, 100f*zx);

        button3artpod = BitmapFactory.decodeResource
                (getResources(), R.drawable.artpodna);
        button3artpod = reScale(button3artpod, 100f*zx);

        button4atombomb = BitmapFactory.decodeResource
                (getResources(),  R.drawable.atompodna);
        button4atombomb = reScale(button4atombomb, 100f*zx);

        // The sound button starts as the volume image when sound is on and the mute image when it
        // is off; onTouchEvent swaps it on each toggle.
        if (sound) {
            buttonsound = BitmapFactory.decodeResource
                    (getResources(), R.drawable.volume);
            buttonsound = reScale(buttonsound, 100f*zx);
        }
        if (!sound) {
            buttonsound = BitmapFactory.decodeResource
                    (getResources(), R.drawable.mute);
            buttonsound = reScale(buttonsound, 100f*zx);
        }

        System.out.println("buttons bitmap loaded");
    }//Конструктор закончился, закрылся


    /**
     * Defaults for keys never saved: weapon 1, level 1, one of each pod, total score 0, destroyed
     * tanks 1 and sound on.
     */
    private void getSettings(){
        weapon = prefs.getInt(APP_PREFERENCES_WEAPON, 1);
        levelup = prefs.getInt(APP_PREFERENCES_LEVEL, 1);
        artpod = prefs.getInt(APP_PREFERENCES_ARTPOD, 1);
        airpod = prefs.getInt(APP_PREFERENCES_AIRPOD, 1);
        atombomb = prefs.getInt(APP_PREFERENCES_ATOMBOMB, 1);
        totalscore = prefs.getInt(APP_PREFERENCES_TOTALSCORES, 0);
        destroyedtanks = prefs.getInt(APP_PREFERENCES_DESTROYEDTANKS, 1);
        sound = prefs.getBoolean(APP_PREFERENCES_SOUND, true);
    }

    /**
     * Called from onUpdate on the update thread. commit writes synchronously and returns only
     * after the write, so that thread waits for it. The mission score is stored under its own key
     * next to the running total.
     */
    private void setSettings(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(APP_PREFERENCES_WEAPON, weapon);
        editor.putInt(APP_PREFERENCES_LEVEL, levelup);
        editor.putInt(APP_PREFERENCES_ARTPOD, artpod);
        editor.putInt(APP_PREFERENCES_AIRPOD, airpod);
        editor.putInt(APP_PREFERENCES_ATOMBOMB, atombomb);
        editor.putInt(APP_PREFERENCES_DESTROYEDTANKS, destroyedtanks);
        editor.putBoolean(APP_PREFERENCES_STATUS, statusprevmission);
        editor.putInt(APP_PREFERENCES_CURRENTSCORES, score);
        editor.putInt(APP_PREFERENCES_TOTALSCORES, totalscore);

        editor.putBoolean(APP_PREFERENCES_SOUND, sound);
        editor.commit();
    }

    /**
     * One game step on the update thread. The enemy iterator is a snapshot taken first. Its
     * hasNext decides whether any enemy remains, and the same snapshot is then walked to update
     * each enemy.
     */
    protected void onUpdate() {
        Iterator<Enemy> enemy = enemy_list.iterator();
        missionplaying = enemy.hasNext();
        // On this path only health strictly below zero ends the mission; health of exactly zero
        // keeps it running while enemies remain.
        if (player.health < 0) {
            missionplaying = false;
        }
        if (missionplaying == false) {
            // A win needs positive health; if enemy_list is empty but health is zero or below, the
            // mission counts as lost.
            if (player.health > 0) {
                statusprevmission = true;
            }
            if (MidViewStarting == false) {
                // On a win the level rises by one and the whole score joins the total. On a loss
                // the score is first cut to a third by integer division (100 becomes 33) and then
                // added.
                if (statusprevmission) {levelup++;
                    totalscore += score;

                }
                if (!statusprevmission) {score = score/3;
                    totalscore += score;

                }
                // MidActivity is started from the update thread with the view's own context.
                // MidViewStarting is set right after so later passes skip this block, and then
                // settings are saved, including the new levelup and totalscore.
                Context context = getContext();
                Intent intent = new Intent(context, MidActivity.class);
                context.startActivity(intent);
                MidViewStarting = true;
                setSettings();
            }
        }

        // The player, enemies, explosions and bullets all get the same millisecond timestamp, so
        // one pass advances them against one clock.
        if (missionplaying == true) {
            long thisTime = System.currentTimeMillis();
            player.update(thisTime);

            while (enemy.hasNext()) {
                Enemy e = enemy.next();
                e.update(thisTime);
                // Damage is taken on every pass in which an enemy's shooting flag is set, not once
                // per shot. The damage rate therefore depends on how long Enemy keeps that flag up
                // and how often passes run.
                if (e.shooting) {
                    player.health = player.health - e.damage;
                }
            }
            // Overlapping enemies are stopped after they move and before bullets are resolved in
            // the same pass.
            TanksCollision();

            Iterator<Vzriv> vi = vzriv_list.iterator();
            while (vi.hasNext()) {
                Vzriv v = vi.next();
                v.onUpdate(thisTime);
                // An explosion is dropped once it reaches frame 4. The loop goes on over its
                // snapshot of the list.
                if ((v.currentFrame) == 4) {
                    vzriv_list.remove(v);
                }
            }

            // Bullets move before BulletCollision, so hits are judged on their new positions.
            Iterator<Bullet> j = ball_list.iterator();
            while (j.hasNext()) {
                Bullet b = j.next();
                b.update(thisTime);
            }
            BulletCollision();
        }
    }

     /**
      * Paints one frame back to front: background, enemies, explosions, bullets, player, then the
      * sound button, so each layer covers the ones before it. Once missionplaying is false, only
      * the background and the button are painted.
      */
     protected void onmDraw(Canvas canvas) {// метод onmDraw, в который передаётся холст для рисования
         canvas.drawColor(Color.WHITE);// заливаем канвас цветом
         canvas.drawBitmap(background, 0, 0, null);// отображаем фон
         if (missionplaying == true) {
             Iterator<Enemy> i = enemy_list.iterator();// получаем итератор и в цикле проходим по списку таргетов, отображаем их
             while (i.hasNext()) {
                 Enemy e = i.next();
                 // Only enemies whose x lies within the screen are drawn. Tanks spawned beyond
                 // screenWidth stay hidden until they move in; the first draw sets visible, and
                 // nothing here clears it again.
                 if (e.x>= 0 && e.x<= screenWidth) {
                     if(e.visible == false){e.visible = true;}
                     e.enemyDraw(canvas);
                 }

             }
             // в цикле проходим по списку анимаций и рисуем их на холсте
             Iterator<Vzriv> vi = vzriv_list.iterator();
             while (vi.hasNext()) {
                 Vzriv v = vi.next();
                 v.onmDraw(canvas);
             }

             Iterator<Bullet> j = ball_list.iterator();
             while (j.hasNext()) {
                 Bullet b = j.next();
                 b.bulletDraw(canvas);

             }
             player.playerDraw(canvas);

         }
         // Drawn outside the mission check, so the sound button stays on screen after the mission
         // ends.
         canvas.drawBitmap(buttonsound, 0, 0, null);// отображаем кнопку звука
     }
    /**
     * Runs on the UI thread. Returning true for every event claims the gesture; Android needs that
     * after ACTION_DOWN for the view to keep receiving the move and up events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The sound toggle reacts when the finger lifts inside the top-left square of 100 * zx
        // pixels, the area covered by buttonsound.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            if (e.getY() < (100f * zx) && e.getX() < (100f * zx)){
            if (sound) {
                sound = false;

                // Sound state, button image and music are changed together, so the button always
                // shows the current state.
                buttonsound = BitmapFactory.decodeResource
                        (getResources(), R.drawable.mute);
                buttonsound = reScale(buttonsound, 100f*zx);

                // A stopped MediaPlayer cannot start again without being prepared, so turning
                // sound back on releases it and creates a new player.
                mplayer.stop();
            }
            else if(!sound) {
                // When sound is turned on, the volume image returns and the new music player plays
                // at 40 percent on both channels, the same level playMusic uses.
                sound = true;

                buttonsound = BitmapFactory.decodeResource
                        (getResources(), R.drawable.volume);
                buttonsound = reScale(buttonsound, 100f*zx);
                mplayer.release();
                mplayer = MediaPlayer.create(getContext(), R.raw.bgmusic);
                mplayer.setVolume(0.4f, 0.4f);
                mplayer.start();
                }
            }
        }

        // shotX and shotY follow every event while the mission plays. A bullet is made only on
        // ACTION_DOWN in the right half of the screen, and only when player.ready is true.
        if (missionplaying == true){
            shotX = (int) e.getX();
            shotY = (int) e.getY();
            if (shotX > (screenWidth / 2) && e.getAction() == MotionEvent.ACTION_DOWN &&
                    player.ready == true) {
                player.shooting = true;
                player.numberWhizbangB = true;
                // createSprite(int) reads the shotX and shotY set just above, so this bullet aims
                // at this touch.
                ball_list.add(createSprite(R.drawable.bullet));
                if (sound) {ShootSounding();}
            }
        }
        return true;
    }


        /**
         * Explosion factory; BulletCollision places one at the bullet's position for each enemy
         * hit.
         */
        public Vzriv createSprite(float x, float y) {
                return new Vzriv(this, x, y);
        }

    /**
     * Called on the UI thread for each shot. It decodes the bullet image and the target marker
     * again each time and scales only the marker, to 50 * zx high. The bullet starts at the
     * player's current x, y and aims at shotX, shotY.
     */
    public Bullet createSprite(int resouce){
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resouce);
        Bitmap target = BitmapFactory.decodeResource(getResources(), R.drawable.target);
        target = reScale(target, 50f*zx);

        return new Bullet(this, bmp, target, player.x, player.y, shotX, shotY, screenWidth, screenHeight);
    }

    /**
     * Required by Runnable. It loops forever, sleeping 30 ms per pass; an interrupt only prints
     * its stack trace, so the method never returns.
     */
    @Override
    public void run() {
        while (true) {// В вечном цикле:

            try {
                Thread.sleep(30);// Приостанавливаем выполнение на 30 мс
            } catch (InterruptedException e) {
                e.printStackTrace();// Отлавливаем исключение
            }
        }
    }

    /**
     * Euclidean distance. The arguments are both x values first, then both y values; Distance(0,
     * 3, 0, 4) is 5.
     */
    private double Distance (float x1, float x2, float y1, float y2){
        return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

    /**
     * Scales to the given height and keeps the aspect ratio. The width is computed in integer
     * arithmetic before Math.round, so it truncates: a 120 by 80 bitmap at height 75 gives 9000 /
     * 80 = 112, not 113. The height cast also truncates, and a result below 1 makes
     * createScaledBitmap throw.
     */
    private Bitmap reScale (Bitmap bmp, float height){
        int DY = bmp.getHeight();
        int DX = bmp.getWidth();
        int dy = (int) height;
        int dx = Math.round(DX*dy/DY);
        return Bitmap.createScaledBitmap(bmp, dx, dy, true);
    }

    /**
     * Resolves bullets on the update thread. A bullet within 250 * zx of its target becomes
     * visible. Within 15 * zx it detonates and damages every enemy whose Collision test accepts
     * its position, so one bullet can hit several tanks. With zx 2 the two radii are 500 and 30
     * pixels.
     */
    private void BulletCollision() {
        Iterator<Bullet> b = ball_list.iterator();
        while (b.hasNext()) {
            Bullet balls = b.next();
            double  distance = Distance(balls.x, balls.to_x,
                                        balls.y, balls.to_y);
            if(distance <= 250f*zx) {
                balls.Visible = true;
            }
            if (distance <= 15f*zx){
                Iterator<Enemy> i = enemy_list.iterator();
                while (i.hasNext()) {
                    Enemy enemies = i.next();
                    if (enemies.Collision(balls.x, balls.y,weapon,zx)) {
                        enemies.health -= damage;
                        // A hit also stops the tank from advancing.
                        enemies.walking = false;
                        vzriv_list.add(createSprite(balls.x,balls.y));
                    }
                    // Health is checked for every enemy walked, hit or not, so any dead enemy is
                    // removed and scored here. Removal goes through the list while this loop keeps
                    // walking its snapshot, and later snapshots no longer contain it.
                    if (enemies.health <= 0) {
                        enemy_list.remove(enemies);
                        score = score + enemies.tankscore;
                    }
                }
                // A detonated bullet is removed even if it hit nothing.
                ball_list.remove(balls);
            }
            // Bullets below the bottom edge are dropped. If the bullet was already removed above,
            // this second remove finds nothing.
            if (balls.y>(screenHeight)){
                ball_list.remove(balls);
            }
        }
    }

    /**
     * Stops each enemy that TankCollision reports as touching another, testing every pair in both
     * orders. The size is taken once up front; BulletCollision, which removes enemies in this
     * file, runs later on the same thread, so get(i) stays in range. Nothing here sets walking
     * back to true.
     */
    private void TanksCollision() {
        int enemylength = enemy_list.size();
        for (int i = 0; i<enemylength; i++){
            Enemy enemyI = enemy_list.get(i);
                for (int j = 0; j<enemylength; j++) {
                    Enemy enemyJ = enemy_list.get(j);
                        if (i!=j && enemyI.TankCollision(enemyJ) &&
                           enemyI.walking == true) {
                           enemyI.walking = false;
                        }
                }
        }
    }

/**
 * Background music player, created by playMusic and replaced when sound is turned back on.
 */
public MediaPlayer mplayer;
/**
 * Holds the most recent shot-sound player.
 */
public MediaPlayer mshootsound;

    /**
     * Creates the player even when sound is off, so the toggle in onTouchEvent always has one to
     * stop or release. Playback starts only when sound is on, at 40 percent on both channels.
     */
    private void playMusic(GameView view) {
        mplayer = MediaPlayer.create(getContext(), R.raw.bgmusic);
        mplayer.setVolume(0.4f, 0.4f);
        if(sound) mplayer.start();
    }

    /**
     * A new MediaPlayer is created for each shot, at full volume, and released when it has played.
     * Playback skips the first 500 ms of the clip.
     */
    private void ShootSounding() {
        // Each call overwrites this field, but the completion listener releases the player passed
        // to it, so overlapping shots each free their own instance.
        mshootsound = MediaPlayer.create(getContext(), R.raw.shoot);
        mshootsound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mshootsound.setVolume(1.0f, 1.0f);
        mshootsound.seekTo(500);
        mshootsound.start();
    }


}
