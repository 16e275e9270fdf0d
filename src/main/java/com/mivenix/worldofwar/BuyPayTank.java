/*
 * Screen for in-app purchases of two tanks and a consumable level reset, built on IabHelper.
 * onCreate loads saved flags from the "wowprefs" preferences, shows the buy menu and starts helper
 * setup asynchronously; a successful setup queries the inventory. That query sets ownership of
 * both tanks and consumes any owned reset. Button handlers launch purchase flows whose results
 * come back through onActivityResult to the purchase listener. That listener stores unlocked tanks
 * or starts consumption, and consumption sets the level to 1 and saves it. mHelper is shared by
 * all callbacks and set to null on destroy.
 */
package com.mivenix.worldofwar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mivenix.worldofwar.util.IabHelper;
import com.mivenix.worldofwar.util.IabResult;
import com.mivenix.worldofwar.util.Inventory;
import com.mivenix.worldofwar.util.Purchase;

public class BuyPayTank extends Activity {
	/**
	 * Tag for every log line this screen writes.
	 */
	static final  String TAG = "MULTANKS";
	public SharedPreferences prefs;
	 /**
	  * Name of the preferences file; the key constants below name values inside it.
	  */
	 public static final String APP_PREFERENCES = "wowprefs";
	   
	   public static final String APP_PREFERENCES_WEAPON = "weapon";
	   public static final String APP_PREFERENCES_ATOMBOMB = "atombomb";
	   public static final String APP_PREFERENCES_AIRPOD = "airpod";
	   public static final String APP_PREFERENCES_ARTPOD = "artpod";
	   public static final String APP_PREFERENCES_WEAP1 = "weap1";
	   public static final String APP_PREFERENCES_WEAP2 = "weap2";
	   public static final String APP_PREFERENCES_WEAP3 = "weap3";
	   public static final String APP_PREFERENCES_WEAP4 = "weap4";
	   public static final String APP_PREFERENCES_WEAP5 = "weap5";
	   public static final String APP_PREFERENCES_WEAP6 = "weap6";
	   public static final String APP_PREFERENCES_WEAP7 = "weap7";
	   public static final String APP_PREFERENCES_WEAP8 = "weap8";
	   public static final String APP_PREFERENCES_LEVEL = "levelup";
	   
	   public static final String APP_PREFERENCES_TOTALSCORES = "totalscore";
	   public static final String APP_PREFERENCES_DESTROYEDTANKS = "destroyedtanks";
	   public static final String APP_PREFERENCES_CURRENTSCORES = "currentscore";
	   public static final String APP_PREFERENCES_STATUS= "statusprevmission";
	   public static final String APP_PREFERENCES_BUYWEAP= "buyweap";
	   private boolean weap7;
	   private boolean weap8;
	   private int levelup;

	   
	   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// prefs must be set before getSettings reads it, and setSettings and saveData later write
		// through it.
		prefs = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
		// Fills weap7, weap8 and levelup, defaulting to false, false and 1 when a key is absent.
		getSettings();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout has to be set before setWaitScreen and updateUi look up its views by id.
		setContentView(R.layout.buymenu);
		
		// Публичный ключ приложения для проверки покупок
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		// Здесь мы создаём экземпляр класса IABUtil.
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// Выключаем дебаг логи
		mHelper.enableDebugLogging(false);
		
		Log.d(TAG, "Starting setup.");
		// Setup finishes later on a callback; on failure the error dialog is shown and no
		// inventory query runs.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Невозможно подключиться к биллингу
					complain("Problem setting up in-app billing: " + result);
					return;
				}

				// Утилита полностью настроена. Можно дёргать QueryInventory.
				if (mHelper == null) return;
				Log.d(TAG, "Setup successful. Querying inventory.");
				// The result arrives in mGotInventoryListener.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}
	
	// Лисенер для события, когда мы закончим запрашивать инвентарь
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Запрос инвентарей закончен.");
			// After onDestroy sets mHelper to null, late callbacks return here without touching
			// the activity.
			if (mHelper == null) return;

			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Запрос инвентарей завершен успешно.");
			// Получаем информацию о пользователе:
			// куплены ли у него Bat 155 и T92
			Purchase bat155Purchase = inventory.getPurchase(SKU_BAT155);
			// A tank counts as owned only when the inventory holds its purchase and
			// verifyDeveloperPayload accepts it.
			haveBat155 = (bat155Purchase != null && verifyDeveloperPayload(bat155Purchase));
			// Only the in-memory flag changes here; preferences are written only by setSettings
			// after a purchase.
			weap7=haveBat155;
			Log.d(TAG, "User is " + (haveBat155 ? "have Bat 155" : "NOT have Bat 155"));
		
			Purchase t92Purchase = inventory.getPurchase(SKU_T92);
			haveT92 = (t92Purchase != null && verifyDeveloperPayload(t92Purchase));
			weap8=haveT92;
			Log.d(TAG, "User is " + (haveT92 ? "have T92" : "NOT have T92"));

			// Получаем информацию пользователя:
			// куплен ли сброс уровней
			Purchase gasPurchase = inventory.getPurchase(SKU_GAS);
			
			// An owned reset is consumed first, and the return skips the UI refresh because
			// mConsumeFinishedListener does it after consumption.
			if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
				Log.d(TAG, "We have gas. Consuming it.");
				mHelper.consumeAsync(inventory.getPurchase(SKU_GAS), mConsumeFinishedListener);
				return;
			}
			updateUi();
			setWaitScreen(false);
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");
		}
	};
	
	// Enables or disables the "please wait" screen.
	void setWaitScreen(boolean set) {
		// The main and wait views are always set to opposite visibility.
		findViewById(R.id.screen_main).setVisibility(set ? View.GONE : View.VISIBLE);
		findViewById(R.id.screen_wait).setVisibility(set ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Chooses each tank's image from the ownership flags set by the inventory query or a completed
	 * purchase.
	 */
	public void updateUi() {
		
		((ImageView) findViewById(R.id.have_or_nothave_bat155)).setImageResource(haveBat155 ? R.drawable.btn1weapon7 : R.drawable.btn3weapon7);
		((ImageView) findViewById(R.id.have_or_nothave_t92)).setImageResource(haveT92 ? R.drawable.btn1weapon8 : R.drawable.btn3weapon8);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		if (mHelper == null) return;

		// Проверяем возвращаемое значение активити
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// Codes the helper does not recognise go to the default handling.
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}
	
	// Обратный вызов для когда покупка завершена
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		{
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			if (mHelper == null) return;

			// Failed or rejected purchases hide the wait screen here, because no later callback
			// would.
			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				setWaitScreen(false);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				setWaitScreen(false);
				return;
			}

			Log.d(TAG, "Purchase successful.");

			// The reset is consumed rather than kept, so it can be bought again and each purchase
			// triggers another level reset.
			if (purchase.getSku().equals(SKU_GAS)) {
				// Сбрасываем уровни
				Log.d(TAG, "Purchase is reset. Starting reset consumption.");
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
			else if (purchase.getSku().equals(SKU_BAT155)) {
				// Танк Bat 155 куплен, открываем его
				weap7=true;
				// With weap8 passed as false, only the weap7 key is written; levelup is also
				// rewritten if it is currently 1.
				setSettings(weap7,false);
				Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
				alert("Thank you for buy Bat 155!");
				haveBat155= true;
				updateUi();
				setWaitScreen(false);
			}
			else if (purchase.getSku().equals(SKU_T92)) {
				// Танк T92 куплен, открываем его
				weap8=true;
				// Mirrors the Bat 155 branch, writing only the weap8 key.
				setSettings(false,weap8);
				Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
				alert("Thank you for buy T92!");
				haveT92= true;
				updateUi();
				setWaitScreen(false);
			}
		}
	};
	
	// Вызывается в завершение покупки сброса уровней
	// Если покупка была выполнена успешно, то
	// сбрасываем уровень на первый
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			if (mHelper == null) return;

			// Only a successful consumption resets the level; levelup becomes 1 and saveData
			// stores it.
			if (result.isSuccess()) {
				Log.d(TAG, "Consumption successful. Provisioning.");
				// обнуляем уровень
				levelup=1;
				//помещаем в базу
				saveData(levelup);
				alert("Thank you for donate. Your levels is now first ");
			}
			else {
				complain("Error while consuming: " + result);
			}

			// The UI refresh and hiding of the wait screen run on both success and failure.
			updateUi();
			setWaitScreen(false);
			Log.d(TAG, "End consumption flow.");
		}
	};
	
	// ID для покупки

	final static String SKU_BAT155 = "bat155";


	/**
	 * SKU strings are the product ids passed to launchPurchaseFlow and looked up in the inventory.
	 */
	final  static String SKU_GAS = "reset";
	final static String SKU_T92 = "t92";
	
	public void onBuyGasButtonClicked(View arg0) {
		Log.d(TAG, "Buy level reset button clicked.");

		setWaitScreen(true);
		
		Log.d(TAG, "Launching purchase flow for gas.");
		// The payload sent is empty; verifyDeveloperPayload does not compare against it.
		String payload = "";
		// RC_REQUEST lets handleActivityResult recognise the returning purchase result.
		mHelper.launchPurchaseFlow(BuyPayTank.this, SKU_GAS, RC_REQUEST,
				mPurchaseFinishedListener, payload);
	}
	
	public void onBat155ButtonClicked(View arg0) {
		Log.d(TAG, "Bat155 buy button clicked; launching purchase flow for upgrade.");

		setWaitScreen(true);
		
		String payload = "";
		mHelper.launchPurchaseFlow(BuyPayTank.this, SKU_BAT155,
				RC_REQUEST, mPurchaseFinishedListener, payload);
	}
	
	public void onT92ButtonClicked(View arg0) {
		Log.d(TAG, "T92 buy button clicked; launching purchase flow for upgrade.");

		setWaitScreen(true);
		
		String payload = "";
		mHelper.launchPurchaseFlow(BuyPayTank.this, SKU_T92,
				RC_REQUEST, mPurchaseFinishedListener, payload);
	}
	
	// Некоторая дополнительная безопасность. Здесь вы можете проверить
	// уникальную строку обратного вызова, чтобы убедиться, что данные пришли верные
	boolean verifyDeveloperPayload(Purchase p) {
		// The method returns true for every purchase, so any non-null purchase that reaches a
		// listener passes this check.
		String payload = p.getDeveloperPayload();

		/*
		 * ВНИМАНИЕ: на клиенте - очень плохое место для проверки подлинности
		 * полезной нагрузки. Оптимально было бы, если на стороне сервера,
		 * чтобы избежать манипуляций.
		 * 
		 * Вместо полезной нагрузки, можно использовать её хеш,
		 * или даже вообще ничего не проверять.
		 */

		return true;
	}
	
	/** Вызывается, когда активити уходит на задний фон.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop means the screen is not kept once hidden; reopening creates a new
		// instance that reloads prefs and repeats billing setup.
		super.finish();
	}
	
	/** Вызывается в момент выключения активити.
	 * Освобождаем помощник биллинга.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// очищайем ресурсы библиотеки
		Log.d(TAG, "Destroying helper.");
		// Nulling after dispose is what the listeners' null checks rely on.
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}
	
	/**
	 * Request code sent with each purchase flow and matched when the result returns.
	 */
	static final int RC_REQUEST = 10001; // произвольный код запроса
	
	// Помощник библиотеки с которым мы общаемся
	IabHelper mHelper;
	
	/**
	 * Set from the inventory query or a completed purchase; updateUi reads these to pick images.
	 */
	boolean haveBat155 = false; // разблокал ли пользователь танк Bat 155?
	boolean haveT92 = false; // разблокал ли пользователь танк T92?

		
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}
	
	void complain(String message) {
		// Logs at error level, then shows the same message in a dialog prefixed with "Error: ".
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}
	private void setSettings(boolean weap7, boolean weap8){  
		   //если что поменялось.
		   // Запишем их в базу
		   SharedPreferences.Editor editor = prefs.edit();
		   // Only true values are written, so a stored unlock is never cleared by this method.
		   if(weap7) { 
		   editor.putBoolean("weap7", weap7);
		   }
		   if(weap8) { 
			   editor.putBoolean("weap8", weap8);
		   }

		   // levelup is written only when it equals 1; any other value is left as stored.
		   if(levelup == 1) { 
			   editor.putInt("levelup", levelup);
			   }
		   // commit writes synchronously before returning.
		   editor.commit();
		  }
	/** помещаем в базу
	 * 
	 */
	void saveData(int levelup){
		 SharedPreferences.Editor editor = prefs.edit();
		  // Same rule as in setSettings: only a level of 1 is stored, e.g. saveData(1) writes
		  // levelup=1 while saveData(3) writes nothing.
		  if(levelup == 1) { 
			   editor.putInt("levelup", levelup);
			   }
		  editor.commit();
		 Log.d(TAG, "Saved data: level reset " );
	}
	private void getSettings(){  
		   // These constants hold the same "weap7" and "weap8" strings that setSettings writes
		   // directly.
		   weap7 = prefs.getBoolean(APP_PREFERENCES_WEAP7, false);
		   weap8 = prefs.getBoolean(APP_PREFERENCES_WEAP8, false);

		   // A missing level defaults to 1, the same value the reset writes.
		   levelup = prefs.getInt(APP_PREFERENCES_LEVEL, 1);
	  }
}
