/*
 * Adds each native ad loaded for the education screen to the activity's nativeAds list. When
 * adLoader reports nothing still loading, it calls DetailsActivityEducation.insertNativeAds.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEducation;

public final class EducationNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final DetailsActivityEducation activity;

    public EducationNativeAdListener(DetailsActivityEducation activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Log.d("MainActivity", "onNativeAdLoaded: native is loaded sucssufuly ");
        // The ad is stored before the check, so the last ad of a request is already in the list
        // when insertion runs.
        this.activity.nativeAds.add(ad);
        if (!this.activity.adLoader.isLoading()) {
            DetailsActivityEducation.insertNativeAds(this.activity);
        }
    }
}
