// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the load that every ad kind
// shares here, which never has an ad to give.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {

    AdListener listener;

    /**
     * Reports "no fill" to the listener, posted on the main thread (the listener may be set
     * just after this call).
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(NoFillAd.this, AdError.NO_FILL);
                }
            }
        });
    }
}
