package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

/**
 * Copies activity.statusText to the clipboard and confirms with a toast.
 */
public final class AdventureTextCopyListener implements View.OnClickListener
{

    public final DetailsActivityAdventure activity;

    public AdventureTextCopyListener( final DetailsActivityAdventure activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view )
    {
        final String text = activity.statusText;
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        final ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService( "clipboard" );
        final ClipData primaryClip = ClipData.newPlainText( "text", text );
        clipboardManager.setPrimaryClip( primaryClip );
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText( activity, "text is Copied", 0 ).show();
    }
}
