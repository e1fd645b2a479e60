/*
 * Shows a list of logo cards from an array of drawable resource IDs and gives the cards the six
 * background drawables in turn. Taps are reported through an optional ClickLogo listener set with
 * RegisterInterface. Without a listener, taps do nothing.
 */
package com.jalralin.shot.on.onepluse.adpater;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalralin.shot.on.onepluse.R;

public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.MyViewHolder> {

    Activity context;
    int[] arraylogo;

    ClickLogo clickLogo;
    /**
     * Cycled by position in onBindViewHolder; the row count comes from arraylogo, not from this
     * array.
     */
    int[] bg = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6};

    /**
     * Replaces any earlier listener; passing null stops click reporting.
     */
    public void RegisterInterface(ClickLogo clickLogo) {
        this.clickLogo = clickLogo;
    }

    public LogoAdapter(Activity context, int[] arraylogo) {
        this.context = context;
        this.arraylogo = arraylogo;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_logo, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The backgrounds repeat: with six of them, position 7 gives 7 % 6 = 1, which is bg_2.
        holder.tvBg.setBackgroundResource(bg[position % bg.length]);

        // arraylogo holds one drawable resource ID per row.
        holder.ivLogo.setImageResource(arraylogo[position]);

        // The click area is the whole card, and the index reported is the one captured at bind
        // time.
        holder.cvMainLick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLogo != null)
                    clickLogo.Click(position);

            }
        });
    }


    @Override
    public int getItemCount() {
        return arraylogo.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cvMainLick;
        ImageView ivLogo;
        TextView tvBg;

        public MyViewHolder(View view) {
            super(view);
            cvMainLick = view.findViewById(R.id.cvMainLick);
            ivLogo = view.findViewById(R.id.ivLogo);
            tvBg = view.findViewById(R.id.tvBg);

        }
    }

    /**
     * Receives the index into arraylogo of the tapped logo.
     */
    public interface ClickLogo {
        public void Click(int pos);
    }
}
