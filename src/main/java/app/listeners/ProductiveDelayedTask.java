package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;

/**
 * Swaps the loader for the content. Unlike ProductiveAdTimeoutTask, it leaves appLovinAds running.
 */
public final class ProductiveDelayedTask implements Runnable {
    public final DetailsActivityProductive activity;

    public ProductiveDelayedTask(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.contentLoader.dismiss();
        this.activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
