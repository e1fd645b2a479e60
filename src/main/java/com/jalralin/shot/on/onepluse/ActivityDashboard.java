/*
 * Builds the launch screen and fills it from a server reply. On create it loads two interstitial
 * ads, sets up a three-column grid and a looping banner pager, and calls GetMore. GetMore posts a
 * package id to the server's getMoreApps path and reads the reply's "data" object. From it,
 * GetMore may show an update prompt, then fills the grid from "moreApp" and the pager from
 * "bannerAds". The start card opens ActivityHome only from the full-screen ad's callback. Back
 * opens ExitActivity, and an OK result from it closes this screen.
 */
package com.jalralin.shot.on.onepluse;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalralin.shot.on.onepluse.activity.ActivityHome;
import com.jalralin.shot.on.onepluse.activity.ExitActivity;
import com.jalralin.shot.on.onepluse.admodel.fullScreenads;
import com.jalralin.shot.on.onepluse.admodel.loadadsfullBanner;
import com.jalralin.shot.on.onepluse.adpater.BannerAdapter;
import com.jalralin.shot.on.onepluse.adpater.MoreAppAdapter;
import com.jalralin.shot.on.onepluse.model.BannerModelAd;
import com.jalralin.shot.on.onepluse.model.MoreAppModel;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDashboard extends AppCompatActivity {
    /**
     * Filled by GetMore from the reply's bannerAds array; unlike arrayMore it is not cleared
     * first, so each successful reply appends to what is already here.
     */
    ArrayList<BannerModelAd> arrayBanner = new ArrayList<>();

    /**
     * Static, so its contents outlive this activity and are shared with any code that reads
     * ActivityDashboard.arrayMore; GetMore clears it before each parse.
     */
    public static ArrayList<MoreAppModel> arrayMore = new ArrayList<>();
    /**
     * The more-apps and sticker server's address, ending in "/".
     */
    public static String serverUrl = "https://shareapp.example/";
    AlertDialog alertDialog;
    RecyclerView rvMoreapp;
    BannerAdapter bannerAdapter;
    LoopingViewPager loopingViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // Puts the ad SDK into test mode before either ad loader below runs.
        AdInternalSettings.setTestMode(true);
        loadadsfullBanner.getInstance().loadintertialads(this);

        // The same fullScreenads instance is used by the start card's click handler, so its ad is
        // requested here ahead of that click.
        fullScreenads.getInstance().loadintertialads(ActivityDashboard.this);

        loopingViewPager = findViewById(R.id.viewpager);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        // Three columns, so six more-app items fill two rows.
        rvMoreapp.setLayoutManager(new GridLayoutManager(this, 3));
        GetMore();

        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening ActivityHome is left to the ad's callback, so the new screen starts only
                // when showad calls callbackCallfinal.
                fullScreenads.getInstance().showad(ActivityDashboard.this, new fullScreenads.MyCallbackfinal() {
                    @Override
                    public void callbackCallfinal() {
                        startActivity(new Intent(ActivityDashboard.this, ActivityHome.class));
                    }
                });


            }
        });

    }

    /**
     * Shows a blocking progress dialog and posts the request asynchronously; every one of the four
     * response callbacks dismisses the dialog, so it cannot stay up after any reply or failure
     * that reaches them.
     */
    public void GetMore() {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("package", "com.lovephoto.animationeffect.naturephotoeffect");
        client.post(serverUrl + "getMoreApps", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, Header[] headers, JSONObject object) {
                progressDialog.dismiss();

                try {

                    // Cleared before parsing so a repeated call does not duplicate the grid's
                    // entries.
                    arrayMore.clear();
                    JSONObject ob = object.getJSONObject("data");
                    // Used below as the store id in both the market: link and the web link.
                    final String ReUrl = ob.getString("redirect_url");
                    final String updateStatus = ob.getString("update_status");
                    final String api_url = ob.getString("api_url");

                    // Only "1" or "2" shows the prompt. With "1" the dialog cannot be dismissed by
                    // back or an outside tap, but it offers Try Later. With "2" it is cancelable
                    // and has no Try Later. Any other value skips the dialog.
                    if (updateStatus.equalsIgnoreCase("1") || updateStatus.equalsIgnoreCase("2")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDashboard.this);
                        builder.setTitle("Update App");
                        builder.setMessage("Please Update App and Enjoy New Functionality");
                        builder.setCancelable(updateStatus.equals("2"));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Tries the market: scheme first; if no app can handle it,
                                // ActivityNotFoundException falls back to the https page. Either
                                // way, finish() then closes this screen.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + ReUrl));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException anfe) {
                                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri
                                            .parse("https://play.google.com/store/apps/details?id="
                                                    + ReUrl));
                                    startActivity(browseIntent);
                                }
                                finish();
                            }
                        });
                        if (!updateStatus.equals("2")) {
                            builder.setNegativeButton("Try Later", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }

                        builder.show();
                    }


                    // getJSONArray throws JSONException if the key is missing, which jumps to the
                    // catch. In that case, no adapter below is set, though an update dialog may
                    // already be showing.
                    JSONArray jsonArray = ob.getJSONArray("moreApp");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object1 = jsonArray.getJSONObject(i);
                        // Gson fills MoreAppModel's fields from the object's keys of the same
                        // names.
                        MoreAppModel feeds = new Gson().fromJson(object1.toString(), MoreAppModel.class);
                        arrayMore.add(feeds);
                    }

                    // If this key is missing, arrayMore has already been filled, but neither
                    // adapter is attached.
                    JSONArray bannerAds = ob.getJSONArray("bannerAds");
                    for (int i = 0; i < bannerAds.length(); i++) {
                        JSONObject object1 = bannerAds.getJSONObject(i);
                        BannerModelAd feeds = new Gson().fromJson(object1.toString(), BannerModelAd.class);
                        arrayBanner.add(feeds);
                    }

                    MoreAppAdapter rec_adapter = new MoreAppAdapter(ActivityDashboard.this, arrayMore);
                    rvMoreapp.setAdapter(rec_adapter);

                    // A horizontal padding of 50 px with clipToPadding off lets the edges of
                    // neighbouring banners show beside the current one.
                    loopingViewPager.setClipToPadding(false);
                    loopingViewPager.setPadding(50, 0, 50, 0);
                    bannerAdapter = new BannerAdapter(ActivityDashboard.this, arrayBanner, true);
                    loopingViewPager.setAdapter(bannerAdapter);

                } catch (JSONException e) {
                    // A malformed reply is only logged; the progress dialog was already dismissed
                    // at the top.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // An HTTP error with a JSON body lands here; nothing is parsed.
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressDialog.dismiss();
            }

            // A reply that is not JSON, on any status, comes here.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent exitIntent = new Intent(this, ExitActivity.class);
        // 1001 is the request code that onActivityResult checks to decide whether to finish.
        startActivityForResult(exitIntent, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception here is caught and ignored, so a failed result simply leaves this screen
        // open.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1001 && resultCode == RESULT_OK)
                finish();
        } catch (Exception e) {

        }
    }
}
