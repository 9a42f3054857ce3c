// Stand-in for Google Mobile Ads' native express ad view, which is not served here. The project
// only declares a field of this type.
package com.google.android.gms.ads;

/**
 * Not a view here, unlike the real class.
 */
public class NativeExpressAdView {
}
