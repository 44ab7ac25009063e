/*
 * Reacts to AppLovin banner events for the view held in AppLovinAdManager.bannerView. A load makes
 * the view visible, a failed load hides it and starts another load, and a failed display also
 * starts another load. Other events are only logged or ignored. manager.bannerView must be set
 * before any of these callbacks fire.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {


    public final AppLovinAdManager manager;

    public BannerAdListener(AppLovinAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Log.d("applovinTag", "onAdLoaded: banner  is loaded " + maxAd.getAdUnitId());
        manager.bannerView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Log.d("applovinTag", "onAdDisplayed: banner  is display " + maxAd.getAdUnitId());

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // INVISIBLE rather than GONE keeps the banner's space in the layout while it reloads.
        manager.bannerView.setVisibility(View.INVISIBLE);
        Log.d("applovinTag", "onAdLoadFailed:  banner is failed to load with error " + error.getMessage());
        // Reloads at once, with no delay and no attempt count, unlike the interstitial's backoff.
        manager.bannerView.loadAd();

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("applovinTag", "onAdClicked:  banner is clicked " + ad.getAdUnitId());

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("applovinTag", "onAdHidden:  banner is Hidden " + ad.getAdUnitId());

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("applovinTag", "onAdDisplayFailed:  banner is Failed to Display with error " + error.getMessage());
        // The view's visibility is left as it was; only a new load is started.
        manager.bannerView.loadAd();

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
