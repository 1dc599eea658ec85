/*
 * Hosts the crop screen: after inflation it looks up a gesture-aware image view, the thirds-grid
 * view and a cancel/done button bar. It routes crop callbacks to the grid, so cancelling shows the
 * grid and finishing hides it. Images come in through setCropAnimatedGif, which switches the image
 * view to a GIF file and restarts it, or through setCropImage, which shows a still bitmap; both
 * release the previous bitmap first. Child lookups happen only in onFinishInflate, so the methods
 * that touch child views depend on the view having been inflated from a layout.
 */
package com.gartenex.livemessage.ui.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.DimenRes;
import app.resources.DrawableRes;
import app.base.IdRes;
import app.imagecrop.CropCallback;

public class ImageCropView extends LinearLayout implements CropCallback, CropGifImageView.GestureListener {

    public CropGifImageView gifView;
    public CropGridImageView gridView;
    public LinearLayout buttonLayout;

    public TextView cancelView;
    public TextView doneView;

    public int textColor;

    public String gifFilePath = null;

    /**
     * Before this runs, every child field is null, so styleButtons, setCropImage,
     * setCropAnimatedGif and the cancel/done callbacks would throw if called earlier.
     */
    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Custom gif image view
        gifView = findViewById(IdRes.ivCropGif);
        gifView.setCropGifImageViewListener(this);
        gifView.setOnGestureListener(this);
        // A hardware layer keeps the image view's rendering cached on the GPU while it is moved or
        // faded.
        gifView.setLayerType(LAYER_TYPE_HARDWARE, null);
        // Image crop thirds line view
        gridView = findViewById(IdRes.ivCropGrid);
        // Image crop tool buttons
        buttonLayout = findViewById(IdRes.llAction);
        cancelView = findViewById(IdRes.crop_cancel);
        doneView = findViewById(IdRes.crop_done);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setModeWithPath(int mode, String filePath) {
    }

    @Override
    public void setMode(int mode) {

    }

    @Override
    public void onGestureStart() {

    }

    @Override
    public void onGestureEnd() {

    }

    @Override public void onCancel() {
        gridView.fadeGrid(true);
    }

    @Override public void onDone() {
        gridView.fadeGrid(false);
    }

    @Override public void onShare() {

    }

    @Override public void onHide() {

    }

    /**
     * Stores textColor, colours both button labels and sets the bar height from a dimension
     * resource. The bar gets a fully transparent background or a drawable, depending on the style
     * check. It reads child views, so it works only after inflation.
     */
    public void styleButtons(int style, int textColor) {
        this.textColor = textColor;
        cancelView.setTextColor(textColor);
        doneView.setTextColor(textColor);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
        layoutParams.height =
                getResources().getDimensionPixelSize(DimenRes.image_crop_view_button_layout_height);
        buttonLayout.setLayoutParams(layoutParams);
        if (b.v.Q.b(getContext(), style)) {
            buttonLayout.setBackgroundColor(0x00000000);
        } else {
            buttonLayout.setBackgroundResource(DrawableRes.image_crop_button_layout_bg);
        }
    }

    public String getAnimatedGifFilePath() {
        return gifFilePath;
    }

    public Bitmap getCroppedBitmap() {
        return gifView.getCroppedDrawable().getBitmap();
    }

    /**
     * The path is stored first so getAnimatedGifFilePath returns it. The old bitmap is released
     * before the GIF is loaded, playback is turned on, and resetState runs last.
     */
    public void setCropAnimatedGif(String path) {
        gifFilePath = path;
        gifView.recycleBitmap();
        gifView.setGifFilePath(path);
        gifView.setGifPlayState(true);
        gifView.resetState();
    }

    /**
     * gifFilePath is left unchanged, so getAnimatedGifFilePath still returns the last GIF path.
     * The grid starts fading out after the 1000 ms delay in fadeGrid.
     */
    public void setCropImage(Bitmap bitmap) {
        BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
        gifView.recycleBitmap();
        gifView.setImageDrawable(d);
        gridView.fadeGrid(false);
    }

}
