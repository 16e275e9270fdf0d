/*
 * Stand-in for the ad network's banner size: no ad is fetched or shown. Only what MidActivity uses.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
}
