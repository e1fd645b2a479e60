// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an ad; this stand-in has none to give.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which has loadAd and destroy.
 */
public interface Ad {
}
