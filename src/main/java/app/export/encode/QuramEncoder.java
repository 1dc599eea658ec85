/*
 * Writes an animated GIF through QuramAGIFEncoder following the BaseEncoder life cycle.
 * createEncoder builds the native encoder and tunes it from the quality option, start sizes it and
 * opens the output path, addFrame appends bitmaps, and stop finishes the file. The started flag
 * gates addFrame and stop, so calls outside a start–stop window are ignored.
 */
package app.export.encode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.encoder.BaseEncoder;
import app.encoder.EncoderOptions;

import com.quramsoft.agifEncoder.QuramAGIFEncoder;

/**
 * Gif파일을 인코딩한다. (Quram 라이브러리 사용)
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class QuramEncoder extends BaseEncoder {

    // Null until createEncoder runs; start and addFrame assume it is set.
    public QuramAGIFEncoder encoder;
    public boolean started = false;
    // Counts only the frames the encoder accepted; start resets it to 0.
    public int frameCount;

    public QuramEncoder(EncoderOptions option) {
        super(option);
    }

    @Override
    public void addFrame(Bitmap bitmap) {
        EncoderOptions opt = this.options;
        if(!started){
            timber.log.Timber.d("already finished. can't add Frame ");
            return;
        }
        if(bitmap == null) {
            timber.log.Timber.e("Bitmap is null");
            return;
        }
        // Delay, disposal and position are set again before each frame, so every frame uses the
        // current frameDelay at origin 0,0.
        encoder.setDelay(frameDelay);
        encoder.setDispose(0);
        encoder.setPosition(0,0);
        boolean added;

        // Quality 2 takes the plain addFrame path, which matches createEncoder setting no TP task
        // limit for quality 2.
        if(opt.quality != 2) {
            added = encoder.addFrameTP(bitmap);
        }else {
            added = encoder.addFrame(bitmap);
        }

        // A rejected frame is logged with its size and skipped, and encoding goes on.
        if(added) {
            frameCount++;
        }else {

            String msg = "Bitmap size = "+bitmap.getWidth()+", "+bitmap.getHeight();
            timber.log.Timber.e(msg);
            timber.log.Timber.e("QuramAGIFEncoder addFrame error");
        }
    }

    @Override
    public void start() {

        String path = this.outputPath;
        if(TextUtils.isEmpty(path)) throw new IllegalArgumentException("Output path is empty");
        int width = this.width;
        int height = this.height;
        if(width <=0 || height <=0) throw new IllegalArgumentException("width or height is 0 or less");
        // Both sizes are set to the same width and height before start opens the file.
        encoder.setGlobalSize(width,height);
        encoder.setSize(width, height);
        encoder.start(path);
        started = true;
        frameCount = 0;
    }

    @Override
    public void stop() {
        timber.log.Timber.d("onStop()");
        if(started) {
            if(frameCount > 0) {
                timber.log.Timber.i("Total frame count = %s", frameCount);
            }else {
                timber.log.Timber.e("not added any frame");
            }
            // With no frames, finish() still closes the output.
            encoder.finish();
            started = false;
        }
    }

    @Override
    public void createEncoder() {
        encoder = new QuramAGIFEncoder();
        encoder.setRepeat(0);
        encoder.setTransparent(0);
        encoder.setWriteFunc(2);
        encoder.setDither(1);
        encoder.setFrameRate(10f);
        // Quality 1 and the default both allow 3 TP tasks and differ only in threshold, 8 against
        // 6; quality 2 keeps threshold 8 with no task limit, since its frames go through addFrame.
        switch (options.quality) {
            case 1: {
                encoder.setMaxTaskTP(3);
                encoder.setThreshold(8);
                break;
            }
            case 2: {
                encoder.setThreshold(8);
                break;
            }
            default: {
                encoder.setMaxTaskTP(3);
                encoder.setThreshold(6);
                break;
            }
        }
    }
}
