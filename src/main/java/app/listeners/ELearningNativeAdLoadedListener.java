/*
 * Collects each native ad the loader delivers into the activity's nativeAds list and, once the
 * loader reports no pending loads, hands the collected ads to insertNativeAds for placement.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityELearning;

public final class ELearningNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    public final DetailsActivityELearning activity;

    public ELearningNativeAdLoadedListener( final DetailsActivityELearning activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded( final NativeAd nativeAd )
    {
        Log.d( "MainActivity", "onNativeAdLoaded: native is loaded sucssufuly " );
        // Added before the loading check so the final ad delivered is part of the batch that
        // insertNativeAds places.
        activity.nativeAds.add( nativeAd );

        //insert the ads once the loader has finished loading
        if ( !activity.adLoader.isLoading() )
        {
            DetailsActivityELearning.insertNativeAds( activity );
        }
    }
}
