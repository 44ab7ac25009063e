/*
 * Back control for the learn-to-think screen that calls the activity's onBackPressed, so any
 * override of system back behaviour also applies here.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;

public final class LernThinkBackClickListener implements View.OnClickListener {
    public final DetailsActivityLernThink activity;

    public LernThinkBackClickListener(DetailsActivityLernThink activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
