package com.zalmevik.thingstodowhenyouarebored.Utiles;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * No-op. Admob requests are made without waiting for this initialization callback.
 */
public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Google Mobile Ads SDK initialized — no action required before use.
    }
}
