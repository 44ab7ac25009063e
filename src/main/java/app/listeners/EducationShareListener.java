/*
 * Reads selectedText from the activity only when clicked and sends it as text/plain through a
 * "share via" chooser, so the shared text is always the value the screen holds at that moment,
 * whatever it held when this listener was attached.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEducation;

/**
 * Shares activity.selectedText as plain text through a chooser.
 */
public final class EducationShareListener implements View.OnClickListener {
    public final DetailsActivityEducation activity;

    public EducationShareListener(DetailsActivityEducation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.selectedText);
        activity.startActivity(Intent.createChooser(intent, "share via"));
    }
}
