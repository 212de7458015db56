package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK, which no registry here serves: init does nothing. */
public class StartAppSDK {
    /**
     * Does nothing in this stub, unlike StartApp's initialisation with the app id.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
