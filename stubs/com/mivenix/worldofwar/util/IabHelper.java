/*
 * Stand-in for the app store's in-app billing helper: no store is reached. It answers unpaid:
 * setup succeeds, the inventory holds no purchase and every purchase flow ends in a failure.
 * Only a test's own call to setStoreAccepts(true) makes the store accept a purchase, which it
 * then holds until it is consumed. Only the members BuyPayTank calls.
 */
package com.mivenix.worldofwar.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    // The store's side, one for every helper in the process, as the app store is one.
    private static boolean storeAccepts = false;
    private static final Inventory store = new Inventory();

    /**
     * For tests alone: true makes the store accept purchases; false makes it unpaid again and
     * empties it.
     */
    public static void setStoreAccepts(boolean accepts) {
        storeAccepts = accepts;
        if (!accepts) {
            store.purchases.clear();
        }
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), store);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String developerPayload) {
        if (!storeAccepts) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR,
                    "No app store here: " + sku + " was not paid."), null);
            return;
        }
        Purchase purchase = new Purchase(sku, developerPayload);
        store.purchases.put(sku, purchase);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success."), purchase);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (store.purchases.remove(purchase.getSku()) == null) {
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED,
                    "Item not owned: " + purchase.getSku()));
            return;
        }
        listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK,
                "Successful consume of sku " + purchase.getSku()));
    }

    /** Purchases end without a store screen, so no activity result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
