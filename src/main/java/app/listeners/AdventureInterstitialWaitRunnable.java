/*
 * Ends the interstitial wait on the Adventure screen. It logs, cancels the activity's
 * backPressHelper, records adResolved as 1 and then calls showContent.
 */
package app.listeners;

import android.util.Log;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityAdventure;

public final class AdventureInterstitialWaitRunnable implements Runnable {
    public final DetailsActivityAdventure activity;

    public AdventureInterstitialWaitRunnable(DetailsActivityAdventure activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.d("applovinTag", "onCreate: applovin interstitial not loaded yet wait 6s");
        activity.backPressHelper.cancel();
        activity.adResolved = 1;
        activity.showContent();
    }
}
