// Stand-in for the photo filter library (com.zomato.photofilters): a filter of brightness,
// contrast, saturation and tint, applied to the pixels by the native library.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {

    private final int brightness;
    private final float contrast;
    private final float saturation;
    private final int tint;

    /**
     * The plain filter, which changes nothing.
     */
    public Filter() {
        this(0, 1f, 1f, 0);
    }

    /**
     * brightness is added to each channel, contrast and saturation are factors (1 keeps the
     * picture), tint is a colour whose alpha says how strongly it is mixed in.
     */
    public Filter(int brightness, float contrast, float saturation, int tint) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.tint = tint;
    }

    /**
     * The filtered picture as a new bitmap; the plain filter returns the input itself.
     * NativeImageProcessor must be loaded (System.loadLibrary) before a real filter runs.
     */
    public Bitmap processFilter(Bitmap input) {
        if (brightness == 0 && contrast == 1f && saturation == 1f && tint == 0) {
            return input;
        }
        Bitmap output = input.copy(Bitmap.Config.ARGB_8888, true);
        int width = output.getWidth();
        int height = output.getHeight();
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        NativeImageProcessor.applyFilter(pixels, width, height, brightness, contrast, saturation, tint);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }
}
