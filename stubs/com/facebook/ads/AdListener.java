/* Stand-in for the ad service SDK (not rebuilt here): only the members the app calls. */
package com.facebook.ads;

/**
 * Lacks the SDK's onLoggingImpression callback.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
