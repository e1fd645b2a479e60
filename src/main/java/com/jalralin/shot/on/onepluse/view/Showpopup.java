/*
 * A shared instance that keeps the rendered text bitmap between screens and lists the bundled
 * fonts.
 */
package com.jalralin.shot.on.onepluse.view;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.Arrays;

/**
 * Singleton holding the font list and the text bitmap that the text editor hands back.
 */
public class Showpopup {
    private static Showpopup mInstance;
    public Bitmap bitmaptext;

    public static Showpopup getInstance() {
        if (mInstance == null) {
            mInstance = new Showpopup();
        }
        return mInstance;
    }

    /**
     * The file names in the assets folder "fonts/", sorted; callers add the "fonts/" prefix.
     */
    public String[] getfont(Context context) {
        try {
            // Names come back relative to the "fonts" folder, without the folder.
            String[] fonts = context.getAssets().list("fonts");
            Arrays.sort(fonts);
            return fonts;
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }
}
