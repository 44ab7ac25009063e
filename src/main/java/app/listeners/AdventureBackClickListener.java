/*
 * Click handler for a back control on the Adventure screen; it passes the click to the activity's
 * onBackPressed, the same method the system back key calls.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

public final class AdventureBackClickListener implements View.OnClickListener {
    public final DetailsActivityAdventure activity;

    public AdventureBackClickListener(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
