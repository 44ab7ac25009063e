package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

/**
 * Counts banner openings in adCounter on MyAdsClass and hides the banner once the count reaches
 * the threshold.
 */
public final class AdmobBannerListener extends AdListener {
    public final MyAdsClass adsClass;

    public AdmobBannerListener(MyAdsClass adsClass) {
        this.adsClass = adsClass;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        adsClass.adCounter++;
        Log.d("admobTag", "onAdClicked: the max number of click to stop showing banner is :" + 0);
        Log.d("admobTag", "onAdClicked: the  number of click on banner is :" + adsClass.adCounter);

        // With a threshold of 0, the first opening already hides the banner. GONE also frees its
        // layout space.
        if (adsClass.adCounter >= 0) {
            Log.d("admobTag", "onAdClicked: stop showing banner now ");
            adsClass.bannerAd.setVisibility(View.GONE);
        }
        //the functions call when the user click on Banner
        Log.d("admobTag", "onAdClicked: the user has clicked BANNER");
    }
}
