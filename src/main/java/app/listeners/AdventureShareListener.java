/*
 * On each click, builds an ACTION_SEND intent of type text/plain and starts it through a chooser
 * titled "share via". It reads selectedText from the activity at that moment, so it shares
 * whatever value the screen stored last.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

/**
 * Shares activity.selectedText as plain text through a chooser.
 */
public final class AdventureShareListener implements View.OnClickListener {
    public final DetailsActivityAdventure activity;

    public AdventureShareListener(DetailsActivityAdventure activity) {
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
