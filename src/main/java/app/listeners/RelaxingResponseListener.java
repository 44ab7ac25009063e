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
public final class RelaxingResponseListener implements Response.Listener
{
    public final DetailsActivityRelaxing activity;

    public RelaxingResponseListener( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse( final Object o )
    {
        // Assumes the request delivers a JSONObject. Any other type throws ClassCastException
        // outside the try blocks.
        final JSONObject jsonObject = (JSONObject)o;
        try
        {
            final JSONArray jsonArray = jsonObject.getJSONArray( "relaxe_things" );
            for( int i = 0; i < jsonArray.length(); ++i )
            {
                final JSONObject jsonObject2 = jsonArray.getJSONObject( i );
                // pendingAdType and pendingAdKey are overwritten on each pass and end holding the
                // last entry's title and text, until showCopyShareDialog stores the tapped row's text
                // in pendingAdKey.
                activity.pendingAdType = jsonObject2.getString( "title" );
                activity.pendingAdKey  = jsonObject2.getString( "text" );
                activity.items.add( new TextItem( activity.pendingAdType, activity.pendingAdKey ) );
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
            final String adNetwork = String.valueOf( activity.adNetwork );
            int n = -1;
            // String switch by hash, then equals: "applovin" gives 1, "admob" gives 0, and
            // anything else stays -1.
            switch( adNetwork.hashCode() )
            {
                case 1179703863:
                    if ( adNetwork.equals( "applovin" ) )
                    {
                        n = 1;
                        break;
                    }
                    break;
                case 92668925:
                    if ( adNetwork.equals( "admob" ) )
                    {
                        n = 0;
                        break;
                    }
                    break;
            }
            // Every branch binds the adapter. Only 0 ("admob") breaks out to reach loadNativeAds;
            // the others return.
            switch( n )
            {
                case 0:
                    DetailsActivityRelaxing.bindAdapter( activity, activity.items );
                    break;
                case 1:
                    DetailsActivityRelaxing.bindAdapter( activity, activity.items );
                    return;
                case -1:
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
