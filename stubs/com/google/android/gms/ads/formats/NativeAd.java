// Stand-in for Google Mobile Ads' native ad, which is not served here.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
}
