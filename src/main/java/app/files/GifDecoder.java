/*
 * Decodes every frame of a GIF file into its own full-size bitmap and wraps the list in an
 * ImageSource. The GifInfoHandle and the file stream are each released in a finally block, the
 * handle first and then the stream, whether decoding finishes or throws. Any failure, checked or
 * not, leaves decode unchanged through rethrow.
 */
package app.files;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import app.model2.ImageSource;
import kotlin.jvm.internal.Intrinsics;
import pl.droidsonroids.gif.GifInfoHandle;

public final class GifDecoder {

    public static final ImageSource decode(String filePath) {
        try {
            if (filePath == null) {
                Intrinsics.checkParameterIsNotNull(filePath, "filePath");
                throw null;
            }

            // All frames are held in memory at once: 20 frames of 100 by 100 pixels at 4 bytes
            // each in ARGB_8888 take 800,000 bytes.
            BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(new File(filePath)));
            try {
                GifInfoHandle handle = new GifInfoHandle(inputStream);
                ArrayList frames = new ArrayList();

                try {
                    // The frame count is read once before the loop. Each pass seeks the handle to
                    // frame i and renders it into a new bitmap, so the list order matches the
                    // frame order.
                    for (int i = 0, c = handle.getNumberOfFrames(); i < c; ++i) {
                        Bitmap bitmap = Bitmap.createBitmap(handle.getWidth(), handle.getHeight(), Bitmap.Config.ARGB_8888);
                        if (bitmap.isRecycled()) {
                            throw new IllegalArgumentException("Bitmap is recycled");
                        }

                        if (bitmap.getWidth() < handle.getWidth() || bitmap.getHeight() < handle.getHeight()) {
                            throw new IllegalArgumentException("Bitmap ia too small, size must be greater than or equal to GIF size");
                        }

                        handle.seekToFrame(i, bitmap);
                        frames.add(bitmap);
                    }
                } finally {
                    handle.recycle();
                }
                // A fixed duration of 10 is passed to ImageSource, whatever delays the GIF itself
                // stores.
                int framesDuration = 10;
                return new ImageSource(frames, framesDuration);
            } finally {
                inputStream.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The return type lets callers write throw rethrow(t), so the compiler treats the call
        // site as ending the method. The cast to T is erased at runtime, so the original throwable
        // propagates unchanged.
        throw (T) throwable;
    }

    private GifDecoder() {
    }

    static {
        new GifDecoder();
    }
}
