package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;

/**
 * Copy button for the learn-to-think screen. It puts selectedText on the clipboard as plain text
 * labelled "text".
 */
public final class LernThinkCopyClickListener implements View.OnClickListener {
    public final DetailsActivityLernThink activity;

    public LernThinkCopyClickListener(DetailsActivityLernThink activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectedText is the tapped row's text, stored by showCopyShareDialog.
        String text = this.activity.selectedText;
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(this.activity, "text is Copied", Toast.LENGTH_SHORT).show();
    }
}
