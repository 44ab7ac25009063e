package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

/**
 * Ads-ready callback that only calls showContent and dismisses nothing itself.
 */
public final class EntretainingAdsCallback implements MyAdsClass.AdCallback {
    public final DetailsActivityEntretaining activity;

    public EntretainingAdsCallback(DetailsActivityEntretaining activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdsReady() {
        activity.showContent();
    }
}
