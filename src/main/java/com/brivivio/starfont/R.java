package com.brivivio.starfont;

/**
 * Wrapper class for all resources.
 */
public final class R {
}
