/*
 * Runs the export as a chain of numbered steps on this handler's thread. Steps 1 and 4 ask the
 * renderer to restore the scene, and onStepResponse then schedules steps 2 and 5. The bitmap that
 * step 2 requests triggers step 3, which starts the encoder and its thread. Steps 6 to 8 release
 * the renderers, start periodic capture on the UI handler and finally start the thread that feeds
 * strokes. Once the session is stopped, every message only reports the stop.
 */
package app.export.encode;

import android.os.Handler;
import android.os.Message;

import app.encoder.BaseEncoder;
import app.render.RenderSurfaceView;
import app.render2.PeriodicCaptureRunnable;

/**
 * 저장을 위한 Step을 정의한 Message를 처리한다.
 */
public class RenderHandler extends Handler {
    public final RenderSession owner;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // broadcastStop sends only once per run, so messages that arrive after a stop add nothing.
        if(owner.stopped) {
            owner.broadcastStop();
            return;
        }
        long delay = 0L;
        switch (msg.what){
            case RenderSession.MSG_BACKGROUND_RENDER_STEP1_RESTORE_LAST_SCENE:
                timber.log.Timber.d("[Step1] MSG_BACKGROUND_RENDER_STEP1_RESTORE_LAST_SCENE");
                // The step code is passed along so onStepResponse can tell which restore answered
                // and choose step 2.
                this.owner.renderer.restoreLastScene(RenderSession.MSG_BACKGROUND_RENDER_STEP1_RESTORE_LAST_SCENE);
                break;
            case RenderSession.MSG_BACKGROUND_RENDER_STEP2_READ_CURRENT_FRAME_BUFFER:
                timber.log.Timber.d("[Step2] MSG_BACKGROUND_RENDER_STEP2_READ_CURRENT_FRAME_BUFFER");

                // owner is the BitmapListener here; its onBitmap schedules step 3 200 ms later.
                this.owner.renderer.requestFrameBitmap(owner);
                break;
            case RenderSession.MSG_BACKGROUND_RENDER_STEP3_PREPARE_FINISH:
                timber.log.Timber.d("[Step3] MSG_BACKGROUND_RENDER_STEP3_PREPARE_FINISH");
                BaseEncoder e = this.owner.encoder;
                // The queue is emptied before start so no bitmap from an earlier run is written.
                // The state must be STATE_ENCODING before frames arrive, because addScaledFrame
                // drops them otherwise.
                e.frameQueue.clear();
                e.start();
                e.state = BaseEncoder.STATE_ENCODING;
                e.encodeThread = new Thread(e.encodeRunnable);
                e.encodeThread.setName("EncodeThread");
                e.encodeThread.start();
                this.owner.stopped = false;
                this.owner.frames = this.owner.scene.strokes;
                this.owner.renderer.beginRecording();
                this.sendEmptyMessage(RenderSession.MSG_BACKGROUND_RENDER_STEP4_RESTORE_LAST_SCENE);
                break;
            case RenderSession.MSG_BACKGROUND_RENDER_STEP4_RESTORE_LAST_SCENE:
                timber.log.Timber.d("[Step4] MSG_BACKGROUND_RENDER_STEP4_RESTORE_LAST_SCENE");
                this.owner.renderer.restoreLastScene(RenderSession.MSG_BACKGROUND_RENDER_STEP4_RESTORE_LAST_SCENE);
                break;
            case RenderSession.MSG_BACKGROUND_RENDER_STEP5_READ_CURRENT_FRAME_BUFFER:
                timber.log.Timber.d("[Step5] MSG_BACKGROUND_RENDER_STEP5_READ_CURRENT_FRAME_BUFFER");
                this.owner.renderer.captureOnce();
                break;
            case RenderSession.MSG_BACKGROUND_RENDER_STEP6_CLEAR_ALL:
                timber.log.Timber.d("[Step6] MSG_BACKGROUND_RENDER_STEP6_CLEAR_ALL");
                this.owner.renderer.releaseRenderers();
                this.owner.frames = this.owner.scene.strokes;
                // A 100 ms pause follows the release of the renderers before capture starts.
                delay = 0x64L;
                this.sendEmptyMessageDelayed(RenderSession.MSG_BACKGROUND_RENDER_STEP7_READ_FRAME_BUFFER_START, delay);
                break;
            case RenderSession.MSG_BACKGROUND_RENDER_STEP7_READ_FRAME_BUFFER_START:
                timber.log.Timber.d("[Step7] MSG_BACKGROUND_RENDER_STEP7_READ_FRAME_BUFFER_START");
                this.owner.renderer.uiHandler.post(new PeriodicCaptureRunnable(this.owner.renderer, this.owner.frameRate));
                // Stroke feeding starts 300 ms after periodic capture is posted.
                delay = 0x12cL;
                this.sendEmptyMessageDelayed(RenderSession.MSG_BACKGROUND_RENDER_STEP7_DISPATCH_DRAW_EVENT_START, delay);
                break;
            case RenderSession.MSG_BACKGROUND_RENDER_STEP7_DISPATCH_DRAW_EVENT_START:
                timber.log.Timber.d("[Step8] MSG_BACKGROUND_RENDER_STEP7_DISPATCH_DRAW_EVENT_START");
                // The feeder takes the stroke list saved in steps 3 and 6 and the total frame
                // count that configure set.
                this.owner.frameThread = this.owner.new FrameFeedThread(this.owner.frames, this.owner.totalFrames);
                this.owner.frameThread.start();
                break;
        }
    }

    public RenderHandler(RenderSession owner) {
        this.owner = owner;
    }
}
