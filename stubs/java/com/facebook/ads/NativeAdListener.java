// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): what happens to a native ad load.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
