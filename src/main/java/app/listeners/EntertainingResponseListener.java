package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityEntretaining;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

import model.TextItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses "entertaining_things" into activity.items and binds the adapter. Native ads are loaded
 * only for the "admob" provider.
 */
public final class EntertainingResponseListener implements Response.Listener<JSONObject>
{
    public final DetailsActivityEntretaining activity;

    public EntertainingResponseListener( final DetailsActivityEntretaining activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse( final JSONObject jsonObject )
    {
        try
        {
            final JSONArray jsonArray = jsonObject.getJSONArray( "entertaining_things" );
            for( int i = 0; i < jsonArray.length(); ++i )
            {
                final JSONObject jsonObject2 = jsonArray.getJSONObject( i );
                final String title = jsonObject2.getString( "title" );
                // Each pass overwrites selectedText, so it ends holding the last entry's text until
                // showCopyShareDialog stores the tapped row's. An empty array leaves it unchanged.
                activity.selectedText = jsonObject2.getString( "text" );
                activity.items.add( new TextItem( title, activity.selectedText ) );
            }
            // With ads stopped the adapter is bound and native ads are never requested.
            if ( MyAdsClass.stopShowAds )
            {
                Log.d( "problemTag", "dashboard activity don't show any ads is activated " );
                DetailsActivityEntretaining.setupAdapter( activity, activity.items );
                return;
            }
        }
        catch( JSONException e )
        {
            // A missing key or bad entry aborts parsing. Entries already added are still bound.
            e.printStackTrace();
            DetailsActivityEntretaining.setupAdapter( activity, activity.items );
            return;
        }
        try
        {
            // A null provider, before the ad config arrives, is read as "null".
            // Every branch binds the adapter. Only "admob" breaks out to reach loadNativeAds;
            // the others return.
            switch( String.valueOf( activity.adsProvider ) )
            {
                case "admob":
                    DetailsActivityEntretaining.setupAdapter( activity, activity.items );
                    break;
                case "applovin":
                    DetailsActivityEntretaining.setupAdapter( activity, activity.items );
                    return;
                default:
                    DetailsActivityEntretaining.setupAdapter( activity, activity.items );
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
            DetailsActivityEntretaining.loadNativeAds( activity );
        }
        catch( Exception e )
        {
            // failures while loading native ads are ignored
        }
    }
}
