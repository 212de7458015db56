/*
 * Chooses and shows full-screen interstitial ads from a small set of ad networks. The constructor
 * creates and initializes each network, then applies an order string that sets each network's slot
 * and picks SEQUENCE or FALLBACK mode. That string comes from a string resource, or from a remote
 * text file read on a worker thread when downloadFromWeb is set. loadAd picks the slot to try; a
 * network that shows its ad advances the shared currentAdIndex, and one with no ad ready may pass
 * the turn through loadNextNetwork, which stops once displayAttempts reaches activeNetworks. The
 * inner network classes read and write these outer fields directly.
 */
package com.tordenor.borutoUzumakiWallpapers;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;

public class InterstitialAdsController {

	/**
	 * Counts loadAd calls that got past the premium and no-network check, whether or not an ad was
	 * actually ready.
	 */
	public int displayCount = 0;

	private String TAG = "AdsController";
	/**
	 * While this stays false, the constructor parses the bundled resource string and does not
	 * start the download task.
	 */
	private boolean downloadFromWeb = false;
    private Activity activity;


    //ADS ID's
    private String adMobID;
    private String adMobAppId;
    private String startAppID;
    private String FbadsID;

    // Networks
    private adNetwork[] networks;
    /**
     * Every constructed network in creation order; networks is filled from here, so the n-th
     * number in the order string places networksInit[n-1].
     */
    private adNetwork[] networksInit;
    /**
     * Count of non-null slots at the front of networks. Index rotation wraps modulo this value, so
     * loadAd shows nothing while it is 0.
     */
    private int activeNetworks = 1;
    private DisplayType displayType = DisplayType.SEQUENCE;
    /**
     * Slot in networks to show next in SEQUENCE mode; each successful show moves it one step,
     * wrapping at activeNetworks.
     */
    private int currentAdIndex = 0;
    /**
     * Fallback hops loadNextNetwork has made since the last loadAd; hopping stops once this
     * reaches activeNetworks.
     */
    private int displayAttempts = 0;

    public enum DisplayType {
        SEQUENCE,
        FALLBACK
    }

    /**
     * init runs once from the constructor, loadAd tries to show an ad now, and loadNextNetwork
     * passes the turn to another slot.
     */
    private interface IAdNetwork{
        void init();
        void loadAd();
        void loadNextNetwork();
    }

	public InterstitialAdsController(Activity activity) {
	    adMobID = activity.getString(R.string.unit_admob_int);


		try {
            // The decoded text is kept in adMobAppId; the catch exists only for the checked
            // exception of the UTF-8 charset name.
            adMobAppId = new String(Base64.decode(
                    "Y2EtYXBwLXB1Yi0zNzc5NjU5Nzk0NzQwMTk1Lzg3Njc3NDQyMTk=", Base64.DEFAULT), "UTF-8");

        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		this.activity = activity;

		// Add or remove networks to control instances
        networks = new adNetwork[1]; // Networks which will be shown
        // Both arrays must have the same length, because the loop below and the parser index them
        // with the same counter.
        networksInit = new adNetwork[1]; // Initialize all networks

        networksInit[0] = new admobAdNetwork();


        // Each network is initialized before the order is parsed, so every slot holds a ready
        // object; networks starts as a same-order copy that parseStringAndSortNetworks then
        // rearranges.
        for (int i=0; i < networks.length;i++) {
            networksInit[i].init();
            networks[i] = networksInit[i];
        }

        if (downloadFromWeb){
            new downloadAsynchronous().execute();
        }
        else{
            parseStringAndSortNetworks(activity.getString(R.string.interstitial_ads_control));
        }
	}

	public void loadAd(boolean isPremium) {
		if (isPremium || activeNetworks < 1) {
			return;
		}

        // Resets the hop budget so a fallback chain started by this call can try up to
        // activeNetworks networks.
        displayAttempts = 0;
        Log.e("aa","aa  " + displayType);
        if (displayType == DisplayType.SEQUENCE) {
            networks[currentAdIndex].loadAd();
        }
        else if (displayType == DisplayType.FALLBACK){
            // FALLBACK always starts from the first slot, so the top-priority network is tried
            // first each time; a successful show still advances the index.
            currentAdIndex = 0;
            networks[currentAdIndex].loadAd();
        }



		// Counted even when the chosen network has no ad ready, since the show itself happens
		// later on the UI thread.
		displayCount++;
	}

    /**
     * Expects "keyword;p1;p2;..." with one position per network, case-insensitive; any other token
     * count leaves the current order untouched. With one network, "SEQUENCE;1" gives SEQUENCE and
     * networks[0] = networksInit[0], while "fallback;0" gives FALLBACK, clears networks[0] and
     * drops activeNetworks to 0, so loadAd then shows nothing.
     */
    public void parseStringAndSortNetworks(String sequence){
        try {
            String[] stringSplittedBySemicolon = sequence.toLowerCase().split(";");
            // Simple verification if order is correct.
            // First element should be "sequence" or "fallback" keyword,
            // other elements should have digit values
            if (stringSplittedBySemicolon.length == (networks.length + 1))
            {
                Log.e("sekwencja",""+stringSplittedBySemicolon[0]);
                if (stringSplittedBySemicolon[0].equals("sequence"))
                {
                    displayType = DisplayType.SEQUENCE;
                }
                else {
                    // Any first token other than "sequence" selects FALLBACK.
                    displayType = DisplayType.FALLBACK;
                }

                // Order correct, how keyword position can be ignored (first element will be always "sequence" or "fallback")
                int nullInsertIndex = networks.length - 1;
                for (int i = 0; i < networks.length; i++) {
                    // Show network at index determined by stringSplittedBySemicolon (starting from one, so decrement it)
                    if (Integer.parseInt(stringSplittedBySemicolon[i+1]) > 0) {
                        // Positions are 1-based; a position beyond networks.length throws into the
                        // catch below, after displayType and any earlier slots were already set.
                        networks[Integer.parseInt(stringSplittedBySemicolon[i+1]) - 1] = networksInit[i];

                    }
                    // If element is 0 or negative - dont show this network
                    else{
                        // Disabled networks are cleared from the back so the non-null slots stay
                        // packed at the front, matching the modulo activeNetworks rotation.
                        networks[nullInsertIndex] = null;
                        activeNetworks--;
                        nullInsertIndex--;
                    }
                }
            }

        }catch (Exception e){
            // A non-numeric position, or a null line from the download, ends up here and is only
            // logged.
            Log.e(TAG, "Error parsing configuration file:\n" + e.toString());
        }
    }

    /**
     * Downloads the network order from a remote file.
     */
    private class downloadAsynchronous extends AsyncTask<Object, Object, Object> {

        public void loadRemoteOrder() {

            try {
                URL orderUrl = new URL("https://files.example/AndroidAdServer/ad_order.txt");
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(orderUrl.openStream()));

                // Only the first line is read, so it must hold the whole order string.
                String inputLine = in.readLine();
                Log.e(TAG, "Version: " + inputLine);
                // Runs on the AsyncTask worker thread, so the shared order fields change off the
                // UI thread.
                parseStringAndSortNetworks(inputLine);

                in.close();
            } catch (Exception e){
                Log.e(TAG, "Downloading order Exception\n " + e.getMessage());
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            loadRemoteOrder();
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
        }
    }

	private abstract class adNetwork implements IAdNetwork{
		public void init(){
        }


		public abstract void loadAd();

        /**
         * Called when the current network has no ad ready. With activeNetworks 2 and
         * currentAdIndex 1, the index wraps to 0 and that slot's loadAd runs; if it also calls
         * back here, displayAttempts reaches 2 and the chain stops.
         */
        public void loadNextNetwork(){
            displayAttempts++;
            if (displayAttempts < activeNetworks){
                // The loop bound only limits how many slots are skipped over while looking for a
                // non-null one.
                for (int i=0; i<networks.length;i++){
                    currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                    if (networks[currentAdIndex] != null){
                        networks[currentAdIndex].loadAd();
                        return;
                    }
                }

            }
        }
	}

    private class startAppNetwork extends adNetwork{
        private StartAppAd startAppAd;

        public void init(){
            super.init();
            // Registers the SDK and preloads one ad so isReady can already be true on the first
            // loadAd.
            StartAppSDK.init(activity, startAppID, true);
            startAppAd = new StartAppAd(activity);
            startAppAd.loadAd();
        }

        public void loadAd(){
            Log.e(TAG, "Loading StartApp");
            // isReady and showAd run through runOnUiThread, so loadAd may be called from any
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (startAppAd.isReady()){
                        // The index advances before showing, and a new ad is preloaded right away
                        // for the next turn.
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                        startAppAd.showAd();
                        startAppAd.loadAd();
                        Log.i(TAG, "StartApp ada");
                    }
                    else{
                        // No StartApp ad is ready, so the turn passes on within the hop budget.
                        loadNextNetwork();
                        Log.i(TAG, "Startapp Kosong");
                    }
                }
        });
        }
    }


	private class admobAdNetwork extends adNetwork {

		private InterstitialAd admobInterstitial;

            // Initialize AdMob network
        public void init(){
            super.init();
            admobInterstitial = new InterstitialAd(activity);
            admobInterstitial.setAdUnitId(adMobID);
            // Reloading after each close means the next loadAd usually finds an ad already loaded.
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
            // Starts loading the first ad as soon as the network is set up.
            requestNewInterstitial();
        }

        public void loadAd(){
            Log.e(TAG, "Loading AdMob");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (admobInterstitial.isLoaded()){
                    admobInterstitial.show();
                    Log.i(TAG, "Admob ada");
                        currentAdIndex = (currentAdIndex + 1) % activeNetworks;
                    }
                    else {
                        // AdMob does not hand off to another network here; it only starts a new
                        // load, so this call shows nothing.
                        requestNewInterstitial();
                        Log.i(TAG, "AdMob Kosong");
                    }
                }
            });
        }

		public void requestNewInterstitial() {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("F6A2097F15F1E3BD4DF45403D9A56322")
					.build();
			admobInterstitial.loadAd(adRequest);
		}


	}

}
