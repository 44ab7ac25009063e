/*
 * Reads the activity's selectedText when clicked, puts it as EXTRA_TEXT on a text/plain
 * ACTION_SEND intent and starts that through a "share" chooser. The shared text is whatever the
 * screen stored last, so a row tap must set it first.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;

/**
 * Shares activity.selectedText, the text of the tapped row, as plain text through a chooser.
 */
public final class LernThinkShareClickListener implements View.OnClickListener {
    public final DetailsActivityLernThink activity;

    public LernThinkShareClickListener(DetailsActivityLernThink activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.selectedText);
        activity.startActivity(Intent.createChooser(intent, "share"));
    }
}
