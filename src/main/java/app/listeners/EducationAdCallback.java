/*
 * Forwards the ad helper's onAdFinished signal to the education activity by calling its
 * showContent, and does nothing else with the activity it holds.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEducation;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

public final class EducationAdCallback implements MyAdsClass.AdCallback {
    public final DetailsActivityEducation activity;

    public EducationAdCallback(DetailsActivityEducation activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        this.activity.showContent();
    }
}
