/*
 * Feeds a looping image carousel. inflateView creates each page and bindView fills it with the
 * item at listPosition. The page loads the item's banner image with Glide and opens the item's URL
 * in a viewing app when tapped.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.model.BannerModelAd;

import java.util.ArrayList;

public class BannerAdapter extends LoopingPagerAdapter<BannerModelAd> {
    Context context;

    public BannerAdapter(Context context, ArrayList<BannerModelAd> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;

    }

    @Override
    protected View inflateView() {
        // Passing null as the parent means the root layout parameters in row_silder are dropped at
        // inflation.
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View view, final int listPosition) {
        ImageView ivBanner = view.findViewById(R.id.ivBannner);

        Glide.with(context).load(itemList.get(listPosition).getBanner()).into(ivBanner);

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = itemList.get(listPosition).getUrl();
                // Null or empty URLs leave the banner inert. If no installed app can handle the
                // link, the exception is printed and the tap does nothing else.
                if (link != null && !link.equalsIgnoreCase("")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
