// Stand-in for the Google Mobile Ads SDK: AdSize.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width, height chosen by the device. */
    public static final AdSize SMART_BANNER = new AdSize();
}
