package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;

/**
 * Copies activity.pendingAdKey, the text of the tapped row, to the clipboard.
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
        final String text = activity.pendingAdKey;
        // "clipboard" is Context.CLIPBOARD_SERVICE.
        final ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService( "clipboard" );
        final ClipData primaryClip = ClipData.newPlainText( "text", text );
        clipboardManager.setPrimaryClip( primaryClip );
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText( activity, "text is Copied", 0 ).show();
    }
}
