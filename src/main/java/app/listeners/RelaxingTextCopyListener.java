/*
 * Click handler for the relaxing screen's copy action: reads selectedText at click time, places it
 * as a plain-text clip labelled "text" and shows a short toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;

/**
 * Copies activity.selectedText, the text of the tapped row, to the clipboard.
 */
public final class RelaxingTextCopyListener implements View.OnClickListener
{

    public final DetailsActivityRelaxing activity;

    public RelaxingTextCopyListener( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view )
    {
        // Whatever selectedText last received; after parsing, RelaxingResponseListener leaves the
        // last entry's text there until a tapped row's text replaces it.
        final String text = activity.selectedText;
        final ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService( Context.CLIPBOARD_SERVICE );
        final ClipData primaryClip = ClipData.newPlainText( "text", text );
        clipboardManager.setPrimaryClip( primaryClip );
        Toast.makeText( activity, "text is Copied", Toast.LENGTH_SHORT ).show();
    }
}
