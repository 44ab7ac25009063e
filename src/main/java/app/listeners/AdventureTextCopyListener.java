/*
 * Holds one adventure activity and, on each click, reads its current selectedText, wraps it as a
 * plain-text clip, replaces the system's primary clip and shows a short toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

/**
 * Copies activity.selectedText to the clipboard and confirms with a toast.
 */
public final class AdventureTextCopyListener implements View.OnClickListener
{

    /**
     * Read on every click rather than captured at construction, so the copied value is whatever
     * selectedText holds at that moment.
     */
    public final DetailsActivityAdventure activity;

    public AdventureTextCopyListener( final DetailsActivityAdventure activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view )
    {
        final String text = activity.selectedText;
        final ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService( Context.CLIPBOARD_SERVICE );
        // "text" is only the clip's label; the clip's content is the selectedText value.
        final ClipData primaryClip = ClipData.newPlainText( "text", text );
        clipboardManager.setPrimaryClip( primaryClip );
        Toast.makeText( activity, "text is Copied", Toast.LENGTH_SHORT ).show();
    }
}
