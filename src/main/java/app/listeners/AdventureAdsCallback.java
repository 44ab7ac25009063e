/*
 * Bridges the ad helper's finished callback to the Adventure screen, so the activity's showContent
 * runs once the ad step ends.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

public final class AdventureAdsCallback implements MyAdsClass.AdCallback {
    public final DetailsActivityAdventure activity;

    public AdventureAdsCallback(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        activity.showContent();
    }
}
