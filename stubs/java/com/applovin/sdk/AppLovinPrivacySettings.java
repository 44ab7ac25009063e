// Stand-in for the AppLovin SDK: AppLovinPrivacySettings.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps each flag in the app's preferences. A getter answers null for a flag never set. */
public final class AppLovinPrivacySettings {

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        prefs(context).edit().putBoolean("has_user_consent", hasUserConsent).apply();
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
        prefs(context).edit().putBoolean("is_age_restricted_user", isAgeRestrictedUser).apply();
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        prefs(context).edit().putBoolean("do_not_sell", doNotSell).apply();
    }

    public static Boolean hasUserConsent(Context context) {
        return get(context, "has_user_consent");
    }

    public static Boolean isAgeRestrictedUser(Context context) {
        return get(context, "is_age_restricted_user");
    }

    public static Boolean isDoNotSell(Context context) {
        return get(context, "do_not_sell");
    }

    private static Boolean get(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
    }
}
