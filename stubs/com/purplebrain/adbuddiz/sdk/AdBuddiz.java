/*
 * Stand-in for the interstitial ad service, which this build does not include: no ad is cached,
 * fetched or shown, so none is ever ready. Only the members MidActivity calls.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

public final class AdBuddiz {

    public static void setPublisherKey(String publisherKey) {
    }

    public static void cacheAds(Activity activity) {
    }

    public static boolean isReadyToShowAd(Activity activity) {
        return false;
    }

    public static void showAd(Activity activity) {
    }

    public static void onDestroy() {
    }
}
