/*
 * Menu screen whose public onClick switches on the clicked view's id to open store pages, a share
 * chooser, a feedback dialog, a privacy dialog or the about screen. A release switch is restored
 * from the sharedPrefs file under the key switch1, defaulting to on, and saveSwitchState writes it
 * back. SwitchChangeListener is given this activity. The feedback Dialog is created once in
 * onCreate and reused on every feedback click.
 */
package com.zalmevik.thingstodowhenyouarebored.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.AlertCloseListener;
import listeners.SubmitFeedbackListener;
import listeners.CloseDialogListener;
import listeners.SwitchChangeListener;

import com.zalmevik.thingstodowhenyouarebored.R;

public class MoreActivity extends AppCompatActivity {

    public Dialog feedbackDialog;
    public String feedbackText;
    public Switch releaseSwitch;

    /**
     * This static helper reads the activity's switch and stores its checked state under the same
     * file and key that onCreate reads; apply writes to disk in the background without blocking.
     */
    public static void saveSwitchState(MoreActivity moreActivity) {
        // Store the state using SharedPreferences
        SharedPreferences sharedPreferences = moreActivity.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("switch1", moreActivity.releaseSwitch.isChecked());
        editor.apply();
    }

    /**
     * The suppression covers switching on R.id values, which compiles only while those ids are
     * compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // A view id not listed here matches no case, so nothing happens.
        switch (view.getId()) {
            case R.id.more_app_menu_section:
                Intent developerIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(developerIntent);
                break;
            case R.id.rate_us_menu_section:
                // The listing is built from this app's own package name, so it follows any change
                // to the application id.
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateAppIntent);
                break;
            case R.id.share_menu_section:
                Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
                shareAppIntent.setType("text/plain");
                // The shared text is the app name, a blank line, the share message, then the store
                // listing for this package.
                String shareMessage = getString(R.string.app_name) + "\n\n"
                        + getString(R.string.share_message) + "\n"
                        + "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareAppIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_message));
                shareAppIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // Wrapping the intent in createChooser shows the app picker on every share instead
                // of reusing a default choice.
                startActivity(Intent.createChooser(shareAppIntent, "share app"));
                break;
            case R.id.feedback_menu_section:
                // setContentView runs on every feedback click and replaces the dialog's views, so
                // the lookups and listeners below bind to the fresh widgets each time.
                feedbackDialog.setContentView(R.layout.custom_dialog_feedback);
                Button submitFeedbackButton = feedbackDialog.findViewById(R.id.button_submit_dialog);
                ImageView closeButtonFeedback = feedbackDialog.findViewById(R.id.dialog_close_button);
                EditText editText = feedbackDialog.findViewById(R.id.edit_text_dialog);

                // This reads the field as the dialog opens, so it holds the text field's initial
                // content, not what is typed later; SubmitFeedbackListener receives the EditText
                // itself.
                feedbackText = editText.getText().toString();

                submitFeedbackButton.setOnClickListener(new SubmitFeedbackListener(MoreActivity.this, editText));
                closeButtonFeedback.setOnClickListener(new CloseDialogListener(MoreActivity.this));
                feedbackDialog.show();
                break;
            case R.id.privacy_menu_section:
                AlertDialog.Builder privacyBuilder = new AlertDialog.Builder(this);
                // The privacy dialog is rebuilt on each click, and its Close button uses
                // AlertCloseListener.
                AlertDialog privacyDialog = privacyBuilder.setTitle("Privacy Policy")
                        .setMessage(R.string.privacy_policy_text)
                        .setPositiveButton("Close", new AlertCloseListener())
                        .create();
                privacyDialog.show();
                break;
            case R.id.about_menu_section:
                Intent aboutIntent = new Intent(MoreActivity.this, AboutThisApp.class);
                startActivity(aboutIntent);
                break;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        // The dialog is created once here, so the feedback case in onClick needs onCreate to have
        // run first.
        feedbackDialog = new Dialog(this);

        Toolbar toolbarMenu = findViewById(R.id.toolbar_menu);
        setSupportActionBar(toolbarMenu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Menu");

        releaseSwitch = findViewById(R.id.switch_app_release);
        // The listener is attached before setChecked below, so restoring the saved state also
        // fires it whenever the saved value differs from the switch's current state.
        releaseSwitch.setOnCheckedChangeListener(new SwitchChangeListener(MoreActivity.this));

        // Retrieve the saved switch state
        SharedPreferences sharedPreferences = this.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        // The value defaults to true when nothing has been saved yet, so the switch starts on at
        // first launch.
        boolean savedState = sharedPreferences.getBoolean("switch1", true);
        releaseSwitch.setChecked(savedState);

    }


}
