// Stand-in for the Facebook Audience Network SDK: AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;

/** Keeps the application context it is given; nothing else to set up. */
public final class AudienceNetworkAds {
    private static Context context;

    public static void initialize(Context context) {
        AudienceNetworkAds.context = context.getApplicationContext();
    }
}
