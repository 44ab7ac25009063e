/*
 * Handles toolbar menu taps on the relaxing details screen. Each known item id builds one intent
 * (a feedback email chooser, a plain-text share chooser, web links to store pages, or explicit
 * intents for MoreActivity and AboutThisApp) and passes it to safeStartActivity, which logs and
 * then starts it. Ids not listed leave the switch without action, and the method returns false in
 * every case.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalmevik.thingstodowhenyouarebored.Activity.AboutThisApp;
import com.zalmevik.thingstodowhenyouarebored.Activity.MoreActivity;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;
import com.zalmevik.thingstodowhenyouarebored.R;
import com.safedk.android.utils.Logger;

public final class RelaxingMenuClickListener implements Toolbar.OnMenuItemClickListener
{

    /**
     * The source of the app name, share message and package name, and the Context used to start
     * each intent.
     */
    public final DetailsActivityRelaxing activity;

    public RelaxingMenuClickListener( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick( final MenuItem menuItem )
    {
        switch( menuItem.getItemId() )
        {
            // A chooser over ACTION_SEND with type message/rfc822 offers email apps; the app name
            // becomes the subject and a fixed prefix the body.
            case R.id.feedback:
                final String subject = activity.getString( R.string.app_name );
                final Intent emailIntent = new Intent( Intent.ACTION_SEND );
                emailIntent.putExtra( Intent.EXTRA_EMAIL, new String[]{ "feedback@mail.example" } );
                emailIntent.putExtra( Intent.EXTRA_SUBJECT, subject );
                emailIntent.putExtra( Intent.EXTRA_TEXT, "FeedBack:" );
                emailIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                emailIntent.setType( "message/rfc822" );
                safeStartActivity( activity, Intent.createChooser( emailIntent, "Choose an email client" ) );
                break;
            case R.id.share:
                Intent shareIntent = new Intent( Intent.ACTION_SEND );
                shareIntent.setType( "text/plain" );
                // Concatenates the app name, a blank line, the share message and a store URL whose
                // id is this package, so package com.a.b ends the text with id=com.a.b.
                String shareBody = activity.getString( R.string.app_name ) + "\n\n"
                        + activity.getString( R.string.share_message ) + "\n"
                        + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                shareIntent.putExtra( Intent.EXTRA_SUBJECT, activity.getString( R.string.share_message ) );
                shareIntent.putExtra( Intent.EXTRA_TEXT, shareBody );
                safeStartActivity( activity, Intent.createChooser( shareIntent, "share app" ) );
                break;
            // Opens the developer's store page through ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no app handles the URL.
            case R.id.more_app:
                safeStartActivity( activity, new Intent( Intent.ACTION_VIEW,
                        Uri.parse( "https://play.google.com/store/apps/developer?id=Sample+Developer" ) ) );
                break;
            case R.id.more_options:
                safeStartActivity( activity, new Intent( activity, MoreActivity.class ) );
                break;
            case R.id.about:
                safeStartActivity( activity, new Intent( activity, AboutThisApp.class ) );
                break;
            // Points to this app's own store listing, using getPackageName at the time of the tap.
            case R.id.like:
                safeStartActivity( activity, new Intent( Intent.ACTION_VIEW,
                        Uri.parse( "http://play.google.com/store/apps/details?id=" + activity.getPackageName() ) ) );
                break;
        }
        // Returning false marks the tap as not consumed, whatever the id.
        return false;
    }

    // logs the call and starts the activity unless the intent is null
    public static void safeStartActivity( final Context context, final Intent intent )
    {
        // Written before the null check, so it is logged even when no activity starts; only a null
        // intent is skipped, and startActivity exceptions propagate to the caller.
        Logger.d( "SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V" );
        if ( intent == null )
        {
            return;
        }
        context.startActivity( intent );
    }
}
