// Stand-in for Google Mobile Ads' AdMob network adapter, which is not served here. Ad requests
// name it as the network that their extras are for.
package com.google.ads.mediation.admob;

/**
 * Empty here, unlike the library's adapter class.
 */
public final class AdMobAdapter {
}
