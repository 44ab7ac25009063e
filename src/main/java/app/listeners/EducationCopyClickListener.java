/*
 * Copy button handler for the Education details screen. It reads the activity's selectedText at
 * click time, not when the listener is built.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEducation;

/**
 * Copies the activity's selectedText to the clipboard and confirms with a toast.
 */
public final class EducationCopyClickListener implements View.OnClickListener {
    public final DetailsActivityEducation activity;

    public EducationCopyClickListener(DetailsActivityEducation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String copyText = activity.selectedText;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is fixed, and setPrimaryClip replaces whatever the clipboard held before.
        ClipData clip = ClipData.newPlainText("text", copyText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "text is Copied", Toast.LENGTH_SHORT).show();
    }
}
