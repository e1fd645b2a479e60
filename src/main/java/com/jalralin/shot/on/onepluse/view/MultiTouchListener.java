/*
 * Moves, scales and rotates the view it is attached to. Each event is reduced to one point (the
 * finger, or the midpoint of the first two) plus the distance and angle between two fingers. A
 * move applies the change since the previous event, and every event stores its values for the next
 * one.
 */
package com.jalralin.shot.on.onepluse.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drag with one finger moves the touched view; two fingers also scale and turn it.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastDist, lastAngle;
    private int lastCount;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Fingers past the second are ignored.
        int count = Math.min(event.getPointerCount(), 2);
        float[] p = point(view, event, 0);
        float x = p[0], y = p[1], dist = 0, angle = 0;
        if (count == 2) {
            float[] q = point(view, event, 1);
            x = (p[0] + q[0]) / 2;
            y = (p[1] + q[1]) / 2;
            dist = (float) Math.hypot(q[0] - p[0], q[1] - p[1]);
            angle = (float) Math.toDegrees(Math.atan2(q[1] - p[1], q[0] - p[0]));
        }
        // Changes apply only when the finger count matches the previous event, so adding or
        // lifting a finger does not make the view jump.
        if (action == MotionEvent.ACTION_MOVE && count == lastCount) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count == 2 && lastDist > 0) {
                // The distance ratio gives the scale: fingers going from 100 to 150 pixels apart
                // multiply it by 1.5.
                float scale = view.getScaleX() * dist / lastDist;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        lastX = x;
        lastY = y;
        lastDist = dist;
        lastAngle = angle;
        // Up, cancel and a lifted finger reset the count to 0, so the next move only records a
        // fresh reference.
        lastCount = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_POINTER_UP) ? 0 : count;
        return true;
    }

    /**
     * The pointer's position in the parent's coordinates, which the view's own moves don't change.
     */
    private static float[] point(View view, MotionEvent event, int index) {
        float[] pts = {event.getX(index), event.getY(index)};
        // The view's matrix maps the local position into its parent; the view's own transform
        // changes do not affect that space.
        view.getMatrix().mapPoints(pts);
        pts[0] += view.getLeft();
        pts[1] += view.getTop();
        return pts;
    }
}
