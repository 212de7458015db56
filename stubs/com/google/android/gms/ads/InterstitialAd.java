package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's interstitial, which no registry here serves. loadAd answers
 * later on the main looper: the ad becomes loaded and the listener set by then gets onAdLoaded.
 * show() logs that the interstitial is shown, uses the ad up, and the listener gets onAdClosed on
 * the main looper, as if the user closed it at once.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loading here always succeeds and never calls onAdFailedToLoad, unlike the SDK, which asks an
     * ad server and can fail.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "Ad requested for " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Nothing is displayed and onAdClosed follows at once, unlike the SDK, where the ad stays open
     * until the user closes it.
     */
    public void show() {
        Log.i(TAG, "Interstitial shown for " + adUnitId);
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
