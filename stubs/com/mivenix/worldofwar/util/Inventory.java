/*
 * Stand-in for the app store's record of what the user owns, by SKU. Part of the billing
 * stand-in (see IabHelper).
 */
package com.mivenix.worldofwar.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    /** The purchase of this SKU, or null when it is not owned. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
