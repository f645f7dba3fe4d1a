package com.syvanix.protohero;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
