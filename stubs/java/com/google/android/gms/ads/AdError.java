// Stand-in for the Google Mobile Ads SDK: AdError (the app reads none of its fields).
package com.google.android.gms.ads;

public class AdError {
}
