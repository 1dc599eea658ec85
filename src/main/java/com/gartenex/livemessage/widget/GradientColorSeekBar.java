package com.gartenex.livemessage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import app.common.core.base.R;

/**
 * Track gradient runs from colors[0] (opaque black, 0xFF000000) to colors[1].
 */
public final class GradientColorSeekBar extends AppCompatSeekBar {

    public final int[] colors;
    public final Context context;


    /**
     * Must run before updateColor or setCurrentColor, which use progressDrawable.
     */
    public final void initialize(int selected_color) {

        // the maximum of the progress of the seek bar.
        setMax(255);

        // set the progress to the selected color.
        setHueColor(selected_color);

        // get the height of the seekbar.
        int height_seek_bar = Math.round(context.getResources().getDimensionPixelSize(R.dimen.colorpicker_gradient_color_seekbar_height));

        int stroke_color = ContextCompat.getColor(getContext(), R.color.colorpicker_gradient_color_seekbar_stroke_color);

        // width of the outline around the track
        int stroke_width = getResources().getDimensionPixelSize(R.dimen.colorpicker_gradient_color_seekbar_stroke_size);

        // track drawn as a gradient from black to the current color
        progressDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, this.colors);

        // A radius equal to the full height gives fully rounded ends.
        progressDrawable.setCornerRadius((float) height_seek_bar);
        progressDrawable.setSize(0, height_seek_bar);
        progressDrawable.setStroke(stroke_width, stroke_color);

        setProgressDrawable(progressDrawable);

        // seekbar slider
        setThumb(ContextCompat.getDrawable(getContext(), R.drawable.colorpicker_drawing_color_setting_picker_s));
        setThumbOffset(5);
    }

    public GradientDrawable progressDrawable;


    /**
     * Unlike setHueColor, the gradient end takes the color as given, not forced to full value.
     */
    public final void setCurrentColor(int new_color) {

        colors[1] = new_color;

        progressDrawable.setColors(this.colors);

        setProgressDrawable(progressDrawable);

        // move the thumb to the end of the track
        setProgress(getMax());
    }


    /**
     * Only updates colors and progress; the drawable is refreshed by the caller. Example: value
     * 0.5 gives round(255 * 0.5) = 128.
     */
    public final void setHueColor(int c) {
        float[] hsv = new float[3];

        Color.colorToHSV(c, hsv);
        float selected_Saturation = hsv[2];

        // gradient end uses the same hue and saturation at full value
        hsv[2] = 1.0F;

        colors[1] = Color.HSVToColor(hsv);

        // progress reflects the value component of the color
        setProgress(
                Math.round((float) this.getMax() * selected_Saturation
                ));
    }

    public final void updateColor(int c) {

        setHueColor(c);

        // apply the new gradient colors to the track
        progressDrawable.setColors(colors);

        setProgressDrawable(this.progressDrawable);
    }


    public GradientColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
        this.context = context;
        // Opaque black and opaque white until the first color is applied.
        this.colors = new int[]{-16777216, -1};
    }
}
