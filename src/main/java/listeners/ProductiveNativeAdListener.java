/*
 * Collects the native ads that the activity's adLoader delivers into the activity's nativeAds
 * list, and calls DetailsActivityProductive.insertNativeAds once adLoader no longer reports a load
 * in progress.
 */
package listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;

public final class ProductiveNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final DetailsActivityProductive activity;

    public ProductiveNativeAdListener(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.d("MainActivity", "onNativeAdLoaded: native is loaded sucssufuly ");
        activity.nativeAds.add(nativeAd);

        // The check comes after the add, so the ad that ends the batch is already in the list when
        // it is inserted. Ads that arrive while loading is still true only pile up.
        if (!activity.adLoader.isLoading()) {
            DetailsActivityProductive.insertNativeAds(activity);
        }
    }
}
