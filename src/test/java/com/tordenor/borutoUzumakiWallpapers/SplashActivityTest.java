/*
 * Checks the splash's order of events. An ad loaded at start is held until the timer, then shown
 * once before Awal starts and the splash finishes. A later load failure starts nothing more.
 */
package com.tordenor.borutoUzumakiWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void timerShowsLoadedInterstitialThenOpensAwal() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded ad waits for the timer.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advances the main looper's clock by ten seconds, as AppStart also does for the splash
        // timer, and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);

        assertEquals(1, AdsLog.shown());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Awal.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A load failure reported after the splash has moved on opens nothing more.
        AdListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(splash, "mInterstitialAd"), "listener");
        listener.onAdFailedToLoad(0);
        // getNextStartedActivity removed the Awal intent above, so null here means no second
        // start.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
