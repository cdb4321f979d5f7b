/* Stand-in for the ad service SDK (not rebuilt here): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Shows nothing and fetches nothing: a load reports onAdLoaded at once. */
public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * The placement id and size are ignored; nothing is requested.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports success synchronously and never onError, unlike the SDK's network load; with no
        // listener set this throws NullPointerException.
        listener.onAdLoaded(this);
    }

    public void destroy() {
        // Only drops the listener, so a later loadAd throws.
        listener = null;
    }
}
