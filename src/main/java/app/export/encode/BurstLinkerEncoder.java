/*
 * Adapts the BurstLinker library to the BaseEncoder life cycle. createEncoder builds the native
 * object, start opens the output at the configured path and size, addFrame appends each bitmap,
 * and stop releases it. The started flag gates these calls, so frames given before start or after
 * stop are logged and dropped, and a second stop does nothing.
 */
package app.export.encode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.encoder.BaseEncoder;
import app.encoder.EncoderOptions;

import com.bilibili.burstlinker.BurstLinker;

/**
 * BurstLinker 라이브러리로 Bitmap 프레임을 인코딩합니다.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class BurstLinkerEncoder extends BaseEncoder {

    // True between a successful start and the next stop; addFrame and stop both check it.
    public boolean started;
    public int frameCount ;
    public BurstLinker burstLinker ;

    public BurstLinkerEncoder(EncoderOptions option) {
        super(option);
    }

    @Override
    public void addFrame(Bitmap bitmap) {
        EncoderOptions opt = this.options;
        if(!started){

            timber.log.Timber.d("already finished. can't add Frame ");
            return;
        }

        // Quality 2 uses the second argument set and every other quality value uses the first;
        // both pass frameDelay as the delay.
        if(opt.quality != 2) {
            this.burstLinker.connect(bitmap, 2, 2,0,0,frameDelay);
        }else {

            this.burstLinker.connect(bitmap, 4, 0,0,0,frameDelay);
        }

        // Counts every call that reached connect, since connect returns nothing to check; stop
        // only logs this count.
        frameCount++;

        timber.log.Timber.d("Bitmap size burst= "+bitmap.getWidth()+", "+bitmap.getHeight());

    }

    @Override
    public void start() {
        try {
            timber.log.Timber.d("onStart");
            String path = this.outputPath;
            if(TextUtils.isEmpty(path)) throw new IllegalArgumentException("Output path is empty");
            int width = this.width;
            int height = this.height;
            if(width <=0 || height <=0) throw new IllegalArgumentException("width or height is 0 or less");

            // The thread count handed to init is the processor count plus one, e.g. 4 cores give
            // 5.
            int max_core = Runtime.getRuntime().availableProcessors() + 1;

            // initialise the native encoder: drop a previous handle, then open the output with at most 8 threads
            burstLinker.init(width, height, path, max_core);

            started = true;
            frameCount = 0;
        } catch (Throwable t) {
            // Any throwable, including the IllegalArgumentExceptions above, reaches the caller
            // unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void stop() {

        if(started) {
            if(frameCount > 0) {
                timber.log.Timber.i("Total frame count = %s", frameCount);
            }else {
                timber.log.Timber.e("not added any frame");
            }
            // release the native encoder handle, with or without frames
            burstLinker.release();
            started = false;
        }
    }

    @Override
    public void createEncoder() {
        // Must run before start, which calls init on this object.
        burstLinker = new BurstLinker();
    }

    // Rethrows its argument. The unchecked cast to T is erased, so checked exceptions pass without
    // a throws clause, and the RuntimeException return type only lets callers write throw. It
    // never returns normally.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
