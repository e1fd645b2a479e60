// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a banner that never loads, an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing, not even report an error; the SDK's loadAd requests a banner.
     */
    public void loadAd() {
    }
}
