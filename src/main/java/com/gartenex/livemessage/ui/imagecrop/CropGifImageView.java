/*
 * Plays an animated GIF inside an image view and lets the user drag it to choose a crop, then
 * renders the chosen region frame by frame for export. Loading decodes the GIF into a Movie and
 * installs a blank ALPHA_8 bitmap drawable of matching size; that drawable's bounds hold the
 * user's position and size, and onDraw paints the current movie frame into them. initBounds works
 * out originBounds, viewBounds, minBounds and fitScale once per drawable, resetBounds clears them
 * when the drawable changes, and the drag (moveBounds) and clamp (checkBounds) code both depend on
 * them. For export, getCroppedMovieFrameAtOnce fills frames from movieForRecording, and
 * mMakeGifThread then feeds those frames to the encoder and reports progress through cropListener.
 * The static helpers read and write fields for callers outside the class.
 */
package com.gartenex.livemessage.ui.imagecrop;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.animation.EaseOutInterpolator;
import app.imagecrop.CropCallback;
import app.imagecrop.CropGifHandler;
import app.imagecrop.CropGifScaleListener;
import app.imagecrop.CropTarget;
import app.log.AppLog;

import com.quramsoft.agifEncoder.QuramAGIFEncoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Drawable coordinates and view pixels differ by fitScale, with viewBounds as the visible window,
 * so most methods convert between the two.
 */
public class CropGifImageView extends androidx.appcompat.widget.AppCompatImageView implements CropTarget {
    /**
     * Every call site checks it for null, so the view works without one.
     */
    public CropCallback cropListener;

    public static final String TAG = "CropGifImageView";
    /**
     * onDraw fills with this color only when it is not opaque white, and setBackgroundColor stores
     * it here instead of passing it to the superclass.
     */
    public int backgroundColor = 0xFFFFFFFF;

    /**
     * Mutable float point used for the drag origin and for the from and to anchors passed to
     * moveBounds.
     */
    public static class CoordF {
        public float x;
        public float y;

        public CoordF(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "CoordF{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
    /**
     * A single 300 ms ease-out animator reused for every snap; boundsListener reads its fraction
     * and retargets on each start.
     */
    public ValueAnimator boundsAnimator;
    public ScaleGestureDetector scaleDetector;
    public GestureListener onGestureListener;

    /**
     * Drawable bounds captured by initBounds; null means not yet computed, which makes initBounds
     * run again.
     */
    public Rect originBounds;
    /**
     * Part of the drawable that maps onto the view, in drawable coordinates.
     */
    public Rect viewBounds;
    /**
     * checkBounds snaps the image back to this size when the current bounds are smaller in both
     * dimensions.
     */
    public Rect minBounds;
    /**
     * Pixels, set to 20 dp in initView; moveBounds scales it by fitScale to shrink viewBounds into
     * the area the image must keep touching.
     */
    public int dragPadding = 0;
    /**
     * First pointer position of the current drag; cleared on release so the next move starts a new
     * drag.
     */
    public CoordF touchOrigin;
    /**
     * Ratio of drawable size to view size from initBounds; a view pixel times fitScale plus the
     * viewBounds offset gives drawable coordinates.
     */
    public float fitScale = 1f;
    /**
     * Milliseconds; advancePlayback treats lastFrameTime at or past this as the end of a pass.
     */
    public int maxDuration = 18000;
    public int frameCount = 0;
    /**
     * Range 0 to 255; applyColorFilter multiplies channels by grayLevel / 255, so 255 leaves
     * colors unchanged.
     */
    public float grayLevel = 0xFF;
    public boolean invert = false;
    public boolean playbackEnded = false;
    public boolean hasMovie = false;
    /**
     * True for movies under 5 s, which advancePlayback plays one extra time.
     */
    public boolean shortMovie = false;
    public boolean repeat = false;
    /**
     * performClick reads these three flags to suppress a click after a pinch or drag.
     */
    public boolean gestureStarted = false;
    public boolean dragStarted = false;
    public boolean touchReleased = false;
    /**
     * Corner radius of the clip in onDraw, multiplied by roundScale.
     */
    public int maskRadius = 0;
    public Paint paint = new Paint();
    /**
     * Bound to the main looper; onDraw keeps exactly one delayed message with what 1001 queued on
     * it.
     */
    public Handler frameHandler = new CropGifHandler(this, Looper.getMainLooper());
    public int loopCount = 0;

    /**
     * Must be set, and frames filled with frameCount bitmaps, before mMakeGifThread runs.
     */
    public QuramAGIFEncoder encoder = null;
    public long startTime;
    public List<Bitmap> frames;
    public Movie movie;
    public float roundScale = 1.0f;

    /**
     * Each frame gets a fixed 50 ms delay, dispose 0 and position 0,0; after it is added the
     * thread sleeps 50 ms and recycles the bitmap, so the frames list cannot be reused afterwards.
     * An interrupt during the sleep ends the run without finishing the encoder or calling back.
     * Null frames are skipped but still count toward progress.
     */
    private Runnable mMakeGifThread = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < frameCount; i++) {
                Bitmap frameBitmap = frames.get(i);
                if (frameBitmap != null) {
                    try {
                        encoder.setDelay(50);
                        encoder.setDispose(0);
                        encoder.setPosition(0, 0);
                        if (!encoder.addFrameTP(frameBitmap)) {
                            Log.e(TAG, "QuramAGIFEncoder addFrame error");
                        }
                        try {
                            Thread.sleep(50);
                            frameBitmap.recycle();
                        } catch (Exception e) {
                            AppLog.logger.exception(e);
                            return;
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        AppLog.logger.exception(e);
                    }

                }
                // Progress in percent; with frameCount 40, the tenth frame reports 10 * 100 / 40 =
                // 25.
                if (cropListener != null)
                    cropListener.setMode((int) (((i + 1) * 100 / frameCount)));
            }
            // The result of finish is reported as code 0 on success or -1 on failure, both with an
            // empty path.
            if (encoder.finish()) {
                if (cropListener != null)
                    cropListener.setModeWithPath(0, "");
            } else {
                if (cropListener != null)
                    cropListener.setModeWithPath(-1, "");
            }
            if (animationThread != null)
                animationThread.interrupt();
        }
    };

    /**
     * Separate Movie used only for export, so rendering it does not disturb the time of the
     * displayed movie.
     */
    public Movie movieForRecording;
    /**
     * Movie time last drawn by onDraw, checked by advancePlayback.
     */
    public long lastFrameTime;
    public Bitmap cachedBitmap;

    /**
     * Counts move events in the current drag; the comparison uses the value before the increment,
     * so values 0 to 5 fail and the drag starts on the seventh move.
     */
    public int moveCount = 0;
    private final int MOVE_THRESHOLD = 5;
    /**
     * Drawable bounds when the drag began; moveBounds always works relative to these, not to the
     * bounds of the last move.
     */
    public Rect originalBounds;
    public Thread animationThread;
    public BoundsAnimatorListener boundsListener;
    /**
     * Size every exported frame is scaled to; must be set before getCroppedMovieFrameAtOnce.
     */
    public Size outputSize;

    /**
     * The loaders set it true; resetState and a repeat restart set it false.
     */
    public boolean ready = true;

    public void setCropGifImageViewListener(CropCallback cropGifImageViewListener) {
        cropListener = cropGifImageViewListener;
    }

    // Notified when a drag gesture on the view starts and ends.
    public interface GestureListener {
        /**
         * Called once per drag when the move threshold is passed, unless gestureStarted is already
         * set.
         */
        public void onGestureStart();

        /**
         * Called on each single-pointer release while the view is enabled and has a drawable.
         */
        public void onGestureEnd();

    }

    public void setOnGestureListener(GestureListener gestureListener) {
        this.onGestureListener = gestureListener;
    }

    public CropGifImageView(Context context) {
        this(context, null);
    }

    public CropGifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    /**
     * If the scale detector cannot be built, scaleDetector stays null and onTouchEvent skips pinch
     * handling. The first applyColorFilter call uses grayLevel 255 and no inversion, which is the
     * identity matrix.
     */
    public void initView() {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        dragPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

        try {
            scaleDetector = new ScaleGestureDetector(getContext(), new CropGifScaleListener(this));
        } catch (RuntimeException e) {
            scaleDetector = null;
        }

        // A single-value float animator runs toward 1; the listener uses only the eased fraction,
        // not the value.
        boundsAnimator = ValueAnimator.ofFloat(1f);
        boundsAnimator.setInterpolator(new EaseOutInterpolator());
        boundsAnimator.setDuration(300L);
        applyColorFilter();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmap();
    }

    /**
     * Returns false without clicking after a pinch that has been released or after a drag, and
     * clears the flag it checked so the next click goes through.
     */
    @Override
    public boolean performClick() {
        if (touchReleased && gestureStarted) {
            gestureStarted = false;
            Log.d(TAG, "performClick skipped 1");
            return false;
        }
        if (dragStarted) {
            dragStarted = false;
            Log.d(TAG, "performClick skipped 2");
            return false;
        }
        return super.performClick();
    }

    /**
     * A new drawable clears the cached bounds so initBounds recomputes them for its size.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetBounds();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetBounds();
    }

    /**
     * Also reapplies the color filter, which the new drawable does not yet have.
     */
    public final void resetBounds() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            originalBounds = drawable.copyBounds();
            originBounds = null;
            minBounds = null;
            applyColorFilter();
        } else {
            originalBounds = null;
            originBounds = null;
            minBounds = null;
        }
    }

    /**
     * Returns 0 when there is no drawable or bounds are not initialized, 1 when the current bounds
     * lie inside originBounds, and 2 otherwise.
     */
    public int getResizedState() {
        if (getDrawable() == null)
            return 0;

        Rect bounds = getDrawable().copyBounds();
        if (originBounds == null) {
            return 0;
        }
        if (bounds == originBounds) {
            return 0;
        }
        if (originBounds.contains(bounds)) {
            return 1;
        }
        return 2;
    }

    /**
     * A layout pass can reset the drawable bounds, so the bounds from before are put back
     * afterwards and the user's crop survives; empty bounds mean none were set yet and are left
     * alone.
     */
    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        Drawable drawable = getDrawable();
        Rect bounds = drawable.copyBounds();
        boolean result = super.setFrame(l, t, r, b);
        if (bounds.isEmpty()) {
            return result;
        }
        drawable.setBounds(bounds);
        return result;
    }

    /**
     * Returns the drawable's current bounds moved so the image covers the view, and animates to
     * them when animate is true. When the image is smaller than minBounds in both dimensions it
     * animates to minBounds but returns originBounds.
     */
    public final Rect checkBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        Rect curBounds = drawable.copyBounds();
        initBounds();
        if (isSmallerThan(curBounds, minBounds)) {
            Log.d(TAG, "checkBounds : underScaled");
            if (animate) {
                animateBoundsTo(minBounds);
            }
            return originBounds;
        }
        int newLeft = curBounds.left;
        int newTop = curBounds.top;
        boolean checkedBoundLeftByWidth = true;
        boolean checkedBoundTopByHeight = true;
        // Only an axis wider than the view is pinned. With the view spanning 0 to 100 and bounds
        // 20 to 170, the gap at the left gives newLeft 0; with bounds -80 to 70, the gap at the
        // right gives newLeft 100 - 150 = -50.
        if (curBounds.width() > viewBounds.width()) {
            checkedBoundLeftByWidth = false;
            if (viewBounds.left < curBounds.left) {
                newLeft = viewBounds.left;
            } else if (viewBounds.right > curBounds.right) {
                newLeft = viewBounds.right - curBounds.width();
            }
        }

        if (curBounds.height() > viewBounds.height()) {
            checkedBoundTopByHeight = false;
            if (viewBounds.top < curBounds.top) {
                newTop = viewBounds.top;
            } else if (viewBounds.bottom > curBounds.bottom) {
                newTop = viewBounds.bottom - curBounds.height();
            }

        }
        // Bounds that do not exceed the view are centered on the origin bounds.
        if (checkedBoundLeftByWidth) {
            // With originBounds 0 to 100 and a current width of 60, newLeft is 0 + 40 / 2 = 20.
            newLeft = originBounds.left + (originBounds.width() - curBounds.width()) / 2;
        }
        if (checkedBoundTopByHeight) {
            newTop = originBounds.top + (originBounds.height() - curBounds.height()) / 2;
        }

        Log.d(TAG, "checkBounds  " + curBounds + " adjust to " + newLeft + "," + newTop);
        curBounds.offsetTo(newLeft, newTop);
        if (animate) {
            animateBoundsTo(curBounds);
        }
        return curBounds;
    }

    /**
     * Moves each edge linearly from startBounds to endBounds by the eased fraction;
     * animateBoundsTo rewrites the two fields, so a single instance serves every animation.
     */
    private class BoundsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        public Rect startBounds;
        public Rect endBounds;

        public BoundsAnimatorListener(Rect startBounds, Rect endBounds) {
            this.startBounds = startBounds;
            this.endBounds = endBounds;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            Drawable drawable = getDrawable();
            if (drawable == null || startBounds == null || endBounds == null) return;
            float fraction = animation.getAnimatedFraction();
            drawable.setBounds(new Rect(
                    (int) ((endBounds.left - startBounds.left) * fraction + startBounds.left),
                    startBounds.top + (int) ((endBounds.top - startBounds.top) * fraction),
                    startBounds.right + (int) ((endBounds.right - startBounds.right) * fraction),
                    startBounds.bottom + (int) ((endBounds.bottom - startBounds.bottom) * fraction)
            ));
        }
    }

    public void setMaskRadius(int maskRadius) {
        this.maskRadius = maskRadius;
    }

    /**
     * True only when lhs is strictly smaller in both width and height; a null on either side gives
     * false.
     */
    public final boolean isSmallerThan(Rect lhs, Rect rhs) {
        if (lhs == null || rhs == null) return false;
        return lhs.width() < rhs.width() && lhs.height() < rhs.height();
    }

    /**
     * Notifies onDone before anything else, even when no animation follows. Any running animation
     * is cancelled and the new one starts from the drawable's current bounds; equal start and end
     * bounds start nothing.
     */
    public final void animateBoundsTo(final Rect endBounds) {
        if(cropListener != null){
            cropListener.onDone();
        }
        if (endBounds == null && getDrawable() == null) return;
        if (boundsAnimator.isRunning()) boundsAnimator.cancel();
        Rect startBounds = getDrawable().copyBounds();
        if (boundsListener == null) {
            boundsListener = new BoundsAnimatorListener(startBounds, endBounds);
            boundsAnimator.addUpdateListener(boundsListener);
        }
        if (startBounds.equals(endBounds)) {
            Log.d(TAG, "startBoundAnimation skipped same " + endBounds);
            return;
        }

        boundsListener.startBounds = startBounds;
        boundsListener.endBounds = endBounds;
        boundsAnimator.start();
        Log.d(TAG, "startBoundAnimation " + endBounds);

    }

    /**
     * Runs only while originBounds is null, that is once per drawable until resetBounds. It needs
     * a drawable and a laid-out view. Example: a 1000x500 drawable in a 400x400 view gives scales
     * 2.5 and 1.25, fitScale 1.25 and a 500x500 window, so viewBounds is 250,0 to 750,500. The 60
     * percent rule gives requiredWidth 300 and requiredScale 0.3, so minBounds is 350,175 to
     * 650,325.
     */
    public final void initBounds() {
        if(originBounds == null) {
            Rect drawableBounds = getDrawable().getBounds();

            originBounds = new Rect(drawableBounds);
            float widthScale = ((float) originBounds.width()) / getWidth();
            float heightScale = ((float) originBounds.height()) / getHeight();
            float scaleCoef = Math.min(widthScale, heightScale);
            int fittingWidth = (int) (scaleCoef * getWidth());
            int fittingHeight = (int) (scaleCoef * getHeight());
            viewBounds = widthScale > heightScale ?
                    new Rect((int) (originBounds.centerX() - fittingWidth / 2f), 0,
                            (int) (originBounds.centerX() + fittingWidth / 2f), originBounds.height()) :
                    new Rect(0, (int) ((originBounds.centerY() - fittingHeight / 2f)),
                            originBounds.width(), (int) ((originBounds.centerY() + fittingHeight / 2f)));


            float requiredWidth = viewBounds.width() * 0.6f;
            float requiredHeight = viewBounds.height() * 0.6f;
            float requiredScale = 1.f;


            if (originBounds.width() > originBounds.height()) {
                if (originBounds.width() <= requiredWidth) {
                    requiredScale = 1.f;
                } else {
                    requiredScale = requiredWidth / originBounds.width();
                }
            } else {
                if (originBounds.height() <= requiredHeight) {
                    requiredScale = 1.f;
                } else {
                    requiredScale = requiredHeight / originBounds.height();
                }
            }
            minBounds = new Rect(
                    (int) (originBounds.centerX() - originBounds.width() * requiredScale / 2f),
                    (int) (originBounds.centerY() - originBounds.height() * requiredScale / 2f),
                    (int) (originBounds.centerX() + originBounds.width() * requiredScale / 2f),
                    (int) (originBounds.centerY() + originBounds.height() * requiredScale / 2f)
            );

            // If rounding leaves originBounds smaller than minBounds in both dimensions,
            // originBounds itself becomes the minimum.
            if (isSmallerThan(originBounds, minBounds)) {
                minBounds = originBounds;
            }
            fitScale = scaleCoef;
            AppLog.logger.debug("initBounds : originBounds : " + originBounds + "/" + minBounds + "\n relViewBounds : " + viewBounds + viewBounds.width() + " * " + viewBounds.height() + " scale : " + fitScale, new Object[0]);
        }
    }

    /**
     * Clips to a rounded rectangle and draws the movie frame for the time since startTime, held at
     * 0 once playbackEnded is set and capped at the movie length. The canvas is scaled by 1 /
     * fitScale and translated so viewBounds lands on the view: with viewBounds 250 to 750 and
     * fitScale 1.25, x 250 maps to 0 and x 750 maps to 400. The superclass then draws the image
     * drawable on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();

        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), maskRadius * roundScale, maskRadius * roundScale, Path.Direction.CW);
        canvas.clipPath(path);

        if (backgroundColor != 0xffffffff)
            canvas.drawColor(backgroundColor);
        if (hasMovie) {
            try {
                long now = SystemClock.uptimeMillis();

                // A zero startTime, set by resetState or advancePlayback, restarts playback from
                // the first frame drawn.
                if (startTime == 0) {
                    startTime = (int) now;
                }

                int relTime = (int) ((now - startTime));
                if (relTime > movie.duration()) {
                    relTime = movie.duration();
                }
                if (playbackEnded)
                    relTime = 0;
                movie.setTime(relTime);

                lastFrameTime = relTime;


                Drawable drawable = getDrawable();
                Rect movieBounds = drawable.getBounds();
                // The two steps reduce to bounds width / movie width; with bounds 600 wide and a
                // 300-wide movie, the frame is drawn at scale 2 from the bounds' top-left corner.
                float displayGifScale = movieBounds.width() / ((float) movie.width() * (1 / fitScale));
                displayGifScale = displayGifScale / fitScale;

                canvas.save();
                canvas.scale(1 / fitScale, 1 / fitScale);
                if (viewBounds != null && originBounds != null) {
                    canvas.translate(viewBounds.width() / 2 - originBounds.centerX(), viewBounds.height() / 2 - originBounds.centerY());
                }
                canvas.scale(
                        displayGifScale, displayGifScale, movieBounds.left, movieBounds.top);
                movie.draw(canvas, movieBounds.left, movieBounds.top,paint);
                canvas.restore();
            } catch (Exception e) {
                Log.d(TAG, "onDrawGif Exception : " + e);
            }
            // Removing the pending message first keeps only one queued, however often onDraw runs.
            frameHandler.removeMessages(1001);
            frameHandler.sendEmptyMessageDelayed(1001, 50);
        }
        super.onDraw(canvas);
    }

    /**
     * Any touch cancels a snap animation in progress, and every event consumes the touch. While
     * enabled, the scale detector sees every event, and a single-pointer move drags the image. A
     * single-pointer release clamps the bounds with animation and restarts playback.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (boundsAnimator.isRunning()) {
            boundsAnimator.cancel();
        }
        setActivated(true);
        if (getDrawable() != null) {
            if (isEnabled() && scaleDetector != null) {
                scaleDetector.onTouchEvent(event);
            }
            if (isEnabled() && 1 == event.getPointerCount() && event.getAction() == MotionEvent.ACTION_MOVE) {
                MotionEvent.PointerCoords coord = new MotionEvent.PointerCoords();
                event.getPointerCoords(event.getActionIndex(), coord);

                // The first move of a drag records the start point and bounds; later moves are
                // measured against them.
                if (touchOrigin == null) {
                    moveCount = 0;

                    touchOrigin = new CoordF(coord.x, coord.y);
                    originalBounds = getDrawable().copyBounds();
                    initBounds();

                }

                if (MOVE_THRESHOLD < moveCount++) {
                    if (!dragStarted) {
                        dragStarted = true;
                        if (!gestureStarted && onGestureListener != null) {
                            onGestureListener.onGestureStart();
                        }
                    }
                }
                // View pixels become drawable coordinates: with fitScale 1.25 and viewBounds.left
                // 250, a touch at x 100 maps to 375.
                float displayScale = this.fitScale;

                moveBounds(
                        1f,
                        new CoordF(touchOrigin.x * displayScale + viewBounds.left, touchOrigin.y * displayScale + viewBounds.top),
                        new CoordF(coord.x * displayScale + viewBounds.left, coord.y * displayScale + viewBounds.top));
            } else if (event.getAction() == MotionEvent.ACTION_UP && 1 == event.getPointerCount()) {
                if(cropListener != null){
                    cropListener.onDone();
                }
                if (isEnabled()) {
                    touchReleased = true;
                    touchOrigin = null;
                    moveCount = 0;
                    checkBounds(true);
                    if (onGestureListener != null) {
                        onGestureListener.onGestureEnd();
                    }
                    dragStarted = false;
                    resetState();
                }
                // Returning here skips setActivated(false) below for a release while a drawable is
                // set.
                return true;
            } else {
                // Any other event, such as a press or a multi-pointer event, clears touchReleased.
                touchReleased = false;
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP && 1 == event.getPointerCount()) {
            setActivated(false);
        }
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(cropListener != null){
                cropListener.onCancel();
            }
        }
        return true;
    }

    public void recycleBitmap() {
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }



    /**
     * Scales originalBounds about the from point and puts that point at to; with scale 1 it is a
     * plain shift by to minus from. The result is kept between the originBounds size and a maximum
     * width, then shifted back if it has moved entirely out of the padded view.
     */
    public final void moveBounds(float scale, CoordF from, CoordF to) {

        if (getDrawable() != null) {
            Drawable drawable = getDrawable();
            initBounds();

            Rect newBounds = new Rect(
                    (int) (to.x - (from.x - originalBounds.left) * scale),
                    (int) (to.y - (from.y - originalBounds.top) * scale),
                    (int) (to.x + (originalBounds.right - from.x) * scale),
                    (int) (to.y + (originalBounds.bottom - from.y) * scale)
            );

            final int KMinWidth = originBounds.width();
            final int KMinHeight = originBounds.height();
            // Integer division: with viewBounds 500 wide and originBounds 1000 wide, 500 / 80 = 6,
            // so the cap is 6000.
            final int KMaxWidth = Math.max(viewBounds.width() / 80 * originBounds.width(), viewBounds.width());
            float minScale = 1;

            // Rescales so the width equals the originBounds width, again about the from anchor.
            if (newBounds.width() <= KMinWidth || newBounds.height() <= KMinHeight) {
                minScale = (float) KMinWidth / (float) newBounds.width() * scale;
                newBounds.set(
                        (int) (to.x - (from.x - originalBounds.left) * minScale),
                        (int) (to.y - (from.y - originalBounds.top) * minScale),
                        (int) (to.x + (originalBounds.right - from.x) * minScale),
                        (int) (to.y + (originalBounds.bottom - from.y) * minScale)
                );
            } else if (KMaxWidth < newBounds.width()) {
                minScale = (float) KMaxWidth / (float) newBounds.width() * scale;
                newBounds.set(
                        (int) (to.x - (from.x - originalBounds.left) * minScale),
                        (int) (to.y - (from.y - originalBounds.top) * minScale),
                        (int) (to.x + (originalBounds.right - from.x) * minScale),
                        (int) (to.y + (originalBounds.bottom - from.y) * minScale)
                );
            }

            int clipBoundPadding = (int) (dragPadding * fitScale);
            Rect clipBound = new Rect(viewBounds);
            clipBound.inset(clipBoundPadding, clipBoundPadding);

            // When nothing overlaps, shifts the bounds just enough to reach the padded edge; with
            // clipBound spanning 275 to 725 and bounds starting at 800, keepLeft is -75 and the
            // left edge lands at 725.
            if (!clipBound.intersect(newBounds)) {

                int keepLeft = 0;
                int keepTop = 0;
                if (newBounds.left > clipBound.right) {
                    keepLeft = clipBound.right - newBounds.left;
                } else if (newBounds.right < clipBound.left) {
                    keepLeft = clipBound.left - newBounds.right;
                }

                if (newBounds.top > clipBound.bottom) {
                    keepTop = clipBound.bottom - newBounds.top;
                } else if (newBounds.bottom < clipBound.top) {
                    keepTop = clipBound.top - newBounds.bottom;
                }

                newBounds.offset(keepLeft, keepTop);
            }

            drawable.setBounds(newBounds);
        }
    }

    /**
     * An empty path clears the movie and the image; a file that cannot be opened calls onHide.
     * setInputStreamToMovie closes the stream.
     */
    public void setGifFilePath(String filePath) {
        ready = true;
        if (TextUtils.isEmpty(filePath)) {
            hasMovie = false;
            setImageDrawable(null);
            return;
        }
        try {
            InputStream is = new FileInputStream(filePath);
            setInputStreamToMovie(is);
        } catch (Exception e) {
            if(cropListener != null){
                cropListener.onHide();
            }
        }
    }


    /**
     * A null descriptor clears the movie and the image; failure to open it calls onHide.
     */
    public void setGifFileDescriptor(AssetFileDescriptor fileDescriptor) {
        ready = true;
        if (fileDescriptor == null) {
            hasMovie = false;
            setImageDrawable(null);
            return;
        }
        try {
            InputStream is = fileDescriptor.createInputStream();
            setInputStreamToMovie(is);
        } catch (Exception e) {
            if(cropListener != null){
                cropListener.onHide();
            }
        }
    }

    /**
     * Looks the name up in the package's raw resources; an unknown name gives id 0,
     * openRawResource throws, and onHide is called.
     */
    public void setGifResourceName(String resourceName) {
        ready = true;
        try {
            int id = this.getResources()
                    .getIdentifier(resourceName, "raw", getContext().getPackageName());
            InputStream is = getContext().getResources().openRawResource(id);
            setInputStreamToMovie(is);
        } catch (Exception e) {
            if(cropListener != null){
                cropListener.onHide();
            }
        }
    }

    /**
     * A null stream or undecodable data calls onHide. A movie longer than 18 s calls onShare and
     * is not loaded. Otherwise the movie is installed together with a blank bitmap drawable of its
     * size. setImageDrawable resets the bounds, and checkBounds(false) then runs initBounds.
     */
    private void setInputStreamToMovie(InputStream inputStream) {
        if (inputStream == null) {
            try {
                if(cropListener != null) {
                    cropListener.onHide();
                }
                return;

            } catch (Exception e){
                if (cropListener != null){
                    cropListener.onHide();
                }
                return;
            }
        }
        Movie decoded = Movie.decodeStream(inputStream);
        if (decoded != null) {
            long DURATION_THRESHOLD = 18 * 1000;
            if (decoded.duration() > DURATION_THRESHOLD) {
                if(cropListener != null){
                    cropListener.onShare();
                }
                try {
                    inputStream.close();
                    return;
                } catch (IOException e) {
                    AppLog.logger.exception(e);
                }
                return;
            }
            movie = decoded;
            shortMovie = movie.duration() < 5 * 1000;
            hasMovie = true;
            playbackEnded = false;
            Size relSize = new Size(movie.width(), movie.height());
            ScaleType imageViewScaleType = getScaleType();
            if (ScaleType.FIT_CENTER == imageViewScaleType) {
                // Example: a 200x100 movie in a 400x400 view gives scales 2 and 4, and the smaller
                // one gives a 400x200 drawable; a view with zero size leaves the movie size.
                float scaleX = getWidth() / ((float) relSize.getWidth());
                float scaleY = getHeight() / ((float) relSize.getHeight());
                float scale = scaleX < scaleY ? scaleX : scaleY;
                if (scaleX != 0 && scaleY != 0) {
                    relSize = new Size((int) (relSize.getWidth() * scale), (int) (relSize.getHeight() * scale));
                }
            }
			setImageDrawable(new BitmapDrawable(getResources(),
					Bitmap.createBitmap(relSize.getWidth(),
							relSize.getHeight(), Bitmap.Config.ALPHA_8)));

            checkBounds(false);
        }else {
            if (cropListener != null)
                cropListener.onHide();
        }

        try {
            inputStream.close();
        } catch (IOException e) {
            AppLog.logger.exception(e);
        }
    }

    /**
     * Temporarily sets the clamped bounds, draws the drawable over black with the same transform
     * as onDraw, and restores the user's bounds. The size is the view's, else positive layout
     * params, else 640x480. Only the image drawable is drawn, not the movie frame.
     */
    public BitmapDrawable getCroppedDrawable() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            Log.d(TAG, "getCroppedDrawable : drawable is null");
            return null;
        }
        Rect originalBounds = drawable.copyBounds();
        drawable.setBounds(checkBounds(false));

        Bitmap result = null;
        int resultBitmapWidth = 640;
        int resultBitmapHeight = 480;
        if (getWidth() > 0 && getHeight() > 0) {
            resultBitmapWidth = getWidth();
            resultBitmapHeight = getHeight();

        } else {
            ViewGroup.LayoutParams params = this.getLayoutParams();
            if (params != null && params.width > 0 && params.height > 0) {
                resultBitmapWidth = params.width;
                resultBitmapHeight = params.height;
            }
        }
        result = Bitmap.createBitmap(resultBitmapWidth, resultBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        canvas.scale(1 / fitScale, 1 / fitScale);
        canvas.translate(viewBounds.width() / 2 - originBounds.centerX(), viewBounds.height() / 2 - originBounds.centerY());
        drawable.draw(canvas);
        drawable.setBounds(originalBounds);
        return new BitmapDrawable(getResources(), result);
    }

    /**
     * Renders movieForRecording at the clamped position, one frame per 50 ms, each at view size
     * and then scaled to outputSize, appending to frames and frameCount. A 1000 ms movie gives
     * times 0 to 950, which is 20 frames, and a movie with zero duration gives one frame at time
     * 0. The list is not cleared, so the return counts every frame added so far.
     */
    public int getCroppedMovieFrameAtOnce() {
        if (movieForRecording == null) {
            Log.w(TAG, "mMovieForRecoding is null");
            return 0;
        }

        if (getDrawable() == null) {
            return 0;
        }
        Rect bounds = getDrawable().copyBounds();
        Rect newBounds = checkBounds(false);


        Size relSize = new Size(movieForRecording.width(), movieForRecording.height());
        // Uses the width of the bounds before clamping, since clamping only moves them except in
        // the smaller-than-minBounds case.
        float scale = (float) bounds.width() / (float) relSize.getWidth();
        int add_time = 50;
        if(movieForRecording.duration() == 0){
            Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            Canvas imageCanvas = new Canvas(image);

            imageCanvas.scale(1 / fitScale, 1 / fitScale);
            imageCanvas.translate(viewBounds.width() / 2 - originBounds.centerX(), viewBounds.height() / 2 - originBounds.centerY());
            int _relTime = 0;
            movieForRecording.setTime(_relTime);
            imageCanvas.scale(scale, scale, newBounds.left, newBounds.top);
            movieForRecording.draw(imageCanvas, newBounds.left, newBounds.top);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(image, outputSize.getWidth(), outputSize.getHeight(), true);
            if (resizedBitmap != null) {
                frames.add(resizedBitmap);
                frameCount = 1;
            }
        }
        else
            for (int relTime = 0; relTime < movieForRecording.duration(); relTime += add_time) {
                Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
                Canvas imageCanvas = new Canvas(image);

                imageCanvas.scale(1 / fitScale, 1 / fitScale);
                imageCanvas.translate(viewBounds.width() / 2 - originBounds.centerX(), viewBounds.height() / 2 - originBounds.centerY());

                if(relTime >= movieForRecording.duration())
                    relTime = movieForRecording.duration() - 1;
                movieForRecording.setTime(relTime);


                imageCanvas.scale(scale, scale, newBounds.left, newBounds.top);
                movieForRecording.draw(imageCanvas, newBounds.left, newBounds.top);

                Bitmap resizedBitmap = Bitmap.createScaledBitmap(image, outputSize.getWidth(), outputSize.getHeight(), true);
                if (resizedBitmap != null) {
                    frames.add(resizedBitmap);
                    frameCount += 1;
                }
            }

        return frames.size();

    }


    public int getDragPadding() {
        return dragPadding;
    }

    public float getGrayLevel() {
        return grayLevel;
    }

    public void setDragPadding(int dragPadding) {
        this.dragPadding = dragPadding;
    }

    /**
     * Values outside 0 to 255 are logged and ignored.
     */
    public void setGrayLevel(float gray) {
        if (gray < 0 || gray > 0xFF) {
            Log.w(TAG, "setGrayLevel : out of range : " + gray);
            return;
        }
        Log.d(TAG, "setGrayLevel : " + gray);
        grayLevel = gray;
        applyColorFilter();
    }

    /**
     * Ignored while no drawable is set; the filter is rebuilt only when the value changes.
     */
    public void setInvertImage(boolean invert) {
        if (getDrawable() != null) {
            if (this.invert != invert) {
                this.invert = !this.invert;
                Log.d(TAG, "setInvertImage : " + invert);
                applyColorFilter();
            }
        }
    }

    /**
     * Each color channel becomes mul * c + add and alpha is kept: c * dim normally, or (255 - c) *
     * dim when inverted. With grayLevel 128 and invert on, c = 55 gives about 200 * 0.502 = 100.
     * The filter goes on both the movie paint and the image drawable.
     */
    public final void applyColorFilter() {
        float mul = invert ? -1 : 1;
        float add = invert ? 255 : 0;
        float dim = grayLevel / 255f;
        mul *= dim;
        add *= dim;
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(new float[]{
                mul, 0, 0, 0, add,
                0, mul, 0, 0, add,
                0, 0, mul, 0, add,
                0, 0, 0, 1, 0
        });
        if (paint != null) {
            paint.setColorFilter(filter);
        }
        setColorFilter(filter);
    }

    public float getScale() {
        return roundScale;
    }

    /**
     * Returns true only when playback has just ended. At the end of a pass a short movie restarts
     * once, a repeating movie restarts with loopCount reset, and any other movie sets
     * playbackEnded. Example: a 3 s movie without repeat restarts at loopCount 1 and ends at
     * loopCount 2.
     */
    public static boolean advancePlayback(CropGifImageView view) {

        if (view.movie != null && (view.lastFrameTime >= (view.maxDuration) || view.lastFrameTime >= view.movie.duration())) {
            view.loopCount++;

            if (view.shortMovie && view.loopCount == 1) {
                view.startTime = 0;
            } else if (view.repeat) {
                AppLog.logger.debug("play gif repeatedly", new Object[0]);
                view.loopCount = 0;
                view.startTime = 0;
                view.ready = false;
                view.playbackEnded = false;
                view.invalidate();

            } else {
                view.playbackEnded = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * A zero startTime makes the next onDraw restart the movie from its first frame.
     */
    public void resetState() {
        loopCount = 0;
        startTime = 0;
        ready = false;
        playbackEnded = false;
        invalidate();
    }

    /**
     * Clamps the view's bounds with animation.
     */
    public static void clampView(CropGifImageView view) {
        boolean animate = true;
        view.checkBounds(animate);
    }

    /**
     * The static setters below store the value and return it, so a caller can use the assignment
     * as an expression.
     */
    public static long setStartTime(CropGifImageView view, long startTime) {
        view.startTime = startTime;
        return startTime;
    }

    public static Rect setOriginalBounds(CropGifImageView view, Rect originalBounds) {
        view.originalBounds = originalBounds;
        return originalBounds;
    }

    public static CoordF setTouchOrigin(CropGifImageView view, CoordF touchOrigin) {
        view.touchOrigin = touchOrigin;
        return touchOrigin;
    }

    public static void moveBounds(CropGifImageView view, float scale, CoordF from, CoordF to) {
        view.moveBounds(scale, from, to);
    }

    public static boolean isReady(CropGifImageView view) {
        return view.ready;
    }

    public static boolean setReady(CropGifImageView view, boolean ready) {
        view.ready = ready;
        return ready;
    }

    // Stores nothing; only hands the flag back.
    public static boolean returnFlag(CropGifImageView view, boolean flag) {
        return flag;
    }

    public static void initBounds(CropGifImageView view) {
        view.initBounds();
    }

    public static boolean setGestureStarted(CropGifImageView view, boolean gestureStarted) {
        view.gestureStarted = gestureStarted;
        return gestureStarted;
    }

    public static GestureListener getGestureListener(CropGifImageView view) {
        return view.onGestureListener;
    }

    public static CoordF getTouchOrigin(CropGifImageView view) {
        return view.touchOrigin;
    }

    public static float getFitScale(CropGifImageView view) {
        return view.fitScale;
    }

    public static Rect getViewBounds(CropGifImageView view) {
        return view.viewBounds;
    }

    /**
     * Sets repeat, which advancePlayback reads to decide whether to loop without end.
     */
    public void setGifPlayState(boolean state) {
        AppLog.logger.debug("setGifPlayState: %s", new Object[]{state});
        this.repeat = state;
    }


}
