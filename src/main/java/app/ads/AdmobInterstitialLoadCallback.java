/*
 * Receives the result of an interstitial load and records it on the shared MyAdsClass instance. On
 * success it stores the ad and sets adsLoaded; on failure it clears both. Code that reads those
 * two fields sees the latest outcome.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MyAdsClass adsClass;

    public AdmobInterstitialLoadCallback(MyAdsClass adsClass) {
        this.adsClass = adsClass;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

        Log.d("adsClass", "interstitial is failed to loaded!");
        // Both fields are reset together, so after a failure interstitialAd is null whenever
        // adsLoaded is false.
        adsClass.interstitialAd = null;
        adsClass.adsLoaded = false;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

        adsClass.interstitialAd = interstitialAd;
        Log.d("adsClass", "interstitial is loaded!");
        adsClass.adsLoaded = true;
    }
}
