/*
 * A sticker picker that fills a horizontal category row and a three-column sticker grid from one
 * server reply. onCreate installs both adapters before getStickers runs, because the reply handler
 * notifies them. The adapters read the categories and stickers fields on every bind, so changing a
 * field and calling notify is enough to redraw. A category tap swaps the grid's list through
 * showCategory, and a sticker tap ends the activity with that sticker's address as the
 * "stickerurl" extra.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalralin.shot.on.onepluse.ActivityDashboard;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.model.StickerCategory;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Sticker picker. It loads the sticker categories from the server, shows the chosen category's
 * stickers in a grid, and returns the tapped sticker's address as "stickerurl".
 */
public class ActivityCategorySticker extends AppCompatActivity {
    /**
     * Refilled in place by each reply, so the category adapter always sees the current list.
     */
    ArrayList<StickerCategory> categories = new ArrayList<>();
    /**
     * Replaced rather than refilled by showCategory. It starts empty, so the grid shows nothing
     * until a reply arrives.
     */
    List<String> stickers = new ArrayList<>();
    RecyclerView rvCategory, rvSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_sticker);
        rvCategory = findViewById(R.id.rvCategory);
        // Horizontal, so the category names scroll sideways above the grid.
        rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setAdapter(new CategoryAdapter());
        rvSticker = findViewById(R.id.rvSticker);
        rvSticker.setLayoutManager(new GridLayoutManager(this, 3));
        rvSticker.setAdapter(new StickerAdapter());

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Runs after both adapters are set, since the reply handler calls notifyDataSetChanged on
        // them.
        getStickers();
    }

    /**
     * Posts this package name and lists the categories of the reply, showing the first one. Every
     * callback dismisses the progress dialog.
     */
    public void getStickers() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the screen stays blocked until one of the four callbacks dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The server learns which app is asking from its package name.
        params.put("package", getPackageName());
        client.post(ActivityDashboard.serverUrl + "getStickers", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject object) {
                progressDialog.dismiss();
                try {
                    // Clearing first makes a repeated load replace the categories instead of
                    // appending duplicates.
                    categories.clear();
                    JSONArray data = object.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // Each element is turned back into JSON text and read by Gson, which fills
                        // StickerCategory's name and stickers by key.
                        categories.add(new Gson().fromJson(data.getJSONObject(i).toString(), StickerCategory.class));
                    }
                    rvCategory.getAdapter().notifyDataSetChanged();
                    // An empty "data" array leaves the grid as it was; otherwise the first
                    // category is shown.
                    if (!categories.isEmpty()) {
                        showCategory(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                progressDialog.dismiss();
            }
        });
    }

    /** Shows the stickers of the category at the given position in the grid. */
    void showCategory(int position) {
        // The grid now shares the category's own list, and the adapter reads it by position on
        // each bind.
        stickers = categories.get(position).getStickers();
        rvSticker.getAdapter().notifyDataSetChanged();
    }

    /** Category names in a row; a tap shows that category. */
    class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; views are
            // looked up at bind time instead.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sticker_category, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Looked up on every bind, since this holder caches no fields.
            TextView tvCategory = holder.itemView.findViewById(R.id.tvCategory);
            tvCategory.setText(categories.get(position).getName());
            tvCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position bound here is the index into categories that showCategory
                    // receives.
                    showCategory(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /** Sticker images in the grid; a tap returns that sticker's address. */
    class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_sticker, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The address both loads the preview through Glide and becomes the result.
            final String url = stickers.get(position);
            ImageView ivSticker = holder.itemView.findViewById(R.id.ivSticker);
            Glide.with(ActivityCategorySticker.this).load(url).into(ivSticker);
            ivSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns RESULT_OK with the address, and finish hands that result to
                    // whichever activity started this one for a result.
                    setResult(RESULT_OK, new Intent().putExtra("stickerurl", url));
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickers.size();
        }
    }
}
