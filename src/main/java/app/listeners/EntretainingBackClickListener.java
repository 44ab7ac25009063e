/*
 * Back control click handler for the Entretaining screen; it routes the click into the activity's
 * onBackPressed, the method the system back key uses.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;

public final class EntretainingBackClickListener implements View.OnClickListener {
    public final DetailsActivityEntretaining activity;

    public EntretainingBackClickListener(DetailsActivityEntretaining activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
