/*
 * Process-wide singleton that loads one native ad through the Facebook Audience Network SDK and
 * hands the inflated ad layout back through a callback. NativeAds stores the callback and starts a
 * load only for type 1. FacebookAds creates the ad and its listener; once the ad loads, inflateAd
 * builds the view, binds the ad's text and click targets, and reports success. Each request
 * replaces the stored callback and ad, so an earlier ad's load is dropped, and its error goes to
 * the newest callback.
 */
package com.jalralin.shot.on.onepluse.admodel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.jalralin.shot.on.onepluse.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsView {

    /**
     * getInstance creates this lazily and then shares it, so the callback and ad fields below
     * belong to whichever caller used it last.
     */
    private static NativeAdsView mInstance;
    /**
     * Most recently requested ad; onAdLoaded compares against it to ignore loads from earlier
     * requests.
     */
    private NativeAd nativeAd;
    private MyCallback myCallback;
    private LinearLayout adView;

    public static NativeAdsView getInstance() {
        if (mInstance == null) {
            mInstance = new NativeAdsView();
        }
        return mInstance;
    }


    /**
     * Any type other than 1 fails at once through callbackCallFail with an empty message. For
     * example, type 2 starts no ad request at all.
     */
    public void NativeAds(@NonNull Activity activity,  @NonNull int type,  @NonNull String placementId, @NonNull final MyCallback myCallback) {
        this.myCallback = myCallback;

        if (type == 1) {
            FacebookAds(activity, placementId);
        } else {
            if (this.myCallback != null) {
                this.myCallback.callbackCallFail("");
            }
        }
    }



    private void FacebookAds(final Activity activity, final String id) {
        // Replacing this field before loading is what makes an earlier ad that is still pending
        // count as stale in onAdLoaded.
        nativeAd = new NativeAd(activity, id);

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are not checked against the current ad, so the message goes to whichever
                // callback is stored when the error arrives.
                if (myCallback != null) {
                    myCallback.callbackCallFail(adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A stale ad's result is dropped; the newer load reports on its own.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        nativeAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd, final Activity activity) {
        // Clears any earlier view registration on this ad before registerViewForInteraction ties
        // it to the new layout.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The outer NativeAdLayout is inflated without a parent. The inner container uses it only
        // for layout params and is attached by hand on the next lines.
        NativeAdLayout adView = (NativeAdLayout) inflater.inflate(R.layout.native_new_ads, null, false);
        this.adView = (LinearLayout) inflater.inflate(R.layout.native_ad_container, adView, false);
        adView.addView(this.adView);
        LinearLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        // The options view is built against the outer layout and inserted at index 0 of a cleared
        // container, so only one options icon shows.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = this.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; the body,
        // social context and sponsored label do not trigger the ad's click.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);


        if (myCallback != null) {
            // The caller gets the outer NativeAdLayout, not the inner container, so the options
            // view and registered content are all inside what gets shown.
            myCallback.callbackCallSuccess(adView);
        }
    }

    public interface MyCallback {
        void callbackCallSuccess(View adsView);

        void callbackCallFail(String msg);

        void callbackCallClose();
    }
}
