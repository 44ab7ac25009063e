/*
 * Adds each native ad the Adventure activity's adLoader delivers to nativeAds. Once adLoader
 * reports no load in progress, it inserts the collected ads into the list, so earlier arrivals in
 * a batch only accumulate.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

public final class AdventureNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final DetailsActivityAdventure activity;

    public AdventureNativeAdListener(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        Log.d("MainActivity", "onNativeAdLoaded: native is loaded sucssufuly ");
        activity.nativeAds.add(nativeAd);

        if (!activity.adLoader.isLoading()) {
            DetailsActivityAdventure.insertNativeAds(activity);
        }
    }
}
