/* Stand-in for the photo filter library's native part (libNativeImageProcessor): brightness,
 * contrast, saturation and tint applied to ARGB pixels in place. */
#include <jni.h>

static int clamp(float v) {
    return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
}

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_applyFilter(
        JNIEnv *env, jclass cls, jintArray pixels, jint width, jint height, jint brightness,
        jfloat contrast, jfloat saturation, jint tint) {
    jsize n = (*env)->GetArrayLength(env, pixels);
    if ((jlong) width * height < n) {
        n = width * height;
    }
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    float amount = ((tint >> 24) & 0xff) / 255.0f;
    float tr = (tint >> 16) & 0xff, tg = (tint >> 8) & 0xff, tb = tint & 0xff;
    for (jsize i = 0; i < n; i++) {
        unsigned int c = (unsigned int) p[i];
        float r = ((c >> 16) & 0xff) + brightness;
        float g = ((c >> 8) & 0xff) + brightness;
        float b = (c & 0xff) + brightness;
        r = (r - 128) * contrast + 128;
        g = (g - 128) * contrast + 128;
        b = (b - 128) * contrast + 128;
        float lum = 0.299f * r + 0.587f * g + 0.114f * b;
        r = lum + (r - lum) * saturation;
        g = lum + (g - lum) * saturation;
        b = lum + (b - lum) * saturation;
        r += (tr - r) * amount;
        g += (tg - g) * amount;
        b += (tb - b) * amount;
        p[i] = (jint) ((c & 0xff000000u) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}
