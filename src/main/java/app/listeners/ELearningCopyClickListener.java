package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityELearning;

/**
 * Copy button for the e-learning screen. It puts selectedText on the clipboard as plain text
 * labelled "text".
 */
public final class ELearningCopyClickListener implements View.OnClickListener {
    public final DetailsActivityELearning activity;

    public ELearningCopyClickListener(DetailsActivityELearning activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectedText holds the tapped row's text, stored by showCopyShareDialog.
        String text = this.activity.selectedText;
        ClipboardManager clipboard = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(this.activity, "text is Copied", Toast.LENGTH_SHORT).show();
    }
}
