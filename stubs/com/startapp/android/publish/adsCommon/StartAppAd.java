package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's interstitial: loadAd makes it ready at once, showAd uses it up.
 */
public class StartAppAd {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * Ready at once in this stub, unlike the StartApp SDK, which loads from its ad server.
     */
    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
    }
}
