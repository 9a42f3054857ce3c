// Stand-in for Google Mobile Ads' native content ad, which is not served here. No ad server is
// here, so none ever loads.
package com.google.android.gms.ads.formats;

/**
 * Has none of the real ad's asset getters.
 */
public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
