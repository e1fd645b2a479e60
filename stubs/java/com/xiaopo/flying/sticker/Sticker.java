// Stand-in for the sticker library (com.xiaopo.flying.sticker): a picture placed on a StickerView
// by its own matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something drawn on the sticker layer; its matrix maps its own size onto the view.
 */
public abstract class Sticker {

    final Matrix matrix = new Matrix();

    abstract int getWidth();

    abstract int getHeight();

    abstract void draw(Canvas canvas);

    /**
     * The four corners in view coordinates: left-top, right-top, left-bottom, right-bottom.
     */
    float[] corners() {
        float[] pts = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    /**
     * The center in view coordinates.
     */
    float[] center() {
        float[] pt = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(pt);
        return pt;
    }

    RectF bounds() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Whether the view point lies on this sticker.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= getWidth() && pt[1] <= getHeight();
    }
}
