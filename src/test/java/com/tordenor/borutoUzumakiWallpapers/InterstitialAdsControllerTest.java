/*
 * Checks three cases of InterstitialAdsController.loadAd: premium, no ad loaded yet, and a network
 * switched off by configuration. Each case is observed through InterstitialAd's log and the
 * controller's displayCount.
 */
package com.tordenor.borutoUzumakiWallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsControllerTest {
    /**
     * A new activity is built per test, since JUnit creates a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void premiumShowsAndCountsNothing() {
        InterstitialAdsController controller = new InterstitialAdsController(activity);
        // Idling loads the ad the constructor requested, so showing would be possible; passing
        // true still shows nothing.
        shadowOf(Looper.getMainLooper()).idle();

        controller.loadAd(true);

        assertEquals(0, AdsLog.shown());
        assertEquals(0, controller.displayCount);
    }

    @Test
    public void nothingLoadedRequestsNewAdAndShowsNothing() {
        InterstitialAdsController controller = new InterstitialAdsController(activity);
        // Building the controller has already requested one ad.
        assertEquals(1, AdsLog.count("Ad requested"));

        // Without an idle the first ad is still pending, so this call requests another instead of
        // showing, yet displayCount still rises.
        controller.loadAd(false);

        assertEquals(2, AdsLog.count("Ad requested"));
        assertEquals(0, AdsLog.shown());
        assertEquals(1, controller.displayCount);
    }

    @Test
    public void networkSwitchedOffByConfigurationShowsNothing() {
        InterstitialAdsController controller = new InterstitialAdsController(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling has already loaded an ad, yet after this configuration loadAd shows nothing.
        controller.parseStringAndSortNetworks("sequence;0");

        controller.loadAd(false);
        // Runs any callbacks that loadAd posted, so a late show would still be caught.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, AdsLog.shown());
    }
}
