/*
 * Image view that keeps a fixed ratio between width and height. It measures normally, then keeps
 * one measured side and derives the other by multiplying it by aspectRatio. dominantMeasurement
 * picks which side is kept, and both setters request a new layout so the change takes effect.
 */
package app.paging;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.app.common.StyleableRes;

public class AspectRatioImageView extends AppCompatImageView {
    public float aspectRatio;
    public int dominantMeasurement;

    public AspectRatioImageView(Context context) {
        super(context, null, 0);
        // With a null attribute set only theme values are read, so the defaults of ratio 1.0 and
        // mode 0 apply unless the theme sets these attributes.
        TypedArray a = context.obtainStyledAttributes(null, StyleableRes.AspectRatioImageView);
        this.aspectRatio = a.getFloat(StyleableRes.AspectRatioImageView_aspectRatio, 1.0F);
        this.dominantMeasurement = a.getInt(StyleableRes.AspectRatioImageView_dominantMeasurement, 0);
        a.recycle();
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    public int getDominantMeasurement() {
        return this.dominantMeasurement;
    }

    // 0: height follows the measured width, 1: width follows the measured height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int finalWidth;
        int finalHeight;
        if (this.dominantMeasurement == 0) {
            finalWidth = this.getMeasuredWidth();
            // The ratio here is height over width: width 301 with ratio 0.5 gives 150.5, truncated
            // to height 150.
            finalHeight = (int)((float)finalWidth * this.aspectRatio);
            this.setMeasuredDimension(finalWidth, finalHeight);
        } else {
            if (this.dominantMeasurement != 1) {
                // The setter only accepts 0 or 1, but the field is public, so any other value
                // stored there throws on the next measure.
                throw new IllegalStateException("Unknown measurement with ID " + this.dominantMeasurement);
            }
            finalHeight = this.getMeasuredHeight();
            // In this mode the ratio is width over height: height 200 with ratio 1.5 gives width
            // 300.
            finalWidth = (int)((float)finalHeight * this.aspectRatio);
            this.setMeasuredDimension(finalWidth, finalHeight);
        }
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes onMeasure run again with the new ratio.
        this.requestLayout();
    }

    public void setDominantMeasurement(int dominantMeasurement) {
        if (dominantMeasurement != 1 && dominantMeasurement != 0) {
            throw new IllegalArgumentException("Invalid measurement type.");
        } else {
            this.dominantMeasurement = dominantMeasurement;
            this.requestLayout();
        }
    }
}
