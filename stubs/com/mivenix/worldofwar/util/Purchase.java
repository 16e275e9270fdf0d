/*
 * Stand-in for one purchase in the app store: its SKU and the payload given when it was bought.
 * Part of the billing stand-in (see IabHelper).
 */
package com.mivenix.worldofwar.util;

public class Purchase {

    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
