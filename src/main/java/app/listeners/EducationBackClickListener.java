/*
 * Back control for the education screen that calls the activity's onBackPressed, so any override
 * of system back behaviour also applies here.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEducation;

public final class EducationBackClickListener implements View.OnClickListener {
    public final DetailsActivityEducation activity;

    public EducationBackClickListener(DetailsActivityEducation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
