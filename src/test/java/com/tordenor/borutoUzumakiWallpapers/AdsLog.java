/*
 * Counts the messages logged under the InterstitialAd tag that start with a given prefix; shown()
 * counts interstitials that were displayed.
 */
package com.tordenor.borutoUzumakiWallpapers;

import org.robolectric.shadows.ShadowLog;

/** Reads what the interstitial stand-in logged. */
class AdsLog {
    static int count(String prefix) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            if (item.msg.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    static int shown() {
        return count("Interstitial shown");
    }
}
