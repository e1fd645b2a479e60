/*
 * Holds the shared palette for the colour lists, and forwards progress-dialog calls to the
 * fullScreenads instance.
 */
package com.jalralin.shot.on.onepluse.view;

import android.app.Activity;
import android.graphics.Color;

import com.jalralin.shot.on.onepluse.admodel.fullScreenads;

/**
 * The colour palette of every colour list, and the progress dialog, which is fullScreenads' own.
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
    /**
     * Created on the first getInstance call; this class keeps no state of its own besides the
     * instance.
     */
    private static loadpopup mInstance;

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
        // The activity is passed straight through; the dialog itself is managed by fullScreenads.
        fullScreenads.getInstance().showprogress(activity);
    }

    public void hideprogress() {
        fullScreenads.getInstance().hideprogress();
    }
}
