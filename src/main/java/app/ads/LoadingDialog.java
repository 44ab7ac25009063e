/*
 * Shows a non-cancelable dialog built from the loading_dialog layout and later dismisses it. show
 * creates a new AlertDialog on each call and keeps only the latest one in the dialog field, so
 * dismiss closes that one.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalmevik.thingstodowhenyouarebored.R;

public final class LoadingDialog {
    public AlertDialog dialog;
    public Activity activity;


    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public final void show() {

        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        // A null parent is passed because the view is handed to the dialog builder rather than
        // attached to a layout here.
        View view = activity.getLayoutInflater().inflate(R.layout.loading_dialog, null);
        b.setView(view);
        b.setCancelable(false);
        dialog = b.create();
        dialog.show();

    }

    /**
     * Must follow show, since dialog stays null until then.
     */
    public final void dismiss() {

        dialog.dismiss();
    }
}
