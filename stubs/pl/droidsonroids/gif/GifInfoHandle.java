/*
 * Stands in for android-gif-drawable's GifInfoHandle (pl.droidsonroids.gif, 1.2.17), whose members
 * call the library's native GIF decoder, which cannot load on this JVM. It has the same members as
 * the library class (made public, so the app can decode frames with it too) and hands the decoding
 * on to Glide's pure-Java gifdecoder (StandardGifDecoder). Compiled with the app, it comes before the
 * library's class on the class path; the rest of android-gif-drawable (GifDrawable, GifImageView,
 * ...) is the served library, calling these members.
 */
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Surface;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes a whole GIF held in memory and steps through its frames for a player, tracking the frame
 * drawn, the loop and when the frame was drawn, so playback can be paused, resumed, saved and
 * restored. Each frame's pixels are copied into the caller's bitmap, while the Surface and GL
 * texture calls throw.
 */
public final class GifInfoHandle {
    private StandardGifDecoder decoder;
    private byte[] data = new byte[0];
    private int width;
    private int height;
    private int frameCount;
    private int loopCount = 1;
    private float speedFactor = 1f;
    /** The frame last drawn, -1 before the first. */
    private int frameIndex = -1;
    private int currentLoop;
    private boolean completed;
    /** When the frame last drawn was drawn, and how long it stays. */
    private long frameDrawnAt;
    private long frameStay;
    private long savedRemainder = -1;
    private boolean recycled;

    public GifInfoHandle() {
        recycled = true;
    }

    public GifInfoHandle(FileDescriptor fd) throws GifIOException {
        this(readAll(new FileInputStream(fd)));
    }

    public GifInfoHandle(byte[] bytes) throws GifIOException {
        open(bytes);
    }

    public GifInfoHandle(ByteBuffer buffer) throws GifIOException {
        if (buffer == null || !buffer.isDirect()) {
            throw GifIOException.fromCode(GifError.INVALID_BYTE_BUFFER.getErrorCode());
        }
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        open(bytes);
    }

    public GifInfoHandle(String filePath) throws GifIOException {
        this(readFile(filePath));
    }

    public GifInfoHandle(InputStream stream) throws GifIOException {
        this(readAll(stream));
    }

    public GifInfoHandle(AssetFileDescriptor afd) throws IOException {
        this(readAll(afd.createInputStream()));
    }

    public static GifInfoHandle openUri(ContentResolver resolver, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new GifInfoHandle(uri.getPath());
        }
        AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r");
        if (afd == null) {
            throw new IOException("Could not open AssetFileDescriptor for " + uri);
        }
        return new GifInfoHandle(afd);
    }

    private static byte[] readFile(String filePath) throws GifIOException {
        try {
            return readAll(new FileInputStream(filePath));
        } catch (IOException e) {
            throw GifIOException.fromCode(GifError.OPEN_FAILED.getErrorCode());
        }
    }

    private static byte[] readAll(InputStream stream) throws GifIOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            stream.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw GifIOException.fromCode(GifError.READ_FAILED.getErrorCode());
        }
    }

    private void open(byte[] bytes) throws GifIOException {
        if (bytes == null) {
            throw new NullPointerException("Source is null");
        }
        StandardGifDecoder gifDecoder = new StandardGifDecoder(new PlainBitmapProvider());
        int status = gifDecoder.read(bytes);
        if (status == GifDecoder.STATUS_OPEN_ERROR) {
            throw GifIOException.fromCode(GifError.NOT_GIF_FILE.getErrorCode());
        }
        if (status == GifDecoder.STATUS_FORMAT_ERROR) {
            throw GifIOException.fromCode(GifError.READ_FAILED.getErrorCode());
        }
        if (gifDecoder.getFrameCount() <= 0) {
            throw GifIOException.fromCode(GifError.NO_FRAMES.getErrorCode());
        }
        this.decoder = gifDecoder;
        this.data = bytes;
        this.width = gifDecoder.getWidth();
        this.height = gifDecoder.getHeight();
        this.frameCount = gifDecoder.getFrameCount();
        this.loopCount = gifDecoder.getTotalIterationCount();
        this.recycled = false;
    }

    /** Draws frame index (decoding from the first frame when going back) into the bitmap. */
    private void drawFrame(int index, Bitmap bitmap) {
        if (index <= frameIndex || frameIndex < 0 && decoder.getCurrentFrameIndex() >= 0) {
            decoder.resetFrameIndex();
        }
        Bitmap frame = null;
        while (decoder.getCurrentFrameIndex() < index) {
            decoder.advance();
            frame = decoder.getNextFrame();
        }
        if (frame == null) {
            // The decoder was already on this frame.
            frame = decoder.getNextFrame();
        }
        frameIndex = index;
        if (frame != null && bitmap != null) {
            int w = Math.min(width, Math.min(frame.getWidth(), bitmap.getWidth()));
            int h = Math.min(height, Math.min(frame.getHeight(), bitmap.getHeight()));
            int[] pixels = new int[w * h];
            frame.getPixels(pixels, 0, w, 0, 0, w, h);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        }
    }

    private long stayOf(int index) {
        return (long) (decoder.getDelay(index) / speedFactor);
    }

    /**
     * Draws the next frame into the bitmap and returns how long it stays, in milliseconds; -1 once
     * the last loop has ended (the last frame stays drawn).
     */
    public synchronized long renderFrame(Bitmap frameBuffer) {
        if (recycled || completed) {
            return -1;
        }
        int next = frameIndex + 1;
        if (next >= frameCount) {
            currentLoop++;
            if (loopCount != 0 && currentLoop >= loopCount) {
                completed = true;
                return -1;
            }
            next = 0;
        }
        drawFrame(next, frameBuffer);
        frameDrawnAt = System.currentTimeMillis();
        frameStay = stayOf(next);
        return frameStay;
    }

    public void bindSurface(Surface surface, long[] savedState) {
        throw new UnsupportedOperationException("Rendering to a Surface needs the native decoder");
    }

    public synchronized void recycle() {
        if (decoder != null) {
            decoder.clear();
        }
        decoder = null;
        recycled = true;
    }

    public synchronized long restoreRemainder() {
        long remainder = savedRemainder;
        savedRemainder = -1;
        if (remainder >= 0) {
            frameDrawnAt = System.currentTimeMillis() - (frameStay - remainder);
        }
        return completed ? -1 : remainder;
    }

    public synchronized boolean reset() {
        if (recycled) {
            return false;
        }
        frameIndex = -1;
        currentLoop = 0;
        completed = false;
        savedRemainder = -1;
        decoder.resetFrameIndex();
        return true;
    }

    public synchronized void saveRemainder() {
        if (recycled || frameIndex < 0) {
            return;
        }
        savedRemainder = Math.max(0, frameStay - (System.currentTimeMillis() - frameDrawnAt));
    }

    /**
     * Always null in this stub, unlike the library, which returns the comment text stored in the
     * GIF, if it has one.
     */
    public synchronized String getComment() {
        return null;
    }

    public synchronized int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        if (loopCount < 0 || loopCount > 0xFFFF) {
            throw new IllegalArgumentException("Loop count of range <0, 65535>");
        }
        synchronized (this) {
            this.loopCount = loopCount;
        }
    }

    public synchronized long getSourceLength() {
        return data.length;
    }

    /**
     * Always reports no error here, whereas the library returns the last error code set by its
     * native decoder.
     */
    public synchronized int getNativeErrorCode() {
        return GifError.NO_ERROR.getErrorCode();
    }

    public void setSpeedFactor(float factor) {
        if (factor <= 0f || Float.isNaN(factor)) {
            throw new IllegalArgumentException("Speed factor is not positive");
        }
        synchronized (this) {
            this.speedFactor = factor;
        }
    }

    public synchronized int getDuration() {
        if (recycled) {
            return 0;
        }
        int duration = 0;
        for (int i = 0; i < frameCount; i++) {
            duration += decoder.getDelay(i);
        }
        return duration;
    }

    public synchronized int getCurrentPosition() {
        if (recycled || frameIndex < 0) {
            return 0;
        }
        int position = 0;
        for (int i = 0; i < frameIndex; i++) {
            position += decoder.getDelay(i);
        }
        return position + (int) Math.min(frameStay, System.currentTimeMillis() - frameDrawnAt);
    }

    public synchronized int getCurrentFrameIndex() {
        return Math.max(frameIndex, 0);
    }

    public synchronized int getCurrentLoop() {
        return currentLoop;
    }

    public synchronized void seekToTime(int position, Bitmap buffer) {
        if (recycled) {
            return;
        }
        int elapsed = 0;
        int index = 0;
        while (index < frameCount - 1 && elapsed + decoder.getDelay(index) <= position) {
            elapsed += decoder.getDelay(index);
            index++;
        }
        seekToFrame(index, buffer);
    }

    public synchronized void seekToFrame(int frameNr, Bitmap buffer) {
        throwIfFrameIndexOutOfBounds(frameNr);
        if (recycled) {
            return;
        }
        completed = false;
        drawFrame(frameNr, buffer);
        frameDrawnAt = System.currentTimeMillis();
        frameStay = stayOf(frameNr);
    }

    public synchronized long getAllocationByteCount() {
        return recycled ? 0 : (long) decoder.getByteSize() + (long) width * height * 4;
    }

    public synchronized long getMetadataByteCount() {
        return data.length;
    }

    public synchronized boolean isRecycled() {
        return recycled;
    }

    public synchronized void postUnbindSurface() {
    }

    public synchronized boolean isAnimationCompleted() {
        return completed;
    }

    public synchronized long[] getSavedState() {
        return new long[]{frameIndex, currentLoop, completed ? 1 : 0, Math.max(savedRemainder, 0)};
    }

    public synchronized int restoreSavedState(long[] savedState, Bitmap bitmap) {
        if (recycled || savedState == null || savedState.length < 4) {
            return -1;
        }
        int index = (int) savedState[0];
        currentLoop = (int) savedState[1];
        completed = savedState[2] != 0;
        if (index >= 0 && index < frameCount) {
            drawFrame(index, bitmap);
            frameDrawnAt = System.currentTimeMillis();
            frameStay = stayOf(index);
        }
        return (int) savedState[3];
    }

    public synchronized int getFrameDuration(int index) {
        throwIfFrameIndexOutOfBounds(index);
        return decoder.getDelay(index);
    }

    /**
     * Both arguments are ignored in this stub, so frames are never downsampled; the library uses
     * the sample size to decode a scaled-down image and records the opacity flag.
     */
    public void setOptions(char sampleSize, boolean isOpaque) {
    }

    public synchronized int getWidth() {
        return width;
    }

    public synchronized int getHeight() {
        return height;
    }

    public synchronized int getNumberOfFrames() {
        return frameCount;
    }

    /**
     * Always false here, while the library reports whether the GIF is opaque or was marked opaque
     * through setOptions.
     */
    public synchronized boolean isOpaque() {
        return false;
    }

    public void glTexImage2D(int target, int level) {
        throw new UnsupportedOperationException("GL textures need the native decoder");
    }

    public void glTexSubImage2D(int target, int level) {
        throw new UnsupportedOperationException("GL textures need the native decoder");
    }

    public void startDecoderThread() {
    }

    public void stopDecoderThread() {
    }

    public void initTexImageDescriptor() {
    }

    public void seekToFrameGL(int index) {
        throw new UnsupportedOperationException("GL textures need the native decoder");
    }

    private void throwIfFrameIndexOutOfBounds(int index) {
        if (index < 0 || index >= frameCount) {
            throw new IndexOutOfBoundsException("Frame index is out of bounds");
        }
    }

    /** Plain new bitmaps and arrays for the decoder; nothing is pooled. */
    private static final class PlainBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
