/*
 * Back control click handler for the Productive screen; it forwards to the activity's
 * onBackPressed, matching the system back key.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;

public final class ProductiveBackClickListener implements View.OnClickListener {
    public final DetailsActivityProductive activity;

    public ProductiveBackClickListener(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
