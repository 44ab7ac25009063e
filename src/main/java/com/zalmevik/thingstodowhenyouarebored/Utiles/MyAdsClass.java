/*
 * Starts the ad SDKs, then fetches a JSON ad configuration and keeps the chosen network, ad unit
 * ids and loaded ads in fields that activities read through the Application instance. onCreate
 * initializes the AppLovin, Audience Network and Mobile Ads SDKs, then calls fetchAdsConfig. Each
 * config response sets the network choice and the stop flag, picks one of three interstitial ids
 * and one of three banner ids at random, and starts loading both. showInterstitial displays the
 * cached interstitial; once it is on screen it clears that ad and fetches the config again, so a
 * new interstitial is loaded.
 */
package com.zalmevik.thingstodowhenyouarebored.Utiles;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdmobInterstitialLoadCallback;
import app.ads.AdmobBannerListener;
import app.listeners.GenericVolleyErrorListener;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAdsClass extends Application {

    //Global var required for Admob
    public static boolean stopShowAds;
    /**
     * Static, so these ids and stopShowAds stay readable from any class without the Application
     * instance; they are overwritten on every config response.
     */
    public static String applovinInterstitialId;
    public static String applovinBannerId;
    /**
     * Reset to false when an interstitial shows; the details screen checks it before calling
     * showInterstitial.
     */
    public boolean adsLoaded;

    /**
     * Lists of String ids, null until the first config response parses.
     */
    public ArrayList interstitialIds;
    public ArrayList bannerIds;
    public String nativeAdId;
    public String networkAds;
    public String backupNativeAdId;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public int adCounter = 0;
    private RequestQueue queue;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, so classes in secondary
        // dex files can load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        AdSettings.setDataProcessingOptions(new String[]{});

        //Applovin
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
        appLovinSdk.setMediationProvider("max");
        //Initialize the SDK
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener());
        AudienceNetworkAds.initialize(this);

        //Admob
        MobileAds.initialize(this, new AdMobInitListener());

        // The SDK init listeners do nothing, so the fetch starts without waiting for
        // initialization to complete.
        fetchAdsConfig();
    }

    /**
     * Every call shares one RequestQueue, made on the first call. Called at startup, on retry and
     * after each interstitial is shown. Every response reloads the interstitial and the banner.
     */
    public final void fetchAdsConfig() {
        // Instantiate the RequestQueue once, so its threads are not started again on each fetch.
        if (queue == null) {
            // The application context ties the queue to the process, not to any activity.
            queue = Volley.newRequestQueue(getApplicationContext());
        }

        // Request a JSON response from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                "https://appdata.example/things%20to%20do%20a%20home/adsControl_2021.json",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            //Parse top most level
                            JSONObject ads = response.getJSONObject("ads_unites");

                            // The details screen switches on this value: "admob" shows the Admob
                            // interstitial, "applovin" schedules a delayed one, and anything else
                            // shows no ad.
                            networkAds = ads.getString("NetworkAds");
                            // A missing key throws JSONException, which is caught below; fields
                            // assigned before it keep their new values and no ad is loaded.
                            stopShowAds = ads.getBoolean("stopShowAds");
                            backupNativeAdId = ads.getString("BACKUP_Native_ADS");

                            //applovin
                            applovinBannerId = ads.getString("applovinBanner");
                            applovinInterstitialId = ads.getString("applovinInterstitial");

                            //Admob
                            nativeAdId = ads.getString("nativeAdmob");

                            String bannerOne = ads.getString("bannerAdmob1");
                            String bannerTwo = ads.getString("bannerAdmob2");
                            String bannerThree = ads.getString("bannerAdmob3");
                            String interTitialOne = ads.getString("interstitialAdmob1");
                            String interTitialTwo = ads.getString("interstitialAdmob2");
                            String interTitialThree = ads.getString("interstitialAdmob3");

                            // Fresh lists on each response, so repeated fetches replace the ids
                            // instead of appending to them.
                            bannerIds = new ArrayList();
                            interstitialIds = new ArrayList();

                            interstitialIds.add(interTitialOne);
                            interstitialIds.add(interTitialTwo);
                            interstitialIds.add(interTitialThree);

                            bannerIds.add(bannerOne);
                            bannerIds.add(bannerTwo);
                            bannerIds.add(bannerThree);

                            //Interstitial ads cached
                            InterstitialAd.load(MyAdsClass.this
                                    , (String) interstitialIds.get(new Random().nextInt(interstitialIds.size()))
                                    , new AdRequest.Builder().build()
                                    , new AdmobInterstitialLoadCallback(MyAdsClass.this));

                            // nextInt(3) yields 0, 1 or 2; for example, 1 selects bannerAdmob2.
                            // The interstitial id above is picked the same way, independently.
                            loadBannerAd(MyAdsClass.this, (String) bannerIds.get(new Random().nextInt(bannerIds.size())));


                        } catch (JSONException e) {
                            // The failure is only printed; nothing retries the fetch from here.
                            e.printStackTrace();
                        }
                    }
                },
                new GenericVolleyErrorListener());
        // Add the request to the RequestQueue.
        queue.add(jsonObjectRequest);
    }


    public static void loadBannerAd(MyAdsClass adsClass, String bannerAdUnitId) {

        // Each call builds a new AdView and replaces the previous banner in the field; the
        // listener is attached after loadAd has started.
        adsClass.bannerAd = new AdView(adsClass);
        adsClass.bannerAd.setAdSize(AdSize.SMART_BANNER);
        adsClass.bannerAd.setAdUnitId(bannerAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adsClass.bannerAd.loadAd(adRequest);
        adsClass.bannerAd.setAdListener(new AdmobBannerListener(adsClass));

    }

    /**
     * Shows the cached interstitial, if any, and notifies the callback
     * when the ad is finished (dismissed or failed).
     */
    public final void showInterstitial(Context context, AdCallback callback) {
        // With no cached interstitial the method returns without calling the callback.
        if (interstitialAd != null) {
            interstitialAd.show((Activity) context);

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Ad is closed, now you can proceed in your Activity
                    callback.onAdFinished();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Ad failed, but you should still proceed
                    callback.onAdFinished();
                }

                // Once the ad is visible, clearing the field and the flag keeps the same ad from
                // being shown twice, and the new fetch loads the next interstitial.
                @Override
                public final void onAdShowedFullScreenContent() {
                    // Ad is visible on screen
                    interstitialAd = null;
                    adsLoaded = false;
                    fetchAdsConfig();

                }
            });
        }
    }

    /**
     * Lets a caller continue after the interstitial is dismissed or fails to show.
     */
    public interface AdCallback {
        void onAdFinished();
    }

}
