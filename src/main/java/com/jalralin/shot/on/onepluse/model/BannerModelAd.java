/*
 * A plain Gson holder whose banner and url fields are filled from JSON keys of the same names; it
 * has no setters.
 */
package com.jalralin.shot.on.onepluse.model;

/**
 * One banner of the more-apps reply, as Gson reads it: the image address and the link it opens.
 */
public class BannerModelAd {
    String banner;
    String url;

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }
}
