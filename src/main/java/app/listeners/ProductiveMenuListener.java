/*
 * Toolbar menu handler for the Productive details screen. Each known item id turns into an Intent:
 * the developer's store listing, the about screen, the app's store page, a feedback email chooser,
 * a share chooser or the more-options screen. Each Intent is launched through startActivitySafely.
 * The activity serves as the Context, string source and package name provider, and no other state
 * is kept.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalmevik.thingstodowhenyouarebored.Activity.AboutThisApp;
import com.zalmevik.thingstodowhenyouarebored.Activity.MoreActivity;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityProductive;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.safedk.android.utils.Logger;

public final class ProductiveMenuListener implements Toolbar.OnMenuItemClickListener {
    public final DetailsActivityProductive activity;

    public ProductiveMenuListener(DetailsActivityProductive activity) {
        this.activity = activity;
    }

    /**
     * The method reports false on every path, so the toolbar never treats a click as consumed,
     * even after an activity starts.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.more_app:
                startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                break;
            case R.id.about:
                startActivitySafely(activity, new Intent(activity, AboutThisApp.class));
                break;
            case R.id.like:
                // The store page link is built from getPackageName, so it always points at the
                // installed package.
                startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                break;
            case R.id.feedback:
                String emailAddress = "feedback@mail.example";
                String emailSubject = activity.getString(R.string.app_name);
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects a String array; here it holds one recipient.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "FeedBack:");
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Setting message/rfc822 restricts the chooser to email-capable apps.
                emailIntent.setType("message/rfc822");
                startActivitySafely(activity, Intent.createChooser(emailIntent, "Choose an email client"));
                break;
            case R.id.share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Worked example: with app_name "A" and share_message "M", EXTRA_TEXT becomes "A",
                // an empty line, "M", then the store details link ending in the package name; the
                // subject is "M" alone.
                String shareBody = activity.getString(R.string.app_name) + "\n\n" + activity.getString(R.string.share_message) + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_message));
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivitySafely(activity, Intent.createChooser(intent, "share app"));
                break;
            case R.id.more_options:
                startActivitySafely(activity, new Intent(activity, MoreActivity.class));
                break;
            // Unmatched ids end here as a no-op, the same result as leaving out the default.
            default:
                break;
        }
        return false;
    }

    // Logs the call for SafeDK and starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent){
        // The log runs before the null check, so it appears even when nothing is launched. Any
        // non-null Intent is passed to startActivity unchanged.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent != null){
            context.startActivity(intent);
        }
    }
}
