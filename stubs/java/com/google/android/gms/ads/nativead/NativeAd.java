// Stand-in for the Google Mobile Ads SDK: NativeAd (a headline only).
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private final String headline;

    /** The headline names the ad unit the ad was requested for. */
    public NativeAd(String adUnitId) {
        this.headline = "Ad for " + adUnitId;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
