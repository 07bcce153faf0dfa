package com.miterix.godofwar.dj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
