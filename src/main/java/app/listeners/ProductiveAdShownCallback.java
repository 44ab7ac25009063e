package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

/**
 * When the ad step finishes, dismisses the loader and then makes the content layout visible.
 */
public final class ProductiveAdShownCallback implements MyAdsClass.AdCallback {
    public final DetailsActivityProductive activity;

    public ProductiveAdShownCallback(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished() {
        activity.contentLoader.dismiss();
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
