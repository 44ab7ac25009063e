/*
 * Checks the application class's ad setup against the content server: the fetched config values,
 * reuse of request threads on refetch, interstitial callbacks, an admob banner's open handling,
 * and the applovin banner on the main screen. startedApp() waits for the start-up fetch to leave
 * adsLoaded set and a banner in place before a test looks at them. Tests then change the
 * application's public fields directly.
 */
package com.zalmevik.thingstodowhenyouarebored.Utiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.volley.NetworkDispatcher;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.zalmevik.thingstodowhenyouarebored.Activity.AboutThisApp;
import com.zalmevik.thingstodowhenyouarebored.Activity.MainActivity;
import com.zalmevik.thingstodowhenyouarebored.ContentServer;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AppLovinAdManager;
import app.ads.BannerAdListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAdsClassTest {
    @BeforeClass
    public static void server() throws Exception {
        ContentServer.start();
    }

    /**
     * Polls up to 1000 rounds of looper drain plus a 10 ms sleep until adsLoaded is set and a
     * banner exists, then drains once more so callbacks posted by the last result have run; it
     * returns even if the condition never held.
     */
    private static MyAdsClass startedApp() throws InterruptedException {
        MyAdsClass app = (MyAdsClass) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 1000 && !(app.adsLoaded && app.bannerAd != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    @Test
    public void startFetchesTheConfigAndHoldsAnInterstitialAndABanner() throws Exception {
        MyAdsClass app = startedApp();
        assertEquals("admob", app.networkAds);
        assertFalse(MyAdsClass.stopShowAds);
        assertEquals("applovin-banner-unit", MyAdsClass.applovinBannerId);
        assertEquals("applovin-interstitial-unit", MyAdsClass.applovinInterstitialId);
        assertEquals("native-admob-unit", app.nativeAdId);
        assertEquals("native-backup-unit", app.backupNativeAdId);
        assertEquals(Arrays.asList("interstitial-admob-unit-1", "interstitial-admob-unit-2", "interstitial-admob-unit-3"), app.interstitialIds);
        assertEquals(Arrays.asList("banner-admob-unit-1", "banner-admob-unit-2", "banner-admob-unit-3"), app.bannerIds);
        assertTrue(app.adsLoaded);
        assertNotNull(app.interstitialAd);
        assertNotNull(app.bannerAd);
    }

    @Test
    public void refetchingTheConfigReusesItsRequestThreads() throws Exception {
        MyAdsClass app = startedApp();
        long threads = dispatchers();
        app.adsLoaded = false;
        // Counts live Volley NetworkDispatcher threads: two more fetches leaving the count
        // unchanged shows the config requests go through an existing queue rather than each
        // starting its own dispatchers.
        app.fetchAdsConfig();
        app.fetchAdsConfig();
        assertEquals(threads, dispatchers());
        startedApp();
        assertTrue(app.adsLoaded);
    }

    private static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void showInterstitialCallsBackOnceDismissedAndNeverWithoutAnAd() throws Exception {
        MyAdsClass app = startedApp();
        AboutThisApp activity = Robolectric.buildActivity(AboutThisApp.class).setup().get();
        AtomicInteger finished = new AtomicInteger();
        // The callback must run exactly once, after the ad is dismissed, and by then adsLoaded is
        // already false.
        app.showInterstitial(activity, () -> {
            // A shown ad is used up until the next one loads.
            assertFalse(app.adsLoaded);
            finished.incrementAndGet();
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.get());

        // Without an interstitial the callback is not invoked at all, so the counter stays at 1.
        app.interstitialAd = null;
        app.showInterstitial(activity, finished::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.get());
    }

    @Test
    public void anOpenedAdmobBannerHidesItself() throws Exception {
        // No startedApp() wait here: loadBannerAd is called directly with a unit id, and the
        // banner it sets is checked after one idle.
        MyAdsClass app = (MyAdsClass) RuntimeEnvironment.getApplication();
        MyAdsClass.loadBannerAd(app, "banner-admob-unit-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, app.bannerAd.getVisibility());
        // A click counts as opening the ad: the banner goes GONE and adCounter becomes 1.
        app.bannerAd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, app.bannerAd.getVisibility());
        assertEquals(1, app.adCounter);
    }

    @Test
    public void applovinMainScreenSetsPrivacyAndReloadsAFailedBanner() throws Exception {
        MyAdsClass app = startedApp();
        app.networkAds = "applovin";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Boolean.TRUE, AppLovinPrivacySettings.hasUserConsent(activity));
        assertEquals(Boolean.FALSE, AppLovinPrivacySettings.isAgeRestrictedUser(activity));
        assertEquals(Boolean.FALSE, AppLovinPrivacySettings.isDoNotSell(activity));

        AppLovinAdManager manager = activity.bannerAds;
        assertEquals(activity.bannerContainer, manager.bannerView.getParent());
        // Calling the listener's failure callback directly hides the banner view as INVISIBLE
        // rather than GONE.
        new BannerAdListener(manager).onAdLoadFailed("applovin-banner-unit", new MaxError("no fill"));
        assertEquals(View.INVISIBLE, manager.bannerView.getVisibility());
        // The failed load asks for another, whose answer shows the banner again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, manager.bannerView.getVisibility());
    }
}
