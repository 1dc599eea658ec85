package com.quramsoft.agifEncoder;

import android.graphics.Bitmap;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

import java.awt.image.BufferedImage;

/**
 * Stand-in for the Quram animated GIF encoder (a vendor library with a native part that can't be
 * had here). It keeps the members the app calls and hands the frames on to the pure-Java encoder
 * of com.madgag animated-gif-lib.
 */
public class QuramAGIFEncoder {

    private final AnimatedGifEncoder encoder = new AnimatedGifEncoder();
    private int width;
    private int height;
    private int left;
    private int top;
    private int threshold = 8;
    private boolean started;

    public void setRepeat(int repeat) {
        encoder.setRepeat(repeat);
    }

    /**
     * A transparent colour index of 0 means none.
     */
    public void setTransparent(int transparent) {
        if (transparent != 0) {
            encoder.setTransparent(new java.awt.Color(transparent, true));
        }
    }

    /**
     * The Java encoder always writes to a file, so the write mode is not used.
     */
    public void setWriteFunc(int writeFunc) {
    }

    public void setDither(int dither) {
    }

    public void setFrameRate(float fps) {
        encoder.setFrameRate(fps);
    }

    /**
     * The Java encoder works on the calling thread, so the task limit is not used.
     */
    public void setMaxTaskTP(int maxTask) {
    }

    /**
     * A lower threshold samples more pixels for the colour table.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setGlobalSize(int width, int height) {
        this.width = width;
        this.height = height;
        encoder.setSize(width, height);
    }

    public void setSize(int width, int height) {
        if (this.width <= 0 || this.height <= 0) {
            setGlobalSize(width, height);
        }
    }

    public boolean start(String path) {
        started = encoder.start(path);
        return started;
    }

    public void setDelay(int delay) {
        encoder.setDelay(delay);
    }

    public void setDispose(int dispose) {
        encoder.setDispose(dispose);
    }

    public void setPosition(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public boolean addFrame(Bitmap bitmap) {
        encoder.setQuality(1);
        return add(bitmap);
    }

    /**
     * The faster path: the colour table is sampled with the threshold as the step.
     */
    public boolean addFrameTP(Bitmap bitmap) {
        encoder.setQuality(threshold);
        return add(bitmap);
    }

    public boolean finish() {
        if (!started) {
            return false;
        }
        started = false;
        return encoder.finish();
    }

    private boolean add(Bitmap bitmap) {
        if (!started || bitmap == null) {
            return false;
        }
        // The frame's colour channels only, as the native encoder reads them: a transparent pixel is
        // its colour, not the Java encoder's white fill.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int w = Math.min(bitmap.getWidth(), width - left);
        int h = Math.min(bitmap.getHeight(), height - top);
        if (w > 0 && h > 0) {
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            image.setRGB(left, top, w, h, pixels, 0, w);
        }
        return encoder.addFrame(image);
    }
}
