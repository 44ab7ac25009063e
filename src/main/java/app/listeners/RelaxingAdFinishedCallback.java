/*
 * Ad callback that ends the relaxing screen's waiting state: when MyAdsClass reports an ad
 * finished, it dismisses the loader and then makes the content layout visible.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

public final class RelaxingAdFinishedCallback implements MyAdsClass.AdCallback
{
    public final DetailsActivityRelaxing activity;

    public RelaxingAdFinishedCallback( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished()
    {
        // The same two steps as InterstitialDelayRunnable, without cancelling appLovinAds.
        activity.loader.dismiss();
        activity.contentLayout.setVisibility( View.VISIBLE );
    }
}
