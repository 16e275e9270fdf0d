package com.mivenix.worldofwar;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
