// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the SDK settings; nothing to set.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {

    public static void setTestMode(boolean testMode) {
    }
}
