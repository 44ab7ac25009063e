/*
 * Logs a failed native ad load on the education screen. Once adLoader is no longer loading, it
 * calls DetailsActivityEducation.insertNativeAds with the activity.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEducation;

public final class EducationAdListener extends AdListener {
    public final DetailsActivityEducation activity;

    public EducationAdListener(DetailsActivityEducation activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("MainActivity", "The previous native ad failed to load. Attempting to load another.");
        // While other requests are still loading, a failure only logs, leaving the insert call to
        // a later callback.
        if (!this.activity.adLoader.isLoading()) {
            DetailsActivityEducation.insertNativeAds(this.activity);
        }
    }
}
