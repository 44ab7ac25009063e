/*
 * Dismisses whichever dialog delivered the click, whatever button was pressed, so one instance
 * fits any button slot.
 */
package listeners;

import android.content.DialogInterface;

/**
 * Closes the privacy policy dialog.
 */
public final class AlertCloseListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
