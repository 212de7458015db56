package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad request; it carries nothing, as no ad server is asked.
 */
public class AdRequest {
    public static class Builder {
        /**
         * The device id is dropped in this stub, unlike the Mobile Ads SDK, which marks that
         * device to receive test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
