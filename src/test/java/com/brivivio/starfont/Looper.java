/*
 * Test helpers for Robolectric's paused main looper. idle runs the tasks that are due, until polls
 * a condition for up to 30 seconds, and settle advances the looper clock over a span of real time.
 */
package com.brivivio.starfont;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

/**
 * Runs the main looper while the app's background threads reach the servers' replacement, until a condition holds.
 */
public final class Looper {
    private Looper() {
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The real sleep lets background threads move on; advancing the looper clock by 100 ms
            // then lets delayed posts fire.
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Runs the looper, its clock going along, for the given time, letting background work come back. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Each 20 ms of real sleep advances the looper clock by 20 ms, so the two move at
            // about the same rate.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }
}
