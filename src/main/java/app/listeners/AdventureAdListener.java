/*
 * Handles a failed native-ad load on the Adventure details activity. It logs the failure and, once
 * the activity's adLoader has no load still in progress, inserts whatever native ads have been
 * collected into the list.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

public final class AdventureAdListener extends AdListener {
    public final DetailsActivityAdventure activity;

    public AdventureAdListener(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Log.d("MainActivity", "The previous native ad failed to load. Attempting to load another.");
        // isLoading stays true until the whole batch ends, so earlier failures in a batch only log
        // and leave the insertion to the last response.
        if (!activity.adLoader.isLoading()) {
            DetailsActivityAdventure.insertNativeAds(activity);
        }
    }
}
