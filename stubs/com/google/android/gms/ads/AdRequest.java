/*
 * Stand-in for the ad network's request: it carries nothing, as no ad is fetched. Only what
 * MidActivity uses.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
