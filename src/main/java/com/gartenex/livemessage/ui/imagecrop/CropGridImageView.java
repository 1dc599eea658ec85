/*
 * Draws a rule-of-thirds overlay: a border around the view plus two vertical and two horizontal
 * lines at one and two thirds of its size, all with one stroke Paint built in every constructor.
 * The image content is drawn afterwards, on top. fadeGrid shows or hides the overlay by animating
 * the alpha of the whole view, so the lines appear at once and disappear only after a delay.
 */
package com.gartenex.livemessage.ui.imagecrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.animation.EaseOutInterpolator;
import app.resources.DimenRes;

/**
 * Image view that draws a rule-of-thirds grid over the crop area.
 */
public class CropGridImageView extends AppCompatImageView {

    public Paint paint;

    public CropGridImageView(Context context) {
        super(context, null, 0);
        initPaint();
    }

    public CropGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaint();
    }

    public CropGridImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    /**
     * Every constructor calls this, so paint is non-null before the first onDraw; the stroke width
     * comes from a dimension resource in pixels.
     */
    public final void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(getResources().getDimensionPixelSize(DimenRes.image_crop_view_grid_line_stroke_width));
        this.paint.setStyle(Paint.Style.STROKE);

        this.paint.setColor(0x72FAFAFA);
    }

    /**
     * Animates the alpha of this whole view, not only the lines: showing starts at once and runs
     * 300 ms, hiding waits 1000 ms first; a new call replaces a pending alpha animation.
     */
    public void fadeGrid(boolean showGrid){
        if(showGrid){
            animate().alpha(1.0f).setStartDelay(0).setDuration(300).setInterpolator(new EaseOutInterpolator());
        } else {
            animate().alpha(0.0f).setStartDelay(1000).setDuration(300).setInterpolator(new EaseOutInterpolator());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: a 300 by 150 view gets vertical lines at x = 100 and 200 and horizontal lines
        // at y = 50 and 100.
        float oneThirdCropWidth = this.getWidth() / 3.0f;
        float oneThirdCropHeight = this.getHeight() / 3.0f;

        canvas.drawRect(0.0f, 0.0f, this.getWidth(), this.getHeight(), paint);

        // Draw grid lines
        canvas.drawLine(oneThirdCropWidth * 2, 0.0f, oneThirdCropWidth * 2, this.getHeight(), paint);
        canvas.drawLine(oneThirdCropWidth, 0.0f, oneThirdCropWidth, this.getHeight(), paint);
        canvas.drawLine(0.0f, oneThirdCropHeight * 2, this.getWidth(), oneThirdCropHeight * 2, paint);
        canvas.drawLine(0.0f, oneThirdCropHeight, this.getWidth(), oneThirdCropHeight, paint);

        // Called last, so any drawable set on the view paints over the grid.
        super.onDraw(canvas);
    }
}
