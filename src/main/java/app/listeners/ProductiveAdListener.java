/*
 * Handles a native-ad load failure for the Productive details activity. It logs the failure, then
 * inserts the ads collected so far, but only once the activity's adLoader has finished loading.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;

public final class ProductiveAdListener extends AdListener {
    public final DetailsActivityProductive activity;

    public ProductiveAdListener(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Log.d("MainActivity", "The previous native ad failed to load. Attempting to load another.");
        // While adLoader is still loading, a failure only logs and the remaining responses trigger
        // the insertion.
        if (!activity.adLoader.isLoading()) {
            DetailsActivityProductive.insertNativeAds(activity);
        }
    }
}
