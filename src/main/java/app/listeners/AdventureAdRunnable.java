package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

/**
 * Runnable that only dismisses the content loader and does not reveal any content itself.
 */
public final class AdventureAdRunnable implements Runnable {
    public final DetailsActivityAdventure activity;

    public AdventureAdRunnable(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.contentLoader.dismiss();
    }
}
