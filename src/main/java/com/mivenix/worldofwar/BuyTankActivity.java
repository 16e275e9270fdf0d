package com.mivenix.worldofwar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Sells weapons 2 to 6 for the game's own points, the total score. SettingsView saves the weapon
 * tapped under "buyweap" before it opens this screen.
 */
public class BuyTankActivity extends Activity {

	TextView Weapon;
	TextView Price;
	TextView TotalScore;
	TextView Message;

	public SharedPreferences prefs;

	private int buyweap;
	private int totalscore;
	private int price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.buytank);

		prefs = getSharedPreferences( APP_PREFERENCES, MODE_PRIVATE );
		getSettings();
		// Weapon N costs 100 points for each weapon before it.
		price = 100*(buyweap-1);

		Weapon = (TextView) findViewById(R.id.buytextView1);
		Price = (TextView) findViewById(R.id.buytextView2);
		TotalScore = (TextView) findViewById(R.id.buytextView3);
		Message = (TextView) findViewById(R.id.buytextView4);

		Weapon.setText("Weapon "+Integer.toString(buyweap));
		Price.setText("Price  "+Integer.toString(price));
		TotalScore.setText("Total Score  "+Integer.toString(totalscore));
	}

	@Override
	protected void  onStop() {
		super.onStop();
		super.finish();
	}

    /**
     * Покупка оружия за очки
     * @param v
     */
    public void onBuyClick(View v) {
		if (totalscore >= price) {
			totalscore -= price;
			setSettings();
			// Once bought, the button is off, so a second tap takes no more points.
			v.setEnabled(false);
			TotalScore.setText("Total Score  "+Integer.toString(totalscore));
			Message.setText("Weapon "+Integer.toString(buyweap)+" is yours");
		} else {
			Message.setText("Your score is short of the price");
		}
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
	public static final String APP_PREFERENCES_TOTALSCORES = "totalscore";
	public static final String APP_PREFERENCES_BUYWEAP = "buyweap";
	/** Followed by the weapon's number, as in "weap2" to "weap6". */
	public static final String APP_PREFERENCES_WEAP = "weap";

	private void getSettings() {
		buyweap = prefs.getInt( APP_PREFERENCES_BUYWEAP, 2 );
		totalscore = prefs.getInt( APP_PREFERENCES_TOTALSCORES, 0 );
	}

	private void setSettings() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(APP_PREFERENCES_WEAP+Integer.toString(buyweap), true);
		editor.putInt(APP_PREFERENCES_TOTALSCORES, totalscore);
		editor.commit();
	}
}
