package app.listeners;

import android.util.Log;
import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;

/**
 * Fallback run when the interstitial has not loaded. It cancels appLovinAds, hides the loader and
 * shows the content.
 */
public final class ProductiveAdTimeoutTask implements Runnable {
    public final DetailsActivityProductive activity;

    public ProductiveAdTimeoutTask(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.d("applovinTag", "onCreate: applovin interstitial not loaded yet wait 6s");
        // Unlike ProductiveDelayedTask, this path also cancels appLovinAds before revealing the
        // content.
        this.activity.appLovinAds.cancel();
        this.activity.contentLoader.dismiss();
        this.activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
