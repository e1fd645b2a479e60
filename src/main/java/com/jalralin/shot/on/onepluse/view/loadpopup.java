package com.jalralin.shot.on.onepluse.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.jalralin.shot.on.onepluse.R;

/**
 * The colour palette of every colour list, and a progress dialog singleton.
 */
public class loadpopup {
    /**
     * Index 0 is the "no colour" entry.
     */
    public static final int[] COLORS = {
            Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xFFFF9800, 0xFF795548,
            0xFF9C27B0, 0xFF3F51B5, 0xFF009688, 0xFF8BC34A, 0xFFFFC0CB, 0xFF800000,
            0xFF000080, 0xFF808000, 0xFFE91E63
    };
    private static loadpopup mInstance;
    AlertDialog alertDialog;

    public static loadpopup getInstance() {
        if (mInstance == null) {
            mInstance = new loadpopup();
        }
        return mInstance;
    }

    /**
     * Shows a progress dialog from progessbar_load; hideprogress closes the latest one.
     */
    public void showprogress(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogview = inflater.inflate(R.layout.progessbar_load, null);
        builder.setView(dialogview);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    public void hideprogress() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
