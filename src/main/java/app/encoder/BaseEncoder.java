package app.encoder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base of the frame encoders. Frames are queued by the render session and taken by the encode
 * thread, which hands each one to addFrame. state is 0 when stopped, 1 while frames are accepted
 * and 2 once the render is done: the encode thread then drains the queue, stops the encoder and
 * tells the callback on the main thread.
 */
public abstract class BaseEncoder {

    public static final int STATE_STOPPED = 0;
    public static final int STATE_ENCODING = 1;
    public static final int STATE_RENDER_DONE = 2;

    public EncoderOptions options;
    public String outputPath;
    public int width;
    public int height;
    /**
     * Milliseconds each frame is shown.
     */
    public int frameDelay;
    public Callback callback;
    public volatile int state = STATE_STOPPED;
    public Thread encodeThread;
    public final Queue<Bitmap> frameQueue = new ConcurrentLinkedQueue<>();
    public final Runnable encodeRunnable = new EncodeRunnable();

    /**
     * Told once every queued frame has been encoded and the output is finished, or instead that a
     * frame failed to encode.
     */
    public interface Callback {
        void broadcastFinish();

        void onEncodeError();
    }

    public BaseEncoder() {
        this(null);
    }

    /**
     * createEncoder runs here, so an encoder whose library can't load fails at creation.
     */
    public BaseEncoder(EncoderOptions options) {
        this.options = options;
        createEncoder();
    }

    public abstract void addFrame(Bitmap bitmap) throws Exception;

    public abstract void start();

    public abstract void stop();

    public abstract void createEncoder();

    private class EncodeRunnable implements Runnable {
        @Override
        public void run() {
            boolean finished = false;
            boolean failed = false;
            while (!Thread.currentThread().isInterrupted()) {
                Bitmap frame = frameQueue.poll();
                if (frame != null) {
                    try {
                        addFrame(frame);
                    } catch (Exception e) {
                        timber.log.Timber.e(e);
                        state = STATE_STOPPED;
                        failed = true;
                        break;
                    }
                    continue;
                }
                if (state == STATE_RENDER_DONE) {
                    finished = true;
                    break;
                }
                if (state == STATE_STOPPED) {
                    break;
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
            // The output is closed either way; a stopped export's file is discarded by its action.
            stop();
            final Callback target = callback;
            if (failed && target != null) {
                new Handler(Looper.getMainLooper()).post(target::onEncodeError);
            }
            if (finished) {
                state = STATE_STOPPED;
                if (target != null) {
                    new Handler(Looper.getMainLooper()).post(target::broadcastFinish);
                }
            }
        }
    }
}
