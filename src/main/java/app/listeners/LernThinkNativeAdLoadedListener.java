/*
 * Collects each native ad delivered for the LernThink screen into the activity's nativeAds list
 * and, once the loader has no pending loads, calls insertNativeAds to place them.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;

public final class LernThinkNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    public final DetailsActivityLernThink activity;

    public LernThinkNativeAdLoadedListener( final DetailsActivityLernThink activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded( final NativeAd nativeAd )
    {
        Log.d( "MainActivity", "onNativeAdLoaded: native is loaded sucssufuly " );
        // Added before the loading check so the last delivered ad is included when insertNativeAds
        // runs.
        activity.nativeAds.add( nativeAd );

        //insert the ads once the loader has finished loading
        if ( !activity.adLoader.isLoading() )
        {
            DetailsActivityLernThink.insertNativeAds( activity );
        }
    }
}
