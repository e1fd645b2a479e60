// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the native ad's choices button, an empty layout.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    /**
     * Both ad arguments are ignored; the SDK's view shows the AdChoices icon for that ad.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
