// Stand-in for the Facebook Audience Network SDK: AdSettings.
package com.facebook.ads;

/** Keeps the options it is given; nothing reads them. */
public final class AdSettings {
    private static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
