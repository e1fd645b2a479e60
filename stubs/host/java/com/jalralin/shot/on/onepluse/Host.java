/*
 * Readies Robolectric for the app. idleUntil alternates a main-looper idle, a condition check and
 * a 20 ms sleep, so work posted later from other threads still gets run.
 */
package com.jalralin.shot.on.onepluse;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the parts of an Android device that Robolectric, the host here, leaves out.
 */
public final class Host {
    private Host() {
    }

    /**
     * Gives the application a native library folder, as an installed app has; Fresco's SoLoader
     * reads it when the editor starts. Puts the public folders (Pictures...) inside external
     * storage, as on a device, so the FileProvider's external-path covers them.
     */
    public static void prepare() throws IOException {
        File dir = Files.createTempDirectory("native-libs").toFile();
        dir.deleteOnExit();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * Runs the main looper until the condition holds (work posted back by network or disk
     * threads), for at most ten seconds; returns whether it held.
     */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
