/*
 * Handles taps on the learn-to-think screen's toolbar menu. Each recognized item id builds one
 * intent and passes it to safeStartActivity, which logs through the SafeDK Logger and then starts
 * it from the activity. The intent is one of four kinds: plain-text sharing, this app's
 * MoreActivity or AboutThisApp screen, a store page opened by URL, or an email chooser. Every path
 * returns false, and an id that matches no case starts nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalmevik.thingstodowhenyouarebored.Activity.AboutThisApp;
import com.zalmevik.thingstodowhenyouarebored.Activity.MoreActivity;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.safedk.android.utils.Logger;

public final class LernThinkMenuListener implements Toolbar.OnMenuItemClickListener {
    public final DetailsActivityLernThink activity;

    public LernThinkMenuListener(DetailsActivityLernThink activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The body is the app name, a blank line, share_message and then a store link
                // built from getPackageName, while the subject carries share_message alone.
                String message = activity.getString(R.string.app_name) + "\n\n" + activity.getString(R.string.share_message)
                        + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_message));
                shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                // createChooser makes the system show its app picker each time rather than using a
                // remembered default.
                safeStartActivity(activity, Intent.createChooser(shareIntent, "share app"));
                return false;
            }
            case R.id.more_options:
                safeStartActivity(activity, new Intent(activity, MoreActivity.class));
                return false;
            case R.id.like:
                safeStartActivity(activity, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return false;
            case R.id.feedback: {
                String subject = activity.getString(R.string.app_name);
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects a String array of recipients, hence the one-element array.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "FeedBack:");
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The message/rfc822 type narrows the chooser to apps that accept that type,
                // usually email clients.
                emailIntent.setType("message/rfc822");
                safeStartActivity(activity, Intent.createChooser(emailIntent, "Choose an email client"));
                return false;
            }
            case R.id.about:
                safeStartActivity(activity, new Intent(activity, AboutThisApp.class));
                return false;
            case R.id.more_app:
                safeStartActivity(activity, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                // This case breaks instead of returning, so it reaches the same return false
                // below.
                break;
        }
        return false;
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it is logged even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
