/*
 * Shows a splash screen, then opens Awal. When ads are enabled by a string resource, an AdMob
 * interstitial is requested at once; a ten-second timer then shows it if it has loaded, and
 * closing the ad opens Awal. A failed load opens Awal straight away. The timer and the failure
 * callback both check isFinishing, so whichever leaves first stops the other from opening Awal
 * again.
 */
package com.tordenor.borutoUzumakiWallpapers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SplashActivity extends Activity {
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    public NativeExpressAdView nativeExpressAdView;
    /**
     * Splash delay in milliseconds: 10000 is ten seconds.
     */
    private static int Durasi = 10000;
    private ProgressDialog pd;
    private Boolean showProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The interstitial is built only when admob_enable is exactly "0"; otherwise
        // mInterstitialAd stays null and the timer goes straight to Awal.
        if(getResources().getString(R.string.admob_enable).equals("0")) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.unit_admob_int));
            requestInterstitial();
        }

        new Handler().postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

            @Override
            public void run() {
                // The ad listener may already have moved on to the next screen
                if (isFinishing()) {
                    return;
                }
                showActivity();
            }
        }, Durasi);

        pd = new ProgressDialog(this);

    }

    private void requestInterstitial() {
        if(showProgress) {
            pd.setCancelable(false);
            pd.show();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if(showProgress) {
                    pd.dismiss();
                    showActivity();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The timer may already have moved on to the next screen
                if (isFinishing()) {
                    return;
                }
                Intent i1 = new Intent(SplashActivity.this, Awal.class);
                startActivity(i1);
                // finish removes the splash screen from the back stack, so Back does not return to
                // it.
                finish();
            }
            @Override
            public void onAdClosed() {
                Intent i1 = new Intent(SplashActivity.this, Awal.class);
                startActivity(i1);
                finish();
            }

        });
    }


    private void showActivity () {
        // The null check covers the case where ads were not enabled; an ad still loading when the
        // timer fires counts as not loaded.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            showProgress = false;
        } else {
            showProgress = false;
            Intent i = new Intent(this, Awal.class);
            startActivity(i);
            finish();
        }
    }
}
