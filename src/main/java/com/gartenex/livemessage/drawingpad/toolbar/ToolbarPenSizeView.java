/*
 * Draws a preview of the current pen size as a circle centred in the view. The radius grows
 * linearly from minRadius to maxRadius as penSize goes from 0 to 100. With one colour the circle
 * is filled with fillPaint; with several colours a gradient bitmap, chosen by colorIndex, is
 * scaled to the same radius instead. A thin translucent outline is always drawn on top. setColors
 * and setPenSize store their input and call invalidate so onDraw repaints with the new state.
 */
package com.gartenex.livemessage.drawingpad.toolbar;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.DimenRes;
import app.base.DrawableRes;

public class ToolbarPenSizeView extends AppCompatImageView {

    public Paint fillPaint;
    public Paint strokePaint;

    public float maxRadius;
    public float minRadius;
    /**
     * One hundredth of the radius range. For example, min 4 and max 24 give a step of 0.2, so
     * penSize 50 gives a radius of 4 + 0.2 * 50 = 14.
     */
    public float sizeStep;

    public int penSize;
    /**
     * Set from the length of the array given to setColors; any value above 1 makes onDraw use the
     * gradient bitmap instead of a plain fill.
     */
    public int colorCount;
    public int colorIndex;
    public Matrix matrix;

    public ToolbarPenSizeView(Context context) {
        super(context);
        initialize();
    }

    public ToolbarPenSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ToolbarPenSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        this.colorCount = 1;
        this.colorIndex = 0;

        // The dimensions are diameters, so each is halved to get a radius.
        this.minRadius = (float) getContext().getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_brush_size_minimum) / 2;
        this.maxRadius = (float) getContext().getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_brush_size_maximum) / 2;
        this.sizeStep = (maxRadius - minRadius) / 100.0f;

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.RED);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setDither(true);

        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // An ARGB value with alpha 0x80, so the outline is a half-transparent grey.
        this.strokePaint.setColor(0x80888888);
        this.strokePaint.setStrokeWidth(2);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);

        this.matrix = new Matrix();
    }

    public void setColors(int[] colors, int colorIndex) {
        this.colorCount = colors.length;
        this.colorIndex = colorIndex;
        // Only the first colour becomes the fill, so colors must hold at least one entry or this
        // line throws; colorIndex is stored without a range check.
        fillPaint.setColor(colors[0]);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (colorCount > 1) {
            // The bitmap is scaled by radius / maxRadius, e.g. 14 / 24 ≈ 0.583. The translate then
            // moves its top-left corner one radius up and left of the view's centre.
            float scale = (minRadius + sizeStep * penSize) / maxRadius;
            // The matrix is reused on every draw, so it is reset first to stop transforms from
            // piling up.
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate(getWidth() / 2f - (minRadius + sizeStep * penSize), getHeight() / 2f - (minRadius + sizeStep * penSize));

            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), getColorId()), matrix, fillPaint);
        } else {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, minRadius + sizeStep * penSize, fillPaint);
        }
        // Drawn after either branch, so the outline sits above both the fill and the bitmap.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, minRadius + sizeStep * penSize, strokePaint);
    }

    public void setPenSize(int penSize) {
        // Not clamped: a penSize above 100 gives a radius larger than maxRadius, and a negative
        // one gives a radius smaller than minRadius.
        this.penSize = penSize;
        invalidate();
    }

    /**
     * Maps colorIndex 0 to 6 onto seven gradient drawables; any other index returns 0.
     */
    private int getColorId() {
        switch (colorIndex) {
            case 0:
                return DrawableRes.live_message_ic_gradient_brush_color_pen_size_1;
            case 1:
                return DrawableRes.live_message_ic_gradient_brush_color_pen_size_2;
            case 2:
                return DrawableRes.live_message_ic_gradient_brush_color_pen_size_3;
            case 3:
                return DrawableRes.live_message_ic_gradient_brush_color_pen_size_4;
            case 4:
                return DrawableRes.live_message_ic_gradient_brush_color_pen_size_5;
            case 5:
                return DrawableRes.live_message_ic_gradient_brush_color_pen_size_6;
            case 6:
                return DrawableRes.live_message_ic_gradient_brush_color_pen_size_7;
        }
        return 0;
    }
}
