/*
 * Ad callback that reveals the e-learning content by calling the activity's showContent once
 * MyAdsClass reports that an ad has finished.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityELearning;
import com.zalmevik.thingstodowhenyouarebored.Utiles.MyAdsClass;

public final class ELearningAdFinishedCallback implements MyAdsClass.AdCallback
{
    public final DetailsActivityELearning activity;

    public ELearningAdFinishedCallback( final DetailsActivityELearning activity )
    {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished()
    {
        activity.showContent();
    }
}
