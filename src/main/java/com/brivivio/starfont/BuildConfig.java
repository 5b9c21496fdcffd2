package com.brivivio.starfont;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
