package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's listener, which no registry here serves: callbacks that do
 * nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
