/*
 * Loads and shows an AppLovin MAX interstitial for one activity. loadInterstitial builds a
 * MaxInterstitialAd from MyAdsClass.applovinInterstitialId, attaches a listener and starts the
 * first load. The listener reloads after each hide or display failure, and it retries failed loads
 * with a growing delay tracked in retryAttempt. showInterstitial shows the ad only when it reports
 * ready, and cancel destroys it. Both need loadInterstitial to have run first, since
 * interstitialAd starts null. bannerView is kept here for BannerAdListener to use.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import java.util.concurrent.TimeUnit;

public final class AppLovinAdManager {
    public final AppCompatActivity activity;
    public MaxAdView bannerView;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed loads, is reset to zero on each successful load, and serves as the
     * backoff exponent.
     */
    public int retryAttempt;

    public AppLovinAdManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public final void loadInterstitial() {

        // A new instance and listener are built on every call, and the field is rebound. Retries,
        // showInterstitial and cancel therefore act on the latest instance.
        interstitialAd = new MaxInterstitialAd(MyAdsClass.applovinInterstitialId, activity);
        interstitialAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                retryAttempt = 0;
                Log.d("applovinTag", "onAdLoaded: interstitial is loaded " + maxAd.getAdUnitId());
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                Log.d("applovinTag", "onAdDisplayed: interstitial is display " + maxAd.getAdUnitId());

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                // Retry with exponential backoff, capped at 64 seconds
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                Log.d("applovinTag", "onAdLoadFailed: inters is failed and i'm inside if is inters in not ready so it again ");

                // With retryAttempt at 3 the delay is 2^3 = 8 s (8000 ms). From the sixth failure
                // onward the exponent stays at 6.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The retry reloads the same interstitialAd field rather than building a
                        // new instance.
                        interstitialAd.loadAd();
                    }
                }, delayMillis);

                Log.d("applovinTag", "onAdLoadFailed:  interstitial is Failed with adUnit id : " + adUnitId + "with error:" + error.getAdLoadFailureInfo());

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.d("applovinTag", "onAdClicked:  interstitial is Clicked " + ad.getAdUnitId());

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloading as soon as the ad closes prepares the next one for showInterstitial.
                interstitialAd.loadAd();
                Log.d("applovinTag", "onAdHidden:  interstitial is Hidden " + ad.getAdUnitId());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.loadAd();
                Log.d("applovinTag", "onAdDisplayFailed:  interstitial is Failed with adUnit id : " + ad.getAdUnitId() + "with error:" + error.getMessage());

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });


        interstitialAd.loadAd();


    }

    public final void showInterstitial() {

        // When the ad is not ready the call does nothing, and no load is started from here.
        if (interstitialAd.isReady()) {

            interstitialAd.showAd();
            Log.d("applovinTag", "onAdLoaded: interstitial is ready and it will show ads right now ");
        }
    }

    /**
     * Stops the current interstitial: it no longer loads, retries or shows.
     */
    public final void cancel() {
        interstitialAd.destroy();
    }


}
