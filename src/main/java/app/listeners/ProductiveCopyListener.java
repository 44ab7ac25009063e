package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;

/**
 * Copies selectedText to the clipboard, replacing the current primary clip.
 */
public final class ProductiveCopyListener implements View.OnClickListener {
    public final DetailsActivityProductive activity;

    public ProductiveCopyListener(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time: the tapped row's text, stored by showCopyShareDialog.
        String copyText = activity.selectedText;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "text is Copied", Toast.LENGTH_SHORT).show();
    }
}
