/*
 * Handles a native-ad load failure for the Entretaining details activity. After logging, it
 * inserts the native ads gathered so far, but only when the activity's adLoader is no longer
 * loading.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;

public final class EntretainingAdListener extends AdListener {
    public final DetailsActivityEntretaining activity;

    public EntretainingAdListener(DetailsActivityEntretaining activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Log.d("MainActivity", "The previous native ad failed to load. Attempting to load another.");
        // Insertion waits for the batch to end; a failure while other ads are still loading just
        // logs.
        if (!activity.adLoader.isLoading()) {
            DetailsActivityEntretaining.insertNativeAds(activity);
        }
    }
}
