/*
 * Manages app-wide ads through one shared instance. It loads an AdMob interstitial with a
 * content-rating extra of "G" and shows it on request. Control goes back to the caller through a
 * callback that runs once per request. It also builds banner views that alternate between Facebook
 * and AdMob. loadintertialads must run before displayInterstitial can show anything; until then,
 * or whenever no ad is ready, the callback runs at once. After an interstitial closes, the
 * callback runs and the same stored request is loaded again, so a later display can find a ready
 * ad.
 */
package com.jalralin.shot.on.onepluse.admodel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalralin.shot.on.onepluse.R;

public class loadadsfullBanner {
    /**
     * Created on the first getInstance call; every later caller gets this same object and shares
     * its fields.
     */
    private static loadadsfullBanner mInstance;
    public InterstitialAd interstitial;
    AlertDialog alertDialog;
    /**
     * Continuation for the current display request; it is set to null right after it runs, so one
     * request triggers it at most once.
     */
    public MyCallback myCallback;
    /**
     * Kept so that reloads after a close, or after a display that found nothing ready, reuse the
     * same request and its rating extra.
     */
    AdRequest adRequest;
    /**
     * Flips on every addbanner call; true means the next banner built is the Facebook one.
     */
    boolean isfbbanner = true;
    /**
     * When false, displayInterstitial skips the ad entirely and runs the callback immediately.
     */
    boolean isshow = true;

    public static loadadsfullBanner getInstance() {
        if (mInstance == null) {
            mInstance = new loadadsfullBanner();
        }
        return mInstance;
    }


    /**
     * Creates a fresh interstitial bound to the given activity, replacing any earlier one, and
     * starts loading it. The listener attached afterwards drives the reload cycle.
     */
    public void loadintertialads(Activity context) {
        interstitial = new InterstitialAd(context);
        Bundle extras = new Bundle();
        // Asks AdMob to limit served ads to the general-audience rating.
        extras.putString("max_ad_content_rating", "G");
        interstitial.setAdUnitId(context.getResources().getString(R.string.interstial_ad_unit_id));
        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Hands control back to whoever asked for the ad, then clears the callback so it
                // cannot run a second time.
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }

                // Starts the next load straight away, so a later displayInterstitial call is more
                // likely to find isLoaded true.
                interstitial.loadAd(adRequest);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    void setdelay() {

    }

    /**
     * Shows the interstitial only if one is loaded. In every other case (ads off, no interstitial
     * created, load running, nothing loaded) it runs the callback at once so the caller never
     * waits. When the ad is shown, the callback runs later from onAdClosed.
     */
    public void displayInterstitial(Activity context, MyCallback callback) {

        myCallback = callback;

        if (!isshow) {
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
        } else {


            if (interstitial != null) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    if (!interstitial.isLoading()) {
                        // Nothing is loaded or loading, so a new load starts for next time while
                        // the caller goes on without an ad.
                        interstitial.loadAd(adRequest);
                        if (myCallback != null) {
                            myCallback.callbackCall();
                            myCallback = null;
                        }
                    } else {
                        if (myCallback != null) {
                            myCallback.callbackCall();
                            myCallback = null;
                        }
                    }
                }
            } else {
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }
        }
    }

    // Alternates between a Facebook banner and an AdMob banner on each call.
    public View addbanner(Activity context) {
        if (isfbbanner) {
            isfbbanner = false;
            // Facebook banner 50dp high, loaded immediately; it appears only once the caller
            // attaches the returned view.
            AdView adView = new AdView(context, context.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            return adView;
        } else {
            isfbbanner = true;

            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            // A local request, separate from the stored interstitial request, carrying the same G
            // rating extra.
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
            adView.loadAd(adRequest);

            return adView;
        }
    }

    /**
     * Implemented by callers to continue after an interstitial is closed or skipped.
     */
    public interface MyCallback {
        void callbackCall();
    }
}
