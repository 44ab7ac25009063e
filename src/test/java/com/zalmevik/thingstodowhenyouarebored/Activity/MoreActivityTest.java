/*
 * Drives the menu screen and the about screen under Robolectric, checking what each tap starts or
 * shows. Each test builds a fresh MoreActivity with start(), and click() taps a view, drains the
 * main looper and returns the next intent the activity started, or null when the tap only opened a
 * dialog. The dialog checks read the activity's feedbackDialog field or Robolectric's latest alert
 * dialog, so they must run after the tap that creates the dialog.
 */
package com.zalmevik.thingstodowhenyouarebored.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.zalmevik.thingstodowhenyouarebored.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static MoreActivity start() {
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    /**
     * Performs the tap, runs whatever the tap posted to the main looper, then pops the next intent
     * recorded by the shadow activity. A null result is how the dialog-only sections are
     * recognised below.
     */
    private static Intent click(MoreActivity more, int id) {
        more.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void sectionsStartTheirIntentsOrShowTheirDialogs() {
        MoreActivity more = start();
        assertEquals("Menu", more.getSupportActionBar().getTitle());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                click(more, R.id.more_app_menu_section).getDataString());
        assertEquals("http://play.google.com/store/apps/details?id=" + more.getPackageName(),
                click(more, R.id.rate_us_menu_section).getDataString());
        // Share goes through a chooser, so the send intent is the chooser's wrapped EXTRA_INTENT,
        // and the app's details link with this package's id is the tail of its text.
        Intent share = click(more, R.id.share_menu_section).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + more.getPackageName()));
        assertEquals(AboutThisApp.class.getName(),
                click(more, R.id.about_menu_section).getComponent().getClassName());

        assertNull(click(more, R.id.privacy_menu_section));
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        // The positive button dismisses the dialog; the idle runs any work the click posted before
        // visibility is checked.
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(privacy.isShowing());

        assertNull(click(more, R.id.feedback_menu_section));
        Dialog feedback = more.feedbackDialog;
        assertTrue(feedback.isShowing());
        feedback.findViewById(R.id.dialog_close_button).performClick();
        assertFalse(feedback.isShowing());
    }

    @Test
    public void feedbackSendsTheTypedText() {
        MoreActivity more = start();
        click(more, R.id.feedback_menu_section);
        ((EditText) more.feedbackDialog.findViewById(R.id.edit_text_dialog)).setText("Nice app");
        // No looper idle is needed here: the chooser intent is already recorded right after the
        // click, and the dialog is closed by then too.
        more.feedbackDialog.findViewById(R.id.button_submit_dialog).performClick();
        Intent chooser = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(more.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(more.feedbackDialog.isShowing());
    }

    @Test
    public void switchStateSurvivesANewScreen() {
        MoreActivity more = start();
        assertTrue(more.releaseSwitch.isChecked());
        // The second start() builds a separate instance, so it reads unchecked only if the click's
        // new state was stored outside the first activity.
        more.releaseSwitch.performClick();
        assertFalse(start().releaseSwitch.isChecked());
    }

    @Test
    public void aboutShowsItsTitleWithUpToMain() {
        AboutThisApp about = Robolectric.buildActivity(AboutThisApp.class).setup().get();
        ActionBar bar = about.getSupportActionBar();
        assertEquals("About this app", bar.getTitle());
        // DISPLAY_HOME_AS_UP is one bit among the display options, so the masked value is tested
        // for non-zero rather than compared for equality.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), about.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
