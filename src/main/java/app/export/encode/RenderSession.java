/*
 * Drives one export run. configure loads the parameters into the session and the encoder,
 * StartTask posts step 1 to RenderHandler, and renderer callbacks (onStepResponse, onBitmap)
 * advance the steps until FrameFeedThread pushes stroke points to the renderer's GL queue one at a
 * time. Captured bitmaps come back through addScaledFrame, which scales them to the output size
 * and queues them for the encoder thread while it is encoding. stop2 halts the threads, and
 * broadcastStop or broadcastFinish reports the end, only the first of the two per run.
 */
package app.export.encode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import app.encoder.BaseEncoder;
import app.export.ExportController;
import app.model.PurchaseEntity;
import app.purchase.db.PurchaseRepository;
import app.render.RenderSurfaceView;
import app.render2.CameraController;
import app.render2.Task;
import app.util.StrokeUtils;

import drawing.stroke.Stroke;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokeManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 저장을 위한 전환을 메시지로 처리하고, 인코더에 프레임을 전달한다.
 */
public class RenderSession implements CameraController.FrameSink, CameraController.BitmapListener, BaseEncoder.Callback {

    /**
     * Step codes for RenderHandler messages; steps 1 and 4 also come back through onStepResponse.
     */
    static final int MSG_BACKGROUND_RENDER_STEP1_RESTORE_LAST_SCENE = 0;
    static final int MSG_BACKGROUND_RENDER_STEP2_READ_CURRENT_FRAME_BUFFER = 1;
    static final int MSG_BACKGROUND_RENDER_STEP3_PREPARE_FINISH = 2;
    static final int MSG_BACKGROUND_RENDER_STEP4_RESTORE_LAST_SCENE = 3;
    static final int MSG_BACKGROUND_RENDER_STEP5_READ_CURRENT_FRAME_BUFFER = 4;
    static final int MSG_BACKGROUND_RENDER_STEP6_CLEAR_ALL = 5;
    static final int MSG_BACKGROUND_RENDER_STEP7_READ_FRAME_BUFFER_START = 6;
    static final int MSG_BACKGROUND_RENDER_STEP7_DISPATCH_DRAW_EVENT_START = 7;

    public int totalFrames;
    public List<Stroke> frames;
    public CameraController renderer;
    public BaseEncoder encoder;
    public int width;
    public int height;
    public int frameRate;
    public ExportListener listener;
    public PurchaseRepository host;
    public StrokeManager scene;
    public Handler handler;
    /**
     * Set by stop2; the handler and FrameFeedThread check it, and step 3 clears it.
     */
    public boolean stopped = false;
    public FrameFeedThread frameThread;
    /**
     * Kept by stop2 and passed to onExportStop; null when the stop came from an encode error.
     */
    public Bundle stopArgs;
    /**
     * Shared by broadcastStop and broadcastFinish so only one end event fires; StartTask resets it
     * for each run.
     */
    public boolean broadcastSent = false;
    public io.reactivex.functions.Action startTask;

    public void configure(ExportParams params) {
        this.encoder = params.encoder;
        this.encoder.outputPath = params.outputPath;
        this.encoder.callback = this;

        this.renderer = params.renderer;
        // The renderer's scene source must be a RendererCallback; its count becomes totalFrames,
        // which sizes the feeder's tail stroke.
        this.totalFrames = ((app.render.RendererCallback) this.renderer.sceneSource).getCount();
        this.scene = params.scene;
        this.frameRate = params.frameRate;
        // frameDelay takes the frame rate value as it is.
        this.encoder.frameDelay = this.frameRate;
        this.width = params.size.getWidth();
        this.height = params.size.getHeight();
        this.encoder.width = this.width;
        this.encoder.height = this.height;
    }

    public void stop2(Bundle args) {
        timber.log.Timber.d("stop(), bundle = %s", args);
        this.stopArgs = args;
        if (this.encoder.encodeThread != null && this.encoder.encodeThread.isAlive())
            this.encoder.encodeThread.interrupt();
        // Marking the encoder STOPPED also makes addScaledFrame drop any frame still arriving.
        this.encoder.state = BaseEncoder.STATE_STOPPED;
        this.stopped = true;

        this.renderer.renderState.setState(3);
        // Removes a finishRunnable the feeder may have posted, so the run ends only through the
        // stop path.
        this.renderer.uiHandler.removeCallbacks(this.renderer.finishRunnable);
        if (this.renderer.renderThread != null) this.renderer.renderThread.interrupt();

        // The feeder leaves its loop on its next check of stopped; the interrupt only cuts its 3
        // ms sleep short.
        if (this.frameThread != null) this.frameThread.interrupt();
    }

    /**
     * A frame failed to encode: the export stops as by the stop button, and the stop is told now,
     * since a render that has already finished tells nothing more.
     */
    @Override
    public void onEncodeError() {
        // Skips stop2 when a stop already happened, so the threads are not interrupted twice and
        // stopArgs is kept.
        if (!this.stopped) stop2(null);
        broadcastStop();
    }

    public final void broadcastStop() {
        // Returns at once if broadcastFinish or an earlier stop already reported this run.
        if (this.broadcastSent) return;
        timber.log.Timber.d("broadcastExportStop)");
        this.broadcastSent = true;
        if (this.listener != null)
            ((ExportController) this.listener).onExportStop(this.stopArgs);
    }

    public RenderSession(PurchaseRepository host) {
        this.handler = new RenderHandler(this);
        this.broadcastSent = false;
        // The same StartTask serves setRecording and scheduleStop for every run.
        this.startTask = new StartTask(this);
        this.host = host;
    }

    public io.reactivex.CompletableSource setRecording(PurchaseEntity entity) {
        // This value is passed to setWatermarkEnabled as it is: true when the entity equals
        // PurchaseEntity.EMPTY.
        boolean noLogo = entity.equals(PurchaseEntity.EMPTY);

        this.renderer.setWatermarkEnabled(noLogo);

        // Nothing starts until the Completable is subscribed; then startTask posts step 1.
        return io.reactivex.Completable.fromAction(this.startTask);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (bitmap != null)
            ((ExportController) this.listener).setPreviewBitmap(bitmap);
        // Step 3 is scheduled 200 ms later even when no bitmap came back.
        this.handler.sendEmptyMessageDelayed(RenderSession.MSG_BACKGROUND_RENDER_STEP3_PREPARE_FINISH, 200);
    }

    public void onRenderFinish2() {
        timber.log.Timber.d("onRenderFinish()");
        // Any state other than STATE_ENCODING makes addScaledFrame stop queuing, so frames
        // captured after this are dropped.
        encoder.state = BaseEncoder.STATE_RENDER_DONE;
    }

    public void onRenderInterrupt2() {
        timber.log.Timber.d("onRenderInterrupt()");
        broadcastStop();
    }

    public void addScaledFrame(Bitmap bitmap) {
        if (bitmap == null) return;
        BaseEncoder target = this.encoder;
        // Scaled with filtering to the output size, e.g. a 1080×1920 capture into a 540×960
        // export.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, this.width, this.height, true);
        // frames are queued only while the encoder is running
        if (target.state == BaseEncoder.STATE_ENCODING)
            target.frameQueue.add(scaled);
    }

    public io.reactivex.Completable scheduleStop() {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // A 100 ms timer on the computation scheduler; when it fires, the watermark is turned off
        // and startTask runs again.
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableTimer(100L, unit, scheduler))
                .flatMapCompletable((io.reactivex.functions.Function<Long, io.reactivex.CompletableSource>) tick -> {
                    renderer.setWatermarkEnabled(false);
                    return io.reactivex.Completable.fromAction(startTask);
                });
    }

    public final void broadcastFinish() {
        // Uses the same once-per-run guard as broadcastStop.
        if (this.broadcastSent) return;
        timber.log.Timber.d("broadcastExportFinish)");
        this.broadcastSent = true;
        if (this.listener != null) {
            ((ExportController) this.listener).onExportFinish();
        }
    }

    public void onStepResponse(int what) {
        // Codes other than the two restore steps are ignored.
        switch (what) {
            case MSG_BACKGROUND_RENDER_STEP1_RESTORE_LAST_SCENE: {
                timber.log.Timber.d("response of STEP1_RESTORE_LAST_SCENE");
                this.handler.sendEmptyMessageDelayed(MSG_BACKGROUND_RENDER_STEP2_READ_CURRENT_FRAME_BUFFER, 100);
                return;
            }
            case MSG_BACKGROUND_RENDER_STEP4_RESTORE_LAST_SCENE: {
                timber.log.Timber.d("response of STEP4_RESTORE_LAST_SCENE");
                this.handler.sendEmptyMessageDelayed(MSG_BACKGROUND_RENDER_STEP5_READ_CURRENT_FRAME_BUFFER, 100);
                return;
            }
        }
    }

    /**
     * Walks every stroke point by point, then an optional tail stroke. Each point goes to the GL
     * task queue as a FrameTask, followed by a 3 ms pause and a progress report. After the last
     * stroke, finishRunnable is posted on the UI handler once, delayed by the renderer's remaining
     * time plus 200 ms.
     */
    class FrameFeedThread extends Thread {
        public Stroke stroke;
        /**
         * Point position inside the current stroke; 0 means the next stroke must be fetched.
         */
        public int index = 0;
        public int strokeIndex = 0;
        public List<Stroke> frames;
        /**
         * Points dispatched so far, sent as progress after each one.
         */
        public int count;
        public Stroke tail;

        public FrameFeedThread(List<Stroke> frames, int totalFrames) {
            this.frames = frames;
            this.count = 0;
            // The tail is built from totalFrames / 3.3, e.g. 33 frames give 10; with no frames
            // there is no tail.
            if (totalFrames > 0)
                this.tail = StrokeUtils.createHoldStroke((int) (totalFrames / 3.3f));

        }

        @Override
        public void run() {
            // set once the tail stroke has been started
            boolean done = false;
            while (!stopped) {
                if (index == 0) {
                    if (strokeIndex < this.frames.size())
                        stroke = this.frames.get(strokeIndex);
                    else {
                        Stroke tail = this.tail;
                        // With no tail to play, the thread posts the finish once, reports the
                        // scene's full point count as progress, and ends.
                        if (tail == null || tail.isEmpty()) {
                            if (!done) {
                                renderer.uiHandler.postDelayed(renderer.finishRunnable, renderer.getRemainingTime() + 200);
                                ((ExportController) listener).drawingView.sendProgressMessage(scene.getPointCount());
                            }
                            return;
                        }
                        // With a tail, the finish is posted as the tail starts, and done stops a
                        // second post when the loop comes back here.
                        renderer.uiHandler.postDelayed(renderer.finishRunnable, renderer.getRemainingTime() + 200);
                        stroke = this.tail;
                        this.tail = null;
                        done = true;
                    }
                }
                FrameTask task = new FrameTask(stroke, index);
                RenderSurfaceView.EventRunnable queue = renderer.glTaskQueue;
                // If the GL queue is null, the point is skipped but still counted.
                if (queue != null) queue.runEvent(task);

                count++;
                ((ExportController) listener).drawingView.sendProgressMessage(count);

                // Advances to the next point, or past the last point to the next stroke; an empty
                // stroke moves on at once.
                if (index + 1 < stroke.size()) {
                    index++;
                } else if (index < stroke.size() - 1) {
                    index = stroke.size() - 1;
                } else {
                    index = 0;
                    strokeIndex++;
                }

                try {
                    // An interrupt is only logged; the loop ends through stopped, not through the
                    // interrupt.
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    timber.log.Timber.e(e);
                }
            }
        }
    }

    private class FrameTask extends Task {
        public int index;
        public Stroke batch;

        public FrameTask(Stroke batch, int index) {

            this.index = index;
            this.batch = batch;
        }

        @Override
        public void execute() {

            Stroke s = this.batch;
            int size = this.batch.size();
            StrokeColor c = s.color;
            int d = s.strokeIndex;
            int beginIndex = this.index;

            // Only the single point at index is dispatched, with the stroke's color and
            // strokeIndex; an index past the end sends nothing.
            for (int i = 0; i < 1; i++) {
                int k = beginIndex + i;
                if (k <= size - 1) {
                    renderer.dispatchFrame(this.batch.get(k), c, d);
                }
            }
        }

    }

}
