/*
 * Records frames into an H.264 MP4 file with MediaCodec and MediaMuxer. start fixes the even
 * output size, configures and starts the codec, and opens the muxer. Each addFrame converts the
 * bitmap to NV12, queues it with a timestamp one frameDelay after the last, and drains finished
 * output into the muxer. stop queues end of stream, waits for the last output, and releases both.
 * The muxer track is added only once the codec reports its output format.
 */
package app.encoder;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the frames as H.264 video in an MP4 file (MediaCodec + MediaMuxer). Each frame is
 * converted to NV12 and shown for frameDelay milliseconds.
 */
public class Mp4Encoder extends BaseEncoder {

    public static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000L;

    /**
     * Set from the BaseEncoder constructor through createEncoder; it has no field initializer, so
     * that value is kept.
     */
    public MediaCodec codec;
    public MediaMuxer muxer;
    /**
     * Stays -1 until the codec's output format is known and the track is added in drain.
     */
    public int trackIndex;
    public boolean muxerStarted;
    /**
     * True only between a successful start and the first stop. addFrame and stop both check it, so
     * a second stop does nothing.
     */
    public boolean started;
    public int frameCount;
    public MediaCodec.BufferInfo bufferInfo;

    public Mp4Encoder() {
        super();
    }

    @Override
    public void createEncoder() {
        try {
            codec = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            throw new IllegalStateException("no " + MIME_TYPE + " encoder", e);
        }
    }

    @Override
    public void start() {
        String path = this.outputPath;
        if (TextUtils.isEmpty(path)) throw new IllegalArgumentException("Output path is empty");
        // H.264 wants even sizes.
        int width = this.width & ~1;
        int height = this.height & ~1;
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("width or height is 0 or less");
        this.width = width;
        this.height = height;
        // Uses the same 100 ms fallback as presentationTimeUs, so the declared rate matches the
        // timestamps.
        int delay = frameDelay > 0 ? frameDelay : 100;
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // Four bits per pixel per second. For example, 640×480 gives 1,228,800 bits per second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        // Frames per second from the delay. A delay of 100 gives 10; a delay of 2000 gives 0 from
        // integer division, so it is raised to 1.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, Math.max(1, 1000 / delay));
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            throw new IllegalStateException("can't open " + path, e);
        }
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
        } catch (RuntimeException e) {
            // If the codec rejects the format, the muxer file opened above is released before the
            // error goes on.
            muxer.release();
            throw e;
        }
        bufferInfo = new MediaCodec.BufferInfo();
        trackIndex = -1;
        muxerStarted = false;
        frameCount = 0;
        started = true;
    }

    @Override
    public void addFrame(Bitmap bitmap) {
        if (!started) {
            timber.log.Timber.d("already finished. can't add Frame ");
            return;
        }
        if (bitmap == null) {
            timber.log.Timber.e("Bitmap is null");
            return;
        }
        int index = codec.dequeueInputBuffer(TIMEOUT_US);
        // A stopped export interrupts this thread, which ends the wait and drops the frame.
        while (index < 0 && !Thread.currentThread().isInterrupted()) {
            timber.log.Timber.d("no input buffer, waiting");
            drain(false);
            index = codec.dequeueInputBuffer(TIMEOUT_US);
        }
        if (index < 0) {
            timber.log.Timber.e("no input buffer, frame dropped");
            return;
        }
        ByteBuffer input = codec.getInputBuffer(index);
        byte[] yuv = toNv12(bitmap, width, height);
        input.clear();
        input.put(yuv);
        // Timestamps come from the frame count, not the clock. With a 100 ms delay, frame 3 is at
        // 300,000 µs.
        codec.queueInputBuffer(index, 0, yuv.length, presentationTimeUs(frameCount), 0);
        frameCount++;
        drain(false);
    }

    @Override
    public void stop() {
        timber.log.Timber.d("onStop()");
        if (!started) {
            return;
        }
        // Cleared first, so a repeated stop, or a late addFrame, returns early.
        started = false;
        try {
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            while (index < 0 && !Thread.currentThread().isInterrupted()) {
                drain(false);
                index = codec.dequeueInputBuffer(TIMEOUT_US);
            }
            if (index >= 0) {
                // An empty buffer carrying only the end-of-stream flag tells the codec to flush.
                // drain(true) then waits for that flag on the output side.
                codec.queueInputBuffer(index, 0, 0, presentationTimeUs(frameCount), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                drain(true);
            }
            timber.log.Timber.i("Total frame count = %s", frameCount);
        } finally {
            codec.stop();
            codec.release();
            if (muxerStarted) {
                muxer.stop();
            }
            muxer.release();
            muxerStarted = false;
        }
    }

    private long presentationTimeUs(int frame) {
        return frame * (long) (frameDelay > 0 ? frameDelay : 100) * 1000L;
    }

    /**
     * Moves the encoded output into the muxer; at the end of stream it waits for the last buffer.
     */
    private void drain(boolean endOfStream) {
        int tries = 0;
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Outside end of stream, the first empty poll returns so encoding can go on. At
                // end of stream, it gives up after 101 empty polls of up to 10 ms each.
                if (!endOfStream || ++tries > 100) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (!muxerStarted) {
                    trackIndex = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                }
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config travels in the track format.
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size > 0 && output != null) {
                    // Adds the track here as well, in case sample data arrives before a
                    // format-changed notice.
                    if (!muxerStarted) {
                        trackIndex = muxer.addTrack(codec.getOutputFormat());
                        muxer.start();
                        muxerStarted = true;
                    }
                    // Narrows the buffer to the encoded bytes that bufferInfo reports before they
                    // are written.
                    output.position(bufferInfo.offset);
                    output.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(trackIndex, output, bufferInfo);
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Scales the frame to the output size and converts it to NV12 (Y plane, then interleaved U/V
     * at half resolution).
     */
    static byte[] toNv12(Bitmap bitmap, int width, int height) {
        // Scales only when the size differs, for example when start trimmed an odd width.
        Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        // Holds a full Y plane plus one U/V pair per 2×2 block. For example, 4×4 gives 16 + 8 = 24
        // bytes.
        byte[] yuv = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                // Integer weights scaled by 256: the +128 rounds before the shift, and +16 offsets
                // the result. It is clamped to 0–255 below.
                int luma = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[y * width + x] = (byte) clamp(luma);
                // Chroma is taken from the top-left pixel of each 2×2 block, not averaged.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    // x is even here, so U lands on even offsets and V right after it. For
                    // example, at width 4, y=2 and x=2 give 16 + 4 + 2 = 22 for U and 23 for V.
                    int at = uv + (y / 2) * width + x;
                    yuv[at] = (byte) clamp(u);
                    yuv[at + 1] = (byte) clamp(v);
                }
            }
        }
        return yuv;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
