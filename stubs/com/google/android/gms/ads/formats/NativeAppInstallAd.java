// Stand-in for Google Mobile Ads' native app install ad, which is not served here. No ad server is
// here, so none ever loads.
package com.google.android.gms.ads.formats;

/**
 * Has none of the real ad's asset getters.
 */
public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
