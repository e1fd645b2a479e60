/*
 * Process-wide singleton that manages interstitial ads and a progress dialog. loadintertialads
 * creates an interstitial, alternating between two placement strings on each call, and starts
 * loading it. displayInterstitial shows the ad when it is loaded and otherwise runs the caller's
 * callback at once; the dismiss listener runs the callback and reloads the ad. showad alternates
 * between this class's interstitial and loadadsfullBanner's on each call, and its final callback
 * runs at most once. Without a prior loadintertialads call, displayInterstitial only runs the
 * callback immediately.
 */
package com.jalralin.shot.on.onepluse.admodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalralin.shot.on.onepluse.R;

public class fullScreenads {

    private static fullScreenads mInstance;
    public InterstitialAd interstitial;
    /**
     * Selects the placement for the next loadintertialads call and flips on each call.
     */
    public boolean isfbInetrOne = true;
    /**
     * Callback waiting for the ad on screen to close. It is cleared after it runs so that a later
     * dismiss does not repeat it.
     */
    MyCallback1 myCallback1;
    /**
     * True from a loadAd call until onAdLoaded or onError, so displayInterstitial does not start a
     * second load in the meantime.
     */
    boolean isloading = false;
    /**
     * Starts true; when false, displayInterstitial skips ads and runs the callback directly.
     */
    boolean isshow = true;
    /**
     * Picks the ad source for the next showad call; it is flipped each time, so the sources
     * alternate.
     */
    public boolean isfb = true;
    AlertDialog alertDialog;

    public static fullScreenads getInstance() {
        if (mInstance == null) {
            mInstance = new fullScreenads();
        }
        return mInstance;
    }

    public void loadintertialads(final Activity activity) {
        // Alternate between the two interstitial placements on each call
        if (isfbInetrOne) {
            // Example: the first call uses fb_interstial and sets the flag false; the second uses
            // fb_interstial_sec and sets it back to true.
            isfbInetrOne = false;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial));
        } else {
            isfbInetrOne = true;
            interstitial = new InterstitialAd(activity, activity.getString(R.string.fb_interstial_sec));
        }

        interstitial.loadAd();
        isloading = true;
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // On dismiss, the waiting callback runs once, then the same ad object reloads, so
                // a later display can show an ad without another loadintertialads call.
                try {
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        myCallback1 = null;
                    }
                    interstitial.loadAd();
                    Log.d("AdStatus", "FB Ad Load");
                    isloading = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Clearing isloading after a failure lets the next displayInterstitial start a
                // fresh load.
                isloading = false;
                Log.d("AdStatus", adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isloading = false;
                Log.d("AdStatus", "FB Ad loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * Outcomes: a loaded ad is shown and the callback waits for dismiss. With isshow false, no ad,
     * an ad still loading or an ad not loaded, the callback runs at once.
     */
    public void displayInterstitial(Activity activity, final MyCallback1 myCallback1) {
        this.myCallback1 = myCallback1;

        if (!isshow) {
            if (this.myCallback1 != null) {
                this.myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
        } else {
            if (interstitial != null) {
                if (interstitial.isAdLoaded()) {
                    interstitial.show();
                } else if (!isloading) {
                    interstitial.loadAd();
                    Log.d("AdStatus", "Ad Load");
                    isloading = true;

                    if (this.myCallback1 != null) {
                        this.myCallback1.callbackCall1();
                        this.myCallback1 = null;
                    }
                } else {
                    if (this.myCallback1 != null) {
                        this.myCallback1.callbackCall1();
                        this.myCallback1 = null;
                    }
                }
            } else {
                if (this.myCallback1 != null) {
                    this.myCallback1.callbackCall1();
                    this.myCallback1 = null;
                }
            }
        }
    }

    public void showprogress(Activity activity) {
        // Builds a new dialog on each call and replaces alertDialog, so hideprogress only reaches
        // the latest one.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogview = inflater.inflate(R.layout.progessbar_load, null);
        builder.setView(dialogview);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the inflated progress layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();
    }

    public void hideprogress() {
        try {
            // Does nothing if no dialog was created or it is already hidden. An exception from
            // dismiss is printed and swallowed.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showad(final Activity context, final MyCallbackfinal callbackfinal) {
        // Single-element holder so the callback fires at most once
        final MyCallbackfinal[] myCallbackfinal = {callbackfinal};
        // Uses the singleton rather than this, so the isfb flag being toggled is the shared one.
        // Example: the first call shows this class's interstitial and sets isfb false; the second
        // goes to loadadsfullBanner and sets it true.
        if (fullScreenads.getInstance().isfb) {
            fullScreenads.getInstance().isfb = false;
            fullScreenads.getInstance().displayInterstitial(context, new MyCallback1() {
                @Override
                public void callbackCall1() {
                    // If the activity is finishing, the final callback is skipped and is not
                    // attempted again, so a closing caller gets no callback.
                    if (!context.isFinishing()) {
                        if (myCallbackfinal[0] != null) {
                            myCallbackfinal[0].callbackCallfinal();
                            myCallbackfinal[0] = null;
                        }
                    }
                }
            });

        } else {
            fullScreenads.getInstance().isfb = true;
            loadadsfullBanner.getInstance().displayInterstitial(context, new loadadsfullBanner.MyCallback() {
                @Override
                public void callbackCall() {
                    if (!context.isFinishing()) {
                        if (myCallbackfinal[0] != null) {
                            myCallbackfinal[0].callbackCallfinal();
                            myCallbackfinal[0] = null;
                        }
                    }
                }
            });
        }
    }


    public interface MyCallback1 {
        void callbackCall1();
    }

    public interface MyCallbackfinal {
        void callbackCallfinal();
    }
}
