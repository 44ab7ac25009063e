/*
 * Logs a failed native ad load on the relaxing screen. Once adLoader has no loads left running, it
 * calls DetailsActivityRelaxing.insertAdsInMenuItems with the activity.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;

public final class RelaxingAdListener extends AdListener {
    public final DetailsActivityRelaxing activity;

    public RelaxingAdListener(DetailsActivityRelaxing activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("MainActivity", "The previous native ad failed to load. Attempting to load another.");
        // While other requests are still loading, a failure only logs, leaving the insert call to
        // a later callback.
        if (!this.activity.adLoader.isLoading()) {
            DetailsActivityRelaxing.insertAdsInMenuItems(this.activity);
        }
    }
}
