package com.bilibili.burstlinker;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

import java.awt.image.BufferedImage;

/**
 * Stand-in for BurstLinker's GIF encoder (the library and its native encoder can't be had here).
 * It keeps the library's public members (init, connect, release) and hands the frames on to the
 * pure-Java encoder of com.madgag animated-gif-lib.
 */
public class BurstLinker {

    public static final int UNIFORM_QUANTIZER = 0;
    public static final int MEDIAN_CUT_QUANTIZER = 1;
    public static final int KMEANS_QUANTIZER = 2;
    public static final int RANDOM_QUANTIZER = 3;
    public static final int OCTREE_QUANTIZER = 4;
    public static final int NEU_QUANT_QUANTIZER = 5;

    public static final int NO_DITHER = 0;
    public static final int M2_DITHER = 1;
    public static final int BAYER_DITHER = 2;
    public static final int FLOYD_STEINBERG_DITHER = 3;

    private AnimatedGifEncoder encoder;
    private int width;
    private int height;

    public void init(int width, int height, String path) throws GifEncodeException {
        init(width, height, path, 1);
    }

    /**
     * Opens the output; a previous output is finished first. The thread count is clamped to 1..8
     * (the Java encoder works on the calling thread).
     */
    public void init(int width, int height, String path, int threadNum) throws GifEncodeException {
        if (encoder != null) {
            release();
        }
        if (TextUtils.isEmpty(path)) {
            throw new GifEncodeException("init path is empty");
        }
        if (width <= 0 || height <= 0) {
            throw new GifEncodeException("width or height is 0 or less");
        }
        int threads = threadNum < 1 ? 1 : Math.min(threadNum, 8);
        AnimatedGifEncoder gif = new AnimatedGifEncoder();
        gif.setRepeat(0);
        gif.setSize(width, height);
        if (!gif.start(path)) {
            throw new GifEncodeException("init aborted: can't open " + path + " (" + threads + " threads)");
        }
        this.encoder = gif;
        this.width = width;
        this.height = height;
    }

    /**
     * Adds one frame shown for delayMs. The octree quantizer samples every pixel; the others
     * sample more coarsely. Failures are thrown unchecked, as the app's callers expect.
     */
    public void connect(Bitmap image, int quantizerType, int ditherType, int left, int top, int delayMs) {
        if (encoder == null) {
            throw new IllegalStateException("please call init method first");
        }
        if (image == null) {
            throw new IllegalArgumentException("image is null");
        }
        encoder.setQuality(quantizerType == OCTREE_QUANTIZER ? 1 : 10);
        encoder.setDelay(delayMs);
        if (!encoder.addFrame(toImage(image, width, height, left, top))) {
            throw new IllegalStateException("connect failed");
        }
    }

    /**
     * Finishes the file and drops the encoder.
     */
    public void release() {
        if (encoder != null) {
            encoder.finish();
            encoder = null;
        }
    }

    static BufferedImage toImage(Bitmap bitmap, int width, int height, int left, int top) {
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
        return image;
    }
}
