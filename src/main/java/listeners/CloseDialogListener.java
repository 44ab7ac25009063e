/*
 * Dismisses MoreActivity's feedbackDialog on click; the field is read at click time, so it must
 * hold the dialog by the time this listener can fire.
 */
package listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.Activity.MoreActivity;

/**
 * Closes the feedback dialog without sending.
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final MoreActivity activity;

    public CloseDialogListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.feedbackDialog.dismiss();
    }
}
