/*
 * Draws a hue/saturation disc and turns touches on it into a hue and a saturation. initialize sets
 * size and builds the disc's shader, and size drives onMeasure, onDraw and onTouchEvent. hue and
 * saturation are shared by setColor, onTouchEvent and onDraw: the first two write them, and onDraw
 * places the cursor from them by polar coordinates. Until initialize runs with a positive size,
 * nothing is drawn and touches are not handled.
 */
package com.gartenex.livemessage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue/saturation wheel of the colour picker: the angle is the hue, the distance from the centre
 * the saturation (white in the middle, full colour at the rim). A cursor shows the picked point in
 * the colour set by updateCursorColor.
 */
public class GradientColorWheel extends View {

    /**
     * Told of each pick on the wheel, hue in degrees 0..360 and saturation 0..1.
     */
    public interface OnColorWheelInterface {
        /**
         * hue is in [0, 360). saturation is clamped to at most 1.
         */
        void onColorChanged(float hue, float saturation);
    }

    public OnColorWheelInterface listener;
    /**
     * Diameter in pixels. While it is 0, onDraw returns early and onTouchEvent returns false.
     */
    public int size;
    public float hue;
    public float saturation;
    /**
     * The cursor is filled white until updateCursorColor is called.
     */
    public int cursorColor = Color.WHITE;
    public final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cursorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientColorWheel(Context context) {
        super(context);
    }

    public GradientColorWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the wheel's diameter in pixels and builds its shader.
     */
    public final void initialize(int sizePx) {
        this.size = sizePx;
        float radius = sizePx / 2f;
        // There are 13 stops 30 degrees apart, running 0, 330, 300 … 30, 0. First and last are
        // both red, so the sweep closes without a seam. The hue falls as the sweep turns clockwise
        // on screen, so it rises counter-clockwise, matching the negated angles in onDraw and
        // onTouchEvent.
        int[] hues = new int[13];
        float[] hsv = new float[]{0f, 1f, 1f};
        for (int i = 0; i < hues.length; i++) {
            hsv[0] = (360f - i * 30f) % 360f;
            hues[i] = Color.HSVToColor(hsv);
        }
        // With null positions the 13 colours are spaced evenly around the circle.
        Shader sweep = new SweepGradient(radius, radius, hues, null);
        // Opaque white at the centre fades to transparent at the rim. SRC_OVER lays it over the
        // sweep, so the centre is white and the rim is full colour.
        Shader radial = new RadialGradient(radius, radius, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
        cursorStrokePaint.setStyle(Paint.Style.STROKE);
        // A 600-pixel wheel gets a 6-pixel outline. Below 200 pixels the 2-pixel floor applies.
        cursorStrokePaint.setStrokeWidth(Math.max(2f, sizePx / 100f));
        cursorStrokePaint.setColor(0xFF555555);
        // Layout is requested because onMeasure reads size.
        requestLayout();
        invalidate();
    }

    /**
     * Moves the cursor to the hue and saturation of the colour; its value is ignored.
     */
    public final void setColor(int color) {
        // Only hue and saturation are kept; a grey puts the cursor at the centre, since its
        // saturation is 0.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        this.hue = hsv[0];
        this.saturation = hsv[1];
        invalidate();
    }

    public final void updateCursorColor(int color) {
        this.cursorColor = color;
        invalidate();
    }

    public final void setOnColorWheelInterface(OnColorWheelInterface listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once initialized, the view is a size-by-size square whatever the parent offers.
        if (size > 0) {
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = size / 2f;
        if (radius <= 0f) {
            return;
        }
        canvas.drawCircle(radius, radius, radius, wheelPaint);
        // Screen y grows downward, so the hue is negated: hue 90 gives sin(-90°) = -1, which puts
        // the cursor above the centre at full saturation.
        double angle = Math.toRadians(-hue);
        float cursorX = radius + (float) (Math.cos(angle) * saturation * radius);
        float cursorY = radius + (float) (Math.sin(angle) * saturation * radius);
        // A 600-pixel wheel gets a 30-pixel cursor; small wheels keep at least 6 pixels.
        float cursorRadius = Math.max(6f, size / 20f);
        cursorPaint.setColor(cursorColor);
        canvas.drawCircle(cursorX, cursorY, cursorRadius, cursorPaint);
        // The outline is drawn after the fill so it stays visible on any cursor colour.
        canvas.drawCircle(cursorX, cursorY, cursorRadius, cursorStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = size / 2f;
        if (radius <= 0f) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - radius;
                float dy = event.getY() - radius;
                // Negating dy makes up positive: a touch straight above the centre gives atan2(r,
                // 0) = 90°, and straight left gives 180°.
                double degrees = Math.toDegrees(Math.atan2(-dy, dx));
                // atan2 returns (-180, 180]; -90 becomes 270.
                this.hue = (float) ((degrees + 360.0) % 360.0);
                // Touches beyond the rim clamp to the edge: a distance of 1.5 × radius gives 1.
                this.saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
                // While the finger is down, the parent can't take the gesture, for example by
                // scrolling; the hold is released on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                if (listener != null) {
                    listener.onColorChanged(hue, saturation);
                }
                invalidate();
                // Returning true for ACTION_DOWN is what makes the following MOVE and UP events
                // arrive here.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
