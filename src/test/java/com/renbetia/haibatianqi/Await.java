/*
 * Polls the condition on the test thread, and between checks advances the main looper's clock by
 * 10 ms and sleeps 10 ms; the test fails after 30 seconds.
 */
package com.renbetia.haibatianqi;

import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper, its clock going with real time, until a condition holds (replies arrive on OkHttp's
 * threads; adverts end after their time).
 */
public final class Await {

    private Await() {
    }

    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        // A condition that is already true skips the loop and gets only the final idle below.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs the tasks already due, so work posted together with the awaited change finishes
        // before the caller continues.
        ShadowLooper.idleMainLooper();
    }
}
