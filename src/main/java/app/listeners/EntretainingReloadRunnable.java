package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;

/**
 * Runnable wrapper that calls showContent on the activity whenever it is run.
 */
public final class EntretainingReloadRunnable implements Runnable {
    public final DetailsActivityEntretaining activity;

    public EntretainingReloadRunnable(DetailsActivityEntretaining activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
