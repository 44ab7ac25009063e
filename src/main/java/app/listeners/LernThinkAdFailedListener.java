/*
 * Ad listener for the LernThink screen that, on a failed native ad load, inserts the native ads
 * already collected once the activity's ad loader reports no pending loads.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;

public final class LernThinkAdFailedListener extends AdListener
{
    public final DetailsActivityLernThink activity;

    public LernThinkAdFailedListener( final DetailsActivityLernThink activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad( final LoadAdError loadAdError )
    {
        Log.d( "MainActivity", "The previous native ad failed to load. Attempting to load another." );
        // The loaded listener performs the same check, so insertion happens from whichever
        // callback finds loading finished, whether that last request failed or succeeded.
        if ( !activity.adLoader.isLoading() )
        {
            DetailsActivityLernThink.insertNativeAds( activity );
        }
    }
}
