package com.zalmevik.thingstodowhenyouarebored.Utiles;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * No-op. Ad loading does not wait for Applovin initialization to complete.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // No action required once the AppLovin SDK is initialized.
    }
}
