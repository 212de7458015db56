package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's banner view: a bare type, as the app only declares it. */
public class AdView {
}
