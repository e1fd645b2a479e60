// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an interstitial that never loads; each load reports "no fill".
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFillAd {

    /**
     * The context and placement ID are ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Nothing to show: returns false.
     */
    public boolean show() {
        return false;
    }
}
