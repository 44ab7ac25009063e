package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "relaxe_things" into activity.items and binds the adapter. Native ads are loaded only for
 * the "admob" network.
 */
public final class RelaxingResponseListener implements Response.Listener<JSONObject>
{
    public final DetailsActivityRelaxing activity;

    public RelaxingResponseListener( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse( final JSONObject jsonObject )
    {
        try
        {
            final JSONArray jsonArray = jsonObject.getJSONArray( "relaxe_things" );
            for( int i = 0; i < jsonArray.length(); ++i )
            {
                final JSONObject jsonObject2 = jsonArray.getJSONObject( i );
                // lastTitle and selectedText are overwritten on each pass and end holding the
                // last entry's title and text, until showCopyShareDialog stores the tapped row's text
                // in selectedText.
                activity.lastTitle = jsonObject2.getString( "title" );
                activity.selectedText  = jsonObject2.getString( "text" );
                activity.items.add( new TextItem( activity.lastTitle, activity.selectedText ) );
            }
            if ( MyAdsClass.stopShowAds )
            {
                Log.d( "problemTag", "dashboard activity don't show any ads is activated " );
                // With ads stopped the adapter is bound and native ads are never requested.
                DetailsActivityRelaxing.bindAdapter( activity, activity.items );
                return;
            }
        }
        catch( JSONException e )
        {
            // A missing key or bad entry aborts parsing. Entries already added are still bound.
            e.printStackTrace();
            DetailsActivityRelaxing.bindAdapter( activity, activity.items );
            return;
        }
        try
        {
            // A null network, before the ad config arrives, is read as "null".
            // Every branch binds the adapter. Only "admob" breaks out to reach loadNativeAds;
            // the others return.
            switch( String.valueOf( activity.adNetwork ) )
            {
                case "admob":
                    DetailsActivityRelaxing.bindAdapter( activity, activity.items );
                    break;
                case "applovin":
                    DetailsActivityRelaxing.bindAdapter( activity, activity.items );
                    return;
                default:
                    DetailsActivityRelaxing.bindAdapter( activity, activity.items );
                    return;
            }
        }
        catch( Exception e2 )
        {
            e2.printStackTrace();
            return;
        }
        try
        {
            DetailsActivityRelaxing.loadNativeAds( activity );
        }
        catch( Exception e )
        {
            // failures while loading native ads are ignored
        }
    }
}
