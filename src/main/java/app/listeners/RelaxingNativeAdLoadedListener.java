/*
 * Collects each native ad delivered for the relaxing screen into the activity's nativeAds list
 * and, once the loader has no pending loads, calls insertAdsInMenuItems to place them among the
 * items.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;

public final class RelaxingNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    public final DetailsActivityRelaxing activity;

    public RelaxingNativeAdLoadedListener( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded( final NativeAd nativeAd )
    {
        Log.d( "MainActivity", "onNativeAdLoaded: native is loaded sucssufuly " );
        // Added before the loading check so the final ad delivered is part of the batch that
        // insertAdsInMenuItems places.
        activity.nativeAds.add( nativeAd );

        //insert the ads once the loader has finished loading
        if ( !activity.adLoader.isLoading() )
        {
            DetailsActivityRelaxing.insertAdsInMenuItems( activity );
        }
    }
}
