/*
 * Forwards the ad helper's onAdFinished signal to the learn-to-think activity by calling its
 * showContent, and does nothing else with the activity it holds.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

public final class LernThinkAdFinishedCallback implements MyAdsClass.AdCallback {
    public final DetailsActivityLernThink activity;

    public LernThinkAdFinishedCallback(DetailsActivityLernThink activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        activity.showContent();
    }
}
