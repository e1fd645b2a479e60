// Stand-in for the photo filter library (com.zomato.photofilters): the entry into the native
// library NativeImageProcessor (stubs/native/NativeImageProcessor.c), which the app loads.
package com.zomato.photofilters.imageprocessors;

final class NativeImageProcessor {

    private NativeImageProcessor() {
    }

    /**
     * Filters the ARGB pixels (width * height) in place.
     */
    static native void applyFilter(int[] pixels, int width, int height, int brightness,
                                   float contrast, float saturation, int tint);
}
