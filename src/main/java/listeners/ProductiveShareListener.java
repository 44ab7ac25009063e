/*
 * On each click, wraps the activity's current selectedText in a text/plain ACTION_SEND intent and
 * opens a chooser titled "share". The field is read at click time, so it reflects the last row the
 * user tapped.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;

/**
 * Shares activity.selectedText, the text of the tapped row, as plain text through a chooser.
 */
public final class ProductiveShareListener implements View.OnClickListener {
    public final DetailsActivityProductive activity;

    public ProductiveShareListener(DetailsActivityProductive activity) {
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
