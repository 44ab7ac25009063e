package app.listeners;

import android.util.Log;
import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;

/**
 * Runs when the wait for the interstitial ends without a loaded ad. It cancels appLovinAds, hides
 * the loader and shows the content.
 */
public final class InterstitialDelayRunnable implements Runnable
{
    public final DetailsActivityRelaxing activity;

    public InterstitialDelayRunnable( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        //interstitial was not loaded yet, show the content instead
        Log.d( "applovinTag", "onCreate: applovin interstitial not loaded yet wait 6s" );
        activity.appLovinAds.cancel();
        activity.loader.dismiss();
        activity.contentLayout.setVisibility( View.VISIBLE );
    }
}
