/*
 * Wraps the Entretaining activity's showContent as a Runnable, so the reveal can be handed to any
 * code that accepts a Runnable.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;

public final class EntretainingShowContentRunnable implements Runnable {
    public final DetailsActivityEntretaining activity;

    public EntretainingShowContentRunnable(DetailsActivityEntretaining activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showContent();
    }
}
