/*
 * When run, dismisses the Adventure activity's contentLoader, which must already be set because it
 * is dereferenced without a check.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

public final class AdventureDismissLoaderRunnable implements Runnable {
    public final DetailsActivityAdventure activity;

    public AdventureDismissLoaderRunnable(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.contentLoader.dismiss();
    }
}
