/*
 * A shared instance that carries the capture, its saved file and the erased bitmap between
 * screens. getInstance makes it on first use, and each field keeps its value until overwritten.
 */
package com.jalralin.shot.on.onepluse.model;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Singleton that hands pictures between screens: the editor's capture, its saved file and an
 * erased bitmap.
 */
public class Constant {
    private static Constant mInstance;
    public File file;
    public Bitmap bitmap;
    public Bitmap erasebitmap;

    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }
}
