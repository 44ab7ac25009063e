/*
 * Connects the ad helper's AdCallback to the Entretaining details activity, so the content appears
 * through the activity's own showContent once the ad step reports it has finished.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

/**
 * Ad-finished callback that only calls showContent and dismisses nothing itself.
 */
public final class EntretainingAdsCallback implements MyAdsClass.AdCallback {
    public final DetailsActivityEntretaining activity;

    public EntretainingAdsCallback(DetailsActivityEntretaining activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        activity.showContent();
    }
}
