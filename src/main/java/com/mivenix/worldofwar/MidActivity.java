/*
 * Shows the screen between missions. onCreate reads saved progress from the "wowprefs" preferences
 * and writes the mission outcome, level, total score and current score into four text views. It
 * also shows an AdBuddiz ad if one is ready and adds an AdMob banner to the layout. The play and
 * back handlers start RunActivity or SettingsActivity. onStop releases both ad systems and
 * finishes, so reopening this screen rebuilds it and rereads the preferences.
 */
package com.mivenix.worldofwar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class MidActivity extends Activity {
	

	TextView MissionStatus;
	TextView Level;
	TextView TotalScore;
	TextView CurrentScore;
	
	

	public SharedPreferences prefs;
	
	private int weapon;
	private int levelup;
	private int artpod;
	private int airpod;
	private int atombomb;
	private int destroyedtanks;
	private boolean statusprevmission;
	private int totalscore;
	private int score;
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.midlview);
       
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        AdBuddiz.cacheAds(this);
        AdBuddiz.cacheAds(this);
        // The ad is shown only if the cache is already ready at this moment; otherwise nothing is
        // shown on this visit.
        if (AdBuddiz.isReadyToShowAd(this)) {AdBuddiz.showAd(this);}
        
        // The adView field is assigned here, and onPause and onStop call it without a null check,
        // so they depend on onCreate having reached this line.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);

        // The banner goes into the AdMob container of midlview; if that id is missing,
        // findViewById returns null and addView throws.
        LinearLayout layout = (LinearLayout)findViewById(R.id.AdMobLayout);
        layout.addView(adView);
        
        
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
        .build();
        
                // Start loading the ad in the background.
        adView.loadAd(adRequest);
        

		
		//================SETTINGS=================================
		//restore shpfile
		prefs = getSharedPreferences( APP_PREFERENCES, MODE_PRIVATE );
		// This call must come after prefs is assigned and before the text views are filled, since
		// both branches below read the values it loads.
		getSettings();
		//=========================================================
		MissionStatus = (TextView) findViewById(R.id.midtextView1);
		Level = (TextView) findViewById(R.id.midtextView2);
		TotalScore = (TextView) findViewById(R.id.midtextView3);
		CurrentScore = (TextView) findViewById(R.id.midtextView4);
        
		// A missing status key reads as false, so with no saved result the screen shows "Mission
		// failed" at level 1.
		if (statusprevmission == true) {
			MissionStatus.setText("Mission is done");
			Level.setText("You have reached level "+Integer.toString(levelup)+" ");
		} else {
			MissionStatus.setText("Mission failed");
			Level.setText("You stayed at level  "+Integer.toString(levelup)+" ");
			
		}
		
		TotalScore.setText("Total Score  "+Integer.toString(totalscore));
		CurrentScore.setText("Current Score  "+Integer.toString(score));
		
	}

	@Override
	protected void  onPause() {
		adView.pause();
		super.onPause();
		
	}
	
	/** Called when the activity is stopped; releases ads and finishes. */
	@Override
	protected void  onStop() {
		// The banner and the AdBuddiz state are released here rather than in onDestroy because
		// finish follows immediately.
		adView.destroy();
        AdBuddiz.onDestroy();
		super.onStop();
		// Finishing on stop keeps this screen off the back stack once the player leaves it.
		super.finish();
		
	}

	private AdView adView;
	
	
    /**
     * Запуск RunActivity
     * @param v
     */
    public void onPlayClick(View v) {

        final Intent intent = new Intent();
        intent.setClass(this, RunActivity.class);

        startActivity(intent);
    }
    
    /**
     * Назад
     * @param v
     */
    public void onBackClick(View v) {

        final Intent intent = new Intent();
        intent.setClass(this, SettingsActivity.class);
        startActivity(intent);

    }
    
    //	================SETTINGS=========
	public static final String APP_PREFERENCES = "wowprefs"; // name
	/**
	 * Changing any of these key strings leaves values saved under the old name unread, so the
	 * defaults in getSettings apply instead.
	 */
	public static final String APP_PREFERENCES_WEAPON = "weapon";
	public static final String APP_PREFERENCES_LEVEL = "levelup";
	public static final String APP_PREFERENCES_ATOMBOMB = "atombomb"; 
	public static final String APP_PREFERENCES_DESTROYEDTANKS = "destroyedtanks"; 
	public static final String APP_PREFERENCES_ARTPOD = "artpod"; 
	public static final String APP_PREFERENCES_AIRPOD = "airpod"; 
	public static final String APP_PREFERENCES_CURRENTSCORES = "currentscore"; 
	public static final String APP_PREFERENCES_TOTALSCORES = "totalscore"; 
	public static final String APP_PREFERENCES_STATUS = "statusprevmission"; 
	
	//load settings
		private void getSettings() {
			//pref settings
			weapon = prefs.getInt( APP_PREFERENCES_WEAPON, 1 );
			// Counters default to 1 and scores to 0 when nothing has been saved yet.
			levelup = prefs.getInt( APP_PREFERENCES_LEVEL, 1 );
			artpod = prefs.getInt( APP_PREFERENCES_ARTPOD, 1 );
			airpod = prefs.getInt( APP_PREFERENCES_AIRPOD, 1 );
			atombomb = prefs.getInt( APP_PREFERENCES_ATOMBOMB, 1 );
			destroyedtanks = prefs.getInt( APP_PREFERENCES_DESTROYEDTANKS, 1 );
			statusprevmission = prefs.getBoolean( APP_PREFERENCES_STATUS, false );
			totalscore = prefs.getInt( APP_PREFERENCES_TOTALSCORES, 0 );
			score = prefs.getInt( APP_PREFERENCES_CURRENTSCORES, 0 );
		}
        
		
	    
    
}
