/* Stand-in for the ad service SDK (not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;

/** Shows nothing and fetches nothing: a load reports onAdLoaded, a show onInterstitialDisplayed. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Context and placement id are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports success at once and never onError, with no request made; throws
        // NullPointerException if no listener was set.
        listener.onAdLoaded(this);
    }

    public void show() {
        // Never follows with onInterstitialDismissed, so code waiting for dismissal does not run
        // under this stub.
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        listener = null;
    }
}
