// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): what happens to an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
