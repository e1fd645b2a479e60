/*
 * A TextView that paints extra passes of its own text layout before the normal text on each draw.
 * Every registered shadow is drawn first, offset and blurred in its colour, then an outline when
 * the stroke width is positive. The setters only record values and invalidate. onDraw reuses the
 * view's paint and restores its mask filter, style and stroke width afterwards.
 */
package com.jalralin.shot.on.onepluse.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * A TextView that draws outer shadows behind its glyphs and an outline around them.
 */
public class CustomTextView extends AppCompatTextView {
    /**
     * Each entry is radius, dx, dy and colour, in the order onDraw reads them.
     */
    private final ArrayList<float[]> outerShadows = new ArrayList<>();
    private float strokeWidth;
    private int strokeColor;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a shadow of the given blur radius, offset and colour behind the text.
     */
    public void addOuterShadow(float radius, float dx, float dy, int color) {
        outerShadows.add(new float[]{radius, dx, dy, color});
        invalidate();
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    /**
     * Outlines the glyphs with this width and colour; width 0 draws no outline.
     */
    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // With no shadows and no outline, only the normal text is drawn.
        if (layout != null && (!outerShadows.isEmpty() || strokeWidth > 0)) {
            TextPaint paint = getPaint();
            canvas.save();
            // Moves to where TextView places the layout, inside the padding, so the extra passes
            // line up with the text.
            canvas.translate(getCompoundPaddingLeft(), getTotalPaddingTop());
            for (float[] s : outerShadows) {
                canvas.save();
                canvas.translate(s[1], s[2]);
                paint.setColor((int) s[3]);
                // BlurMaskFilter takes only a positive radius, so a radius of 0 draws a sharp
                // copy.
                paint.setMaskFilter(s[0] > 0 ? new BlurMaskFilter(s[0], BlurMaskFilter.Blur.NORMAL) : null);
                layout.draw(canvas);
                canvas.restore();
            }
            paint.setMaskFilter(null);
            if (strokeWidth > 0) {
                paint.setColor(strokeColor);
                // Stroke style paints only the glyph edges, and round joins keep corners from
                // spiking at wide widths.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(strokeWidth);
                layout.draw(canvas);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0);
            }
            canvas.restore();
        }
        // Drawn last, so the filled text sits on top of the shadows and the outline.
        super.onDraw(canvas);
    }
}
