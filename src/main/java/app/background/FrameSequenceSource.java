/*
 * Holds the counters that map a running count of stroke events to a frame of an image sequence,
 * and turns them into a remaining time in milliseconds.
 */
package app.background;

import android.graphics.Bitmap;

import java.util.List;

import app.render2.TextureIdProvider;

/**
 * Frame and event counters for an animated image-sequence background.
 */
public class FrameSequenceSource implements TextureIdProvider {

    public int eventRate = 300;
    /**
     * Set by BackgroundFactory as eventRate / frameRate; a value of zero makes setTotalEventCount
     * throw ArithmeticException.
     */
    public int eventsPerFrame;
    public int frameRate = 10;

    public List<Bitmap> frames;

    public int eventInFrame;
    public int frameIndex;
    public int completedFrames;
    public int frameCount;

    @Override
    public int getTextureId() {

        timber.log.Timber.d("mImageCount=" + frameCount + ", mCurrentFrameIndex=" + frameIndex, new Object[0]);

        // remaining time(ms) to start next frame
        int timeForRemainFrame = (int) (((float) (frameCount - frameIndex) / (float) frameRate) * 1000);

        // compare to elapsed time(ms) in current frame started.
        int timeForRemainEvent = (int) (((float) eventInFrame / (float) eventRate) * 1000);

        // Despite the method name this is a time in ms: frameCount 5, frameIndex 2, frameRate 10
        // and eventInFrame 15 give 300 - 50 = 250.
        int remainingTime = timeForRemainFrame - timeForRemainEvent;

        timber.log.Timber.d("timeForRemainFrame=" + timeForRemainFrame + ", timeForRemainEvent=" + timeForRemainEvent,
                new Object[0]);

        return remainingTime;
    }

    public void setTotalEventCount(final int eventCount) {
        timber.log.Timber.d("setTotalEventCount = " + eventCount, new Object[0]);

        // For 95 events at 30 per frame: eventInFrame 5, completedFrames 3, and with 2 frames
        // frameIndex is 3 % 2 = 1.
        this.eventInFrame = eventCount % eventsPerFrame;
        this.frameIndex = eventCount / eventsPerFrame % frameCount;
        this.completedFrames = eventCount / eventsPerFrame;
    }
}
