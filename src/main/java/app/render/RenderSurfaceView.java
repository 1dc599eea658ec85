package app.render;

import android.content.Context;
import host.opengl.StandInGLSurfaceView;
import android.os.Handler;

import app.draw.brush.EffectNode;
import app.render2.CameraController;
import app.render2.Task;

import timber.log.Timber;

public class RenderSurfaceView extends StandInGLSurfaceView {
    public Handler handler = new RenderHandler(this);
    // 渲染任务队列执行器
    public EventRunnable queueEventRunner = task -> {
        // Logs the method name at stack depth 4. When that frame is runOnRenderThread, depth 5 is
        // logged instead, to name the code that asked for the task.
        StackTraceElement[] en = androidStackTrace();
        if ("runOnRenderThread".equals(en[4].getMethodName())) {
            Timber.d("requestQueueEvent caller = %s", new Object[]{en[5].getMethodName()});
        } else {
            Timber.d("requestQueueEvent caller = %s", new Object[]{en[4].getMethodName()});
        }
        queueEvent(task);
    };
    public CameraController renderer;

    /**
     * The current thread's stack laid out as Android's runtime reports it from the lambda above:
     * [0] VMStack.getThreadStackTrace, [1] Thread.getStackTrace, [2] the lambda body, [3] the
     * lambda class's runEvent, [4] the caller. A JVM reports neither the VMStack nor the lambda
     * class frame, so they are stood in for here; without that, index 4 is past the end of a short
     * stack such as the replay thread's.
     */
    static StackTraceElement[] androidStackTrace() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length > 0 && "getThreadStackTrace".equals(stack[0].getMethodName())) {
            return stack;
        }
        // JVM: [0] Thread.getStackTrace, [1] this method, [2] the lambda body, [3] the caller.
        StackTraceElement[] android = new StackTraceElement[stack.length + 1];
        android[0] = stack[1];
        android[1] = stack[0];
        android[2] = stack[2];
        android[3] = stack[2];
        System.arraycopy(stack, 3, android, 4, stack.length - 3);
        return android;
    }

    public interface EventRunnable {
        void runEvent(Task task);
    }

    @Override
    public void onPause() {
        renderer.previewRenderer.resume();
        renderer.overlayRenderer.resume();
        // Cleared so the renderer rebuilds its FBO and scene, since the GL context can be lost
        // while paused.
        renderer.mainFboReady = false;
        renderer.sceneReady = false;
        super.onPause();
    }

    public RenderSurfaceView(Context context) {
        super(context);
    }

    public void setContinuousRenderMode(boolean continuous) {
        if (this.renderer != null) {
            if (continuous) {
                Timber.i("setContinuousRenderMode() : %s", new Object[]{Boolean.valueOf(continuous)});
                // Cancels a pending switch back to on-demand mode so it cannot undo continuous
                // rendering.
                this.handler.removeMessages(0);
                setRenderMode(RENDERMODE_CONTINUOUSLY);
                return;
            }
            EffectNode overlay = this.renderer.overlayRenderer;
            // Continuous rendering ends after the overlay's getCapacity() in milliseconds, or at
            // once when there is no overlay. Does nothing before setRenderer.
            this.handler.sendEmptyMessageDelayed(0, overlay == null ? 0 : overlay.getCapacity());
        }
    }

    public void setRenderer(CameraController liveRenderer) {
        setWillNotDraw(true);
        this.renderer = liveRenderer;
        this.renderer.glTaskQueue = this.queueEventRunner;
        // GLSurfaceView accepts the client version only before setRenderer.
        setEGLContextClientVersion(2);
        super.setRenderer(liveRenderer);
        // Render mode can only be set once setRenderer has created the GL thread.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void requestRender() {
        super.requestRender();
    }
}
