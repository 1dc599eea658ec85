package host.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.util.ArrayList;

/**
 * Stands in for the GL thread of android.opengl.GLSurfaceView on the Robolectric host.
 *
 * Robolectric's GLSurfaceView never gets a surface, so its GL thread never calls the renderer and
 * never runs queued events. This view keeps GLSurfaceView's API and runs a plain thread of its
 * own instead: queued events run on it in order; once the view is attached, not paused and has a
 * size it calls the renderer's onSurfaceCreated, then onSurfaceChanged (again after every size
 * change or resume), and onDrawFrame continuously or once per requestRender, as the render mode
 * says. There is no EGL: the GL10/EGLConfig arguments are null, and the GLES calls are answered as
 * Robolectric answers them, so pixels read back are blank.
 *
 * Hook: the app's RenderSurfaceView extends this class instead of GLSurfaceView (only its
 * extends/import line changes), so no android.opengl class is replaced.
 */
public class StandInGLSurfaceView extends GLSurfaceView {
    private final Object lock = new Object();
    private final ArrayList<Runnable> eventQueue = new ArrayList<>();
    private Renderer renderer;
    private Thread glThread;
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    private boolean renderRequested;
    private boolean attached;
    private boolean paused;
    private boolean exitRequested;
    private boolean surfaceCreated;
    private boolean sizeChanged;
    private int surfaceWidth;
    private int surfaceHeight;

    public StandInGLSurfaceView(Context context) {
        super(context);
    }

    public StandInGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        synchronized (lock) {
            if (this.renderer != null) {
                throw new IllegalStateException("setRenderer has already been called for this instance.");
            }
            this.renderer = renderer;
            startThread();
        }
    }

    private void startThread() {
        exitRequested = false;
        surfaceCreated = false;
        glThread = new Thread(this::guardedRun, "GLThread stand-in");
        glThread.setDaemon(true);
        glThread.start();
    }

    @Override
    public void setEGLContextClientVersion(int version) {
        // No EGL context is made on this host.
    }

    @Override
    public void setRenderMode(int renderMode) {
        if (renderMode != RENDERMODE_WHEN_DIRTY && renderMode != RENDERMODE_CONTINUOUSLY) {
            throw new IllegalArgumentException("renderMode");
        }
        synchronized (lock) {
            this.renderMode = renderMode;
            lock.notifyAll();
        }
    }

    @Override
    public int getRenderMode() {
        synchronized (lock) {
            return renderMode;
        }
    }

    @Override
    public void requestRender() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    @Override
    public void queueEvent(Runnable r) {
        if (r == null) {
            throw new IllegalArgumentException("r must not be null");
        }
        synchronized (lock) {
            eventQueue.add(r);
            lock.notifyAll();
        }
    }

    /**
     * As on a device, pausing drops the (here imaginary) GL context: resuming creates the surface
     * again.
     */
    @Override
    public void onPause() {
        synchronized (lock) {
            paused = true;
            surfaceCreated = false;
            lock.notifyAll();
        }
    }

    @Override
    public void onResume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (lock) {
            attached = true;
            if (renderer != null && (glThread == null || !glThread.isAlive())) {
                startThread();
            }
            lock.notifyAll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (lock) {
            attached = false;
            exitRequested = true;
            lock.notifyAll();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        synchronized (lock) {
            surfaceWidth = w;
            surfaceHeight = h;
            sizeChanged = true;
            lock.notifyAll();
        }
    }

    // The holder callbacks would reach GLSurfaceView's own (absent) GL thread; the size and
    // attach callbacks above drive this one.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }

    private void guardedRun() {
        while (true) {
            Runnable event = null;
            boolean create = false;
            boolean change = false;
            int width = 0;
            int height = 0;
            synchronized (lock) {
                while (true) {
                    if (exitRequested) {
                        return;
                    }
                    if (!eventQueue.isEmpty()) {
                        event = eventQueue.remove(0);
                        break;
                    }
                    boolean ready = attached && !paused && surfaceWidth > 0 && surfaceHeight > 0;
                    if (ready) {
                        if (!surfaceCreated) {
                            surfaceCreated = true;
                            sizeChanged = true;
                            create = true;
                        }
                        if (sizeChanged) {
                            sizeChanged = false;
                            change = true;
                            width = surfaceWidth;
                            height = surfaceHeight;
                        }
                        if (create || change || renderRequested || renderMode == RENDERMODE_CONTINUOUSLY) {
                            renderRequested = false;
                            break;
                        }
                    }
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            if (event != null) {
                event.run();
                continue;
            }
            if (create) {
                renderer.onSurfaceCreated(null, null);
            }
            if (change) {
                renderer.onSurfaceChanged(null, width, height);
            }
            renderer.onDrawFrame(null);
        }
    }
}
