/*
 * Builds a send intent with the message/rfc822 type so the chooser offers mail apps. It fills in
 * the recipient, the app name as the subject and the EditText's current text as the body, then
 * dismisses feedbackDialog right after starting the chooser. The text is read at click time, so an
 * empty field sends an empty body.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalmevik.thingstodowhenyouarebored.Activity.MoreActivity;
import com.zalmevik.thingstodowhenyouarebored.R;

/**
 * Sends the typed feedback as an email through a chooser, then closes the feedback dialog.
 */
public final class SubmitFeedbackListener implements View.OnClickListener {
    public final MoreActivity activity;
    public final EditText editText;

    public SubmitFeedbackListener(MoreActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, editText.getText().toString());
        activity.startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
        activity.feedbackDialog.dismiss();
    }
}
