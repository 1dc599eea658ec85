/*
 * A GLSurfaceView renderer that paces frames with a sleep and, on each frame, draws a preview
 * background and then an overlay effect with one shared mvp matrix. In state 2 it draws into
 * frameBufferId instead of buffer 0 at a fixed interval. GL work that callers request is wrapped
 * in task objects and queued on glTaskQueue, and the tasks reach back into the controller through
 * the static accessors at the end. Pixel arrays queued in pendingBitmaps under lock are turned
 * into bitmaps one at a time by readPendingFrames and toBitmap, optionally watermarked, and handed
 * to the RenderSession behind frameSink. onSurfaceChanged must run before any of this, because it
 * stores the sizes and builds the frame buffers the rest reads.
 */
package app.render2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.text.TextPaint;

import b.v.Q;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.base.DimenRes;
import app.base.IntegerResourceIds;
import app.export.encode.RenderSession;
import app.model2.ImageSource;
import app.render.RenderSurfaceView;
import app.render.RendererCallback;
import app.background.BackgroundEffect;
import app.background.BackgroundFactory;
import app.draw.brush.EffectFactory;
import app.draw.brush.EffectNode;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokeManager;
import drawing.stroke.StrokePoint;

public class CameraController implements GLSurfaceView.Renderer {

	public int surfaceHeight2;
	public int surfaceWidth;

	/**
	 * Holds the time in ms at which the previous frame began; onDrawFrame sleeps so that frame
	 * starts are at least the interval apart.
	 */
	public long surfaceHeight;
	/**
	 * Id taken from element 0 of the array Q.a returns, built once in onSurfaceChanged at surface
	 * size; onDrawFrame draws into it only in state 2 and into buffer 0 otherwise.
	 */
	public int frameBufferId;

	public int renderWidth;
	public int renderHeight;

	/**
	 * Three scene buffers and their textures, sized a third of the frame size by
	 * createFrameBuffers; the textures are -1 between deletion and rebuild in
	 * refreshFrameBufferObject2.
	 */
	public int fboAId;
	public int fboATexture;

	public int fboBId;
	public int fboBTexture;

	public int fboCId;
	public int fboCTexture;

	public RenderSurfaceView.EventRunnable glTaskQueue;

	public Context context;

	public FrameSink frameSink;

	public BackgroundFactory previewRendererFactory;

	public BackgroundEffect previewRenderer;

	public EffectFactory overlayRendererFactory;

	public EffectNode overlayRenderer;

	public boolean convertPaused = false;
	/**
	 * Pixel arrays waiting for conversion, oldest first, read and written under lock; null until
	 * the first beginRecording, which replaces it with a new synchronized list on each call.
	 */
	public List<int[]> pendingBitmaps;

	public RenderStateTracker renderState = new RenderStateTracker();
	/**
	 * Milliseconds between frame starts outside state 2; 33 by default, changed by setFps.
	 */
	public int drawInterval = 33;

	public SceneSource sceneSource;
	public RenderHost renderHook;

	/**
	 * Set once the three scene buffers exist, so onSurfaceChanged builds them only once and
	 * refreshFrameBufferObject2 knows to delete them first.
	 */
	public boolean sceneReady = false;
	public boolean mainFboReady = false;
	public TextPaint watermarkPaint;
	public Canvas watermarkCanvas;
	public float watermarkTextDescent;
	public boolean watermarkEnabled;
	public Handler handler;

	public boolean surfaceCreated = false;
	/**
	 * Set by beginRecording; together with restoringScene it makes isBusy true.
	 */
	public boolean running = false;

	public final Object lock = new Object();

	public float aspectRatio;
	public float viewScale = 1.0F;
	public Thread renderThread;

	public Runnable convertTask;

	public Runnable releaseTask;
	/**
	 * True from restoreLastScene until setSceneRestoreOff; while true, dispatchFrame skips the
	 * preview renderer's onStroke.
	 */
	public boolean restoringScene;

	/**
	 * handler and releaseTask under the names the export session uses.
	 */
	public Handler uiHandler;
	public Runnable finishRunnable;

	/**
	 * viewMatrix stays identity; mvpMatrix is projection times view, rebuilt by setViewport and
	 * passed to both renderers on each frame.
	 */
	public final float[] viewMatrix = new float[16];
	public final float[] mvpMatrix = new float[16];
	public final float[] projectionMatrix = new float[16];

	public interface BitmapListener {
		void onBitmap(Bitmap param1);
	}

	public interface FrameSink {

	}

	public interface SceneSource {

	}


	/**
	 * Converts and delivers at most one array, the oldest, per call, and does nothing on an empty
	 * list. Width and height must match the size the array was read at, since toBitmap indexes it
	 * as width*height. pendingBitmaps is created by beginRecording, so this needs that call first.
	 */
	public final void readPendingFrames(int width, int height) {
		System.currentTimeMillis();

		synchronized (lock) {
			if (pendingBitmaps.size() <= 0) {
				return;
			}
			deliverBitmap(toBitmap(pendingBitmaps.remove(0), width, height));
			return;
		}
	}



	/**
	 * Returns the larger of the overlay's getCapacity() and the preview's getRemainingTime(), so
	 * 12 and 30 give 30; returns 0 while either renderer is missing.
	 */
	public int getPreferredFrameRate() {
		if (overlayRenderer != null && previewRenderer != null) {
			int a = overlayRenderer.getCapacity();
			int b = previewRenderer.getRemainingTime();
			return a > b ? a : b;
		} else {
			return 0;
		}
	}

	/**
	 * True while a scene restore is in progress or recording is running.
	 */
	public static boolean isBusy(CameraController controller) {
		if (!controller.restoringScene) {
			if (!controller.running) {
				return false;
			}
		}
		return true;
	}

	public void onSceneStateChanged(int state) {

	}

	/**
	 * Sleeps out the rest of the interval, then clears and draws the preview before the overlay
	 * with depth test on. Example: with a 33 ms interval and 20 ms since the last frame start it
	 * sleeps 13 ms; at 40 ms it does not sleep. An interrupted sleep is logged and the frame still
	 * draws.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {

		int drawInterval = this.drawInterval;

		boolean isSceneRender = this.getState() == 2;

		// while recording the scene the frame interval is fixed at 33 ms
		int sleepredundant = isSceneRender ? 33 : drawInterval;

		long elapsed = System.currentTimeMillis() - this.surfaceHeight;
		if (elapsed < sleepredundant) {
			try {
				Thread.sleep(sleepredundant - elapsed);
			} catch (InterruptedException e) {
				timber.log.Timber.e(e);
			}
		}

		// Stamped after the sleep so the next interval counts from this frame's start, not from
		// before the wait.
		this.surfaceHeight = System.currentTimeMillis();
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);

		int frameBufferId = 0;
		if (isSceneRender) {
			frameBufferId = this.frameBufferId;
		}
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
		GLES20.glClear(16384 | GLES20.GL_DEPTH_BUFFER_BIT);

		// Until both renderers are set nothing is drawn, but the target is still cleared.
		if (this.overlayRenderer != null && this.previewRenderer != null) {
			this.previewRenderer.drawOpaque(this.mvpMatrix, isSceneRender);
			this.overlayRenderer.dispatchDraw(this.mvpMatrix, isSceneRender);
		}
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	}


	/**
	 * Sizes and the render size are stored before createFrameBuffers because getFrameWidth and
	 * getFrameHeight read them. Both renderers must already be set, as onResize is called on them
	 * directly. The main buffer and the scene buffers are each built only on the first call, so
	 * later size changes keep their first size. Each call ends by queuing a scene replay with
	 * restore mode -1.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		timber.log.Timber.d("onSurfaceChanged width = " + width + " height = " + height);
		EGLDisplay currentDisplay = EGL14.eglGetCurrentDisplay();
		EGLSurface currentSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
		// Asks EGL to keep the buffer contents after each swap.
		EGL14.eglSurfaceAttrib(currentDisplay, currentSurface, EGL14.EGL_SWAP_BEHAVIOR, EGL14.EGL_BUFFER_PRESERVED);

		this.surfaceWidth = width;
		this.surfaceHeight2 = height;
		Resources rs = this.context.getResources();
		this.renderWidth = rs.getInteger(IntegerResourceIds.rendering_size_width);
		this.renderHeight = rs.getInteger(IntegerResourceIds.rendering_size_height);
		this.setViewport(width, height);
		this.previewRenderer.onResize(width, height);
		this.overlayRenderer.onResize(width, height);

		if (!this.mainFboReady) {
			this.frameBufferId = Q.a(this.surfaceWidth, this.surfaceHeight2)[0];
			this.mainFboReady = true;
		}

		if (!this.sceneReady) {
			this.createFrameBuffers();
			this.sceneReady = true;
		}

		this.restoreLastScene(-1);
	}

	/**
	 * Marks the surface created, asks EGL to preserve buffer contents across swaps and calls
	 * release on both renderers, which must therefore be set before the surface is created.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.surfaceCreated = true;
		EGLDisplay currentDisplay = EGL14.eglGetCurrentDisplay();
		EGLSurface currentSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
		EGL14.eglSurfaceAttrib(currentDisplay, currentSurface, EGL14.EGL_SWAP_BEHAVIOR, EGL14.EGL_BUFFER_PRESERVED);
		this.previewRenderer.release();
		this.overlayRenderer.release();
	}

	/**
	 * Turns frames per second into a millisecond interval by integer division. Values of 0 or less
	 * and of 60 or more become 1000, giving a 1 ms interval. Example: 30 gives 1000/30 = 33, 24
	 * gives 41.
	 */
	public void setFps(int n) {
		timber.log.Timber.i("setFps : %s", n);
		if (n <= 0 || n >= 60) {
			n = 1000;
		}
		this.drawInterval = 1000 / n;
		timber.log.Timber.i("change mDrawInterval to %s", this.drawInterval);
	}


	/**
	 * If the scene buffers exist, deletes all three, passes each texture to Q.i and sets the
	 * texture fields to -1; then builds new ones at the current state's frame size. It makes GL
	 * calls, so it belongs on the GL thread.
	 */
	public final void refreshFrameBufferObject2() {
		Q.a("refreshFrameBufferObject");
		timber.log.Timber.d("refreshFrameBufferObject()");
		if (this.sceneReady) {
			this.sceneReady = false;
			GLES20.glDeleteFramebuffers(3, new int[] { this.fboAId, this.fboBId, this.fboCId }, 0);
			Q.i(this.fboATexture);
			Q.i(this.fboBTexture);
			Q.i(this.fboCTexture);
			this.fboATexture = -1;
			this.fboBTexture = -1;
			this.fboCTexture = -1;
		}

		this.createFrameBuffers();
		this.sceneReady = true;
	}

	/**
	 * States 0 and 1 use the surface size; any other state uses the render size read from
	 * resources in onSurfaceChanged.
	 */
	public final int getFrameWidth() {
		return this.getState() != 0 && this.getState() != 1 ? this.renderWidth : this.surfaceWidth;
	}

	public final int getFrameHeight() {
		return this.getState() != 0 && this.getState() != 1 ? this.renderHeight : this.surfaceHeight2;
	}

	/**
	 * Drops state 3 back to 0, leaving other states as they are, and tells the render session
	 * about the interruption when a frame sink is set.
	 */
	public final void onRendererInterrupted() {
		timber.log.Timber.d("onBackgroundRenderInterrupted()");
		if (this.getState() == 3) {
			this.renderState.setState(0);
		}

		if (this.frameSink != null) {
			((RenderSession) this.frameSink).onRenderInterrupt2();
		}
	}

	public final int getState() {
		return this.renderState.state;
	}

	/**
	 * Builds three equal buffers at a third of the frame size, truncated by integer division: a
	 * 1080x1920 surface in state 0 gives 360x640, and a width of 1000 gives 333. Each takes
	 * element 0 of Q.a's result as its id and element 2 as its texture. The binds end on buffer 0
	 * so later drawing does not land in buffer C.
	 */
	public final void createFrameBuffers() {

		int width = this.getFrameWidth();
		int height = this.getFrameHeight();
		timber.log.Timber.d("frameBufferWidth = " + width + "state " + this.getState());
		int divisor = 3;
		width = width / divisor;
		height = height / divisor;

		int[] fboInfo = Q.a(width, height);
		this.fboAId = fboInfo[0];
		this.fboATexture = fboInfo[2];

		fboInfo = Q.a(width, height);
		this.fboBId = fboInfo[0];
		this.fboBTexture = fboInfo[2];

		fboInfo = Q.a(width, height);
		this.fboCId = fboInfo[0];
		this.fboCTexture = fboInfo[2];

		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fboAId);
		GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fboBId);
		GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fboCId);
		GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		GLES20.glBindFramebuffer(0X8D40, 0);
	}

	/**
	 * Queues a StartCaptureTask on the GL thread; nothing happens while glTaskQueue is null.
	 */
	public void captureOnce() {
		timber.log.Timber.d("readCurrentFrameBuffer");
		StartCaptureTask startTask = new StartCaptureTask(this);
		if (this.glTaskQueue != null) {
			this.glTaskQueue.runEvent(startTask);
		}
	}

	/**
	 * Same pattern as captureOnce, with a RefreshPreviewTask.
	 */
	public void requestSceneUpdate() {
		RefreshPreviewTask updateTask = new RefreshPreviewTask(this);
		if (this.glTaskQueue != null) {
			this.glTaskQueue.runEvent(updateTask);
		}
	}

	/**
	 * Creates the background factory on first use, builds the background on the calling thread and
	 * hands it to an ApplyStateTask queued for the GL thread.
	 */
	public void applyState(ImageSource imageSource) {
		if (this.previewRendererFactory == null) {
			this.previewRendererFactory = new BackgroundFactory(this.context, this.renderHook);
		}

		BackgroundEffect bgEffect = this.previewRendererFactory.createBackground(imageSource);
		ApplyStateTask applyTask = new ApplyStateTask(this, bgEffect);
		this.glTaskQueue.runEvent(applyTask);
	}

	/**
	 * Sets state 2 before queuing the restart, so frames drawn from then on use the fixed 33 ms
	 * interval and frameBufferId. Under lock, a new pending list replaces the old one, dropping
	 * any arrays left in it, and each call starts a new thread named BitmapConvertThread that runs
	 * convertTask.
	 */
	public void beginRecording() {
		this.renderState.setState(2);
		RestartPreviewTask restartTask = new RestartPreviewTask(this);
		if (this.glTaskQueue != null) {
			this.glTaskQueue.runEvent(restartTask);
		}

		synchronized (this.lock) {
			this.pendingBitmaps = Collections.synchronizedList(new ArrayList<>());
		}

		this.renderThread = new Thread(this.convertTask);
		this.renderThread.setName("BitmapConvertThread");
		this.renderThread.start();
		this.convertPaused = false;
		this.running = true;
	}

	/**
	 * Resets whichever renderers are set; the renderer fields themselves are kept.
	 */
	public void releaseRenderers() {
		if (this.overlayRenderer != null) {
			this.overlayRenderer.dispatchReset();
		}

		if (this.previewRenderer != null) {
			this.previewRenderer.reset();
		}
	}

	/**
	 * Marks a restore as running, then queues a DrawFramesTask given the scene source's count and
	 * the mode; setSceneRestoreOff clears the flag later. sceneSource must be set, since it is
	 * cast and read directly.
	 */
	public void restoreLastScene(int restoreMode) {
		timber.log.Timber.d("restoreLastScene");
		this.restoringScene = true;
		int surfaceVersion = ((RendererCallback) this.sceneSource).getCount();
		DrawFramesTask sessionTask = new DrawFramesTask(this, surfaceVersion, restoreMode);
		if (this.glTaskQueue != null) {
			this.glTaskQueue.runEvent(sessionTask);
		}

	}

	/**
	 * The orthographic projection spans -ratio to ratio across and -1 to 1 up, so shapes keep
	 * their proportions; 1080x1920 gives a ratio of 0.5625, and a zero height makes it infinite.
	 * Translating by zero leaves the view matrix as identity.
	 */
	public final void setViewport(int width, int height) {

		GLES10.glViewport(0, 0, width, height);
		this.aspectRatio = (float)width / (float)height;
		float ratio = this.aspectRatio;
		Matrix.orthoM(this.projectionMatrix, 0, -ratio, ratio, -1.0F, 1.0F, -1.0F, 1.0F);
		Matrix.setIdentityM(this.viewMatrix, 0);
		Matrix.translateM(this.viewMatrix, 0, 0.0F, 0.0F, 0.0F);
		Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);

	}

	/**
	 * The Handler is bound to the constructing thread's looper, so that thread needs one.
	 * viewScale is the smaller coordinate of the point Q.a returns, divided by 360 and then by 3:
	 * 1080 gives 1.0, 720 gives about 0.67.
	 */
	public CameraController(Context context) {
		this.context = context;
		this.renderHook = new RendererAdapter(this);
		this.convertTask = new RenderLoop(this);
		this.releaseTask = new ReleaseRunnable(this);
		this.handler = new Handler();
		this.uiHandler = this.handler;
		this.finishRunnable = this.releaseTask;
		Point screenSize = Q.a(this.context);
		this.viewScale = (float) (screenSize.x < screenSize.y ? screenSize.x : screenSize.y) / 360.0F / 3.0F;
	}

	/**
	 * The overlay gets every sample whose type is not -1; the preview gets a sample only when no
	 * restore is in progress, so during a replay only the overlay receives samples.
	 */
	public void dispatchFrame(StrokePoint sample, StrokeColor meta, int index) {
		if (sample.type != -1) {
			this.overlayRenderer.dispatchFrame(sample, meta, index);
		}

		if (!this.restoringScene) {
			this.previewRenderer.onStroke(sample, meta, index);
		}
	}

	/**
	 * Clears the restore flag, then reports the mode to the render session unless the mode is -1
	 * and nothing is running. Example: the -1 restore from onSurfaceChanged reports nothing when
	 * idle but does report during recording.
	 */
	public final void setSceneRestoreOff(int restoreMode) {
		timber.log.Timber.d("lastSceneRestoreModeOff %s", restoreMode);
		this.restoringScene = false;
		if (restoreMode != -1 || this.running) {
			if (this.frameSink != null) {
				((RenderSession) this.frameSink).onStepResponse(restoreMode);
			}

		}
	}

	// Flips the GL pixel rows vertically and swaps the red and blue channels
	public final Bitmap toBitmap(int[] pixelData, int width, int height) {
		// A zero width or height returns null without reading the array; otherwise the array must
		// hold at least width*height values.
		if (width != 0 && height != 0) {
			int[] reversed = new int[width * height];

			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int pixel = pixelData[y * width + x];
					int blue = pixel & 0x00FF0000;
					int green = pixel & 0x0000FF00;
					int red = pixel & 0x000000FF;
					int alpha = pixel & 0xFF000000;
					// Example: a read value of 0xFF0000FF becomes 0xFFFF0000, opaque red in ARGB.
					// The masked blue is non-negative, so the right shift brings in no sign bits.
					pixel = alpha | (blue >> 16) | green | (red << 16);
					// Row y goes to row height-1-y, because GL rows start at the bottom.
					reversed[(height - y - 1) * width + x] = pixel;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(reversed, width, height, Bitmap.Config.ARGB_8888);
			return bitmap;
		} else {
			return null;
		}
	}

	public void requestFrameBitmap(BitmapListener listener) {
		BitmapCaptureTask captureTask = new BitmapCaptureTask(this, listener);
		if (this.glTaskQueue != null) {
			this.glTaskQueue.runEvent(captureTask);
		}
	}

	// Retries up to 10 times until the read succeeds and, unless previewing, a sampled pixel is not opaque black
	public final int[] readPixels(int width, int height, boolean isPreview) {
		// Returns the last array read even after ten failed tries, or null if that last read
		// threw; the 50 ms pauses add up to about half a second. glReadPixels reads the currently
		// bound frame buffer, so the caller binds the wanted one on the GL thread first.
		int[] pixels = null;

		int i = 0;
		while (i < 10) {
			int total = width * height;
			pixels = new int[total];
			IntBuffer buffer = IntBuffer.wrap(pixels);
			((Buffer) buffer).position(0);

			try {
				GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
			} catch (GLException e) {
				pixels = null;
			}

			timber.log.Timber.d("getIntBufferFromGL");
			if (pixels != null && pixels.length > 0) {
				// Previews accept any completed read; other reads must show content.
				boolean hasContent = isPreview;

				if (!isPreview) {
					// Only every fourth pixel is checked: for 4x2 pixels, indexes 0 and 4.
					for (int j = 0; j < total; j += 4) {
						int pixel;
						try {
							pixel = pixels[j];
						} catch (Exception e) {
							timber.log.Timber.e(e);
							break;
						}
						if (pixel != -16777216) {
							hasContent = true;
							break;
						}
					}
				}
				if (hasContent) {
					timber.log.Timber.i("read pixels from GL Successfully!!");
					return pixels;
				}
			}

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				timber.log.Timber.e(e);
			}

			i++;
			timber.log.Timber.e("invalid intBuffer!! retry count = %s", i);
		}
		return pixels;
	}

	/**
	 * Always stores the flag, but builds the paint and canvas only on the first call, so later
	 * calls keep the first text size.
	 */
	public void enableWatermark(boolean value) {
		this.watermarkEnabled = value;
		if (this.watermarkPaint != null || this.watermarkCanvas != null) {
			return;
		}

		this.watermarkCanvas = new Canvas();
		this.watermarkPaint = new TextPaint();
		this.watermarkPaint.setColor(Color.WHITE);
		this.watermarkPaint.setTextSize((float) this.context.getResources().getDimensionPixelSize(DimenRes.watermark_text_size));
		this.watermarkPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		this.watermarkTextDescent = this.watermarkPaint.getFontMetrics().descent;
	}

	/**
	 * Does nothing without a frame sink. With the watermark on, a mutable copy is drawn onto
	 * itself and gets the text near its bottom edge, lifted by the font descent, and the copy is
	 * sent instead of the original. The canvas exists whenever the flag is true, since
	 * enableWatermark sets both.
	 */
	public final void deliverBitmap(Bitmap bitmap) {

		if (this.frameSink != null) {
			Bitmap workingBitmap = bitmap;
			if (this.watermarkEnabled) {
				workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				this.watermarkCanvas.setBitmap(workingBitmap);
				this.watermarkCanvas.drawBitmap(workingBitmap, 0.0F, 0.0F, this.watermarkPaint);
				this.watermarkCanvas.drawText("Live Message", 10.0F, (float) bitmap.getHeight() - this.watermarkTextDescent, this.watermarkPaint);
			}
			RenderSession session = (RenderSession) this.frameSink;
			session.addScaledFrame(workingBitmap);
		}
	}

	/**
	 * A fixed scale that does not depend on the surface.
	 */
	public float getTextScale() {
		return 0.45F;
	}

	/**
	 * Static accessors over fields and methods; several pairs, such as getRenderWidth and
	 * readRenderWidth, read the same field.
	 */
	public static int getSurfaceHeight(CameraController controller) {
		return controller.surfaceHeight2;
	}

	public static int getRenderWidth(CameraController controller) {
		return controller.renderWidth;
	}

	public static int getRenderHeight(CameraController controller) {
		return controller.renderHeight;
	}

	/**
	 * Returns the stroke manager's own strokes list when both the source and the manager exist,
	 * otherwise a new empty list, so callers of the first case see the live list.
	 */
	public static List getSceneStrokes(CameraController controller) {
		SceneSource source = controller.sceneSource;
		List list;
		if (source != null) {
			StrokeManager history = ((RendererCallback) source).host.mStrokeListener;
			list = history != null ? history.strokes : new ArrayList<>();
		} else {
			list = new ArrayList<>();
		}
		return list;
	}

	public static int getSurfaceWidth(CameraController controller) {
		return controller.surfaceWidth;
	}

	public static int readRenderWidth(CameraController controller) {
		return controller.renderWidth;
	}

	public static float getViewScale(CameraController controller) {
		return controller.viewScale;
	}

	public static int getFrameBufferId(CameraController controller) {
		return controller.frameBufferId;
	}

	public static int stateOf(CameraController controller) {
		return controller.getState();
	}

	public static int frameWidthOf(CameraController controller) {
		return controller.getFrameWidth();
	}

	public static Bitmap convertToBitmap(CameraController controller, int[] pixelData, int width, int height) {
		return controller.toBitmap(pixelData, width, height);
	}

	public static RenderSurfaceView.EventRunnable getGlTaskQueue(CameraController controller) {
		return controller.glTaskQueue;
	}

	/**
	 * These setters return the value they assigned, as setConvertPaused and setRunning do.
	 */
	public static BackgroundEffect setPreviewRenderer(CameraController controller, BackgroundEffect previewRenderer) {
		controller.previewRenderer = previewRenderer;
		return previewRenderer;
	}

	public static EffectNode setOverlayRenderer(CameraController controller, EffectNode overlayRenderer) {
		controller.overlayRenderer = overlayRenderer;
		return overlayRenderer;
	}

	public static void sceneRestoreOff(CameraController controller, int restoreMode) {
		controller.setSceneRestoreOff(restoreMode);
	}

	public static void applyViewport(CameraController controller, int width, int height) {
		controller.setViewport(width, height);
	}

	public static boolean setConvertPaused(CameraController controller, boolean convertPaused) {
		controller.convertPaused = convertPaused;
		return convertPaused;
	}

	public static int[] readPixelsOf(CameraController controller, int width, int height, boolean isPreview) {
		return controller.readPixels(width, height, isPreview);
	}

	public static void convertPendingFrame(CameraController controller, int width, int height) {
		controller.readPendingFrames(width, height);
	}

	public static boolean isSurfaceCreated(CameraController controller) {
		return controller.surfaceCreated;
	}

	public static boolean setRunning(CameraController controller, boolean running) {
		controller.running = running;
		return running;
	}

	public static int frameHeightOf(CameraController controller) {
		return controller.getFrameHeight();
	}

	public static boolean isSceneReady(CameraController controller) {
		return controller.sceneReady;
	}

	public static int getFboAId(CameraController controller) {
		return controller.fboAId;
	}

	public static int getFboATexture(CameraController controller) {
		return controller.fboATexture;
	}

	public static int getFboBId(CameraController controller) {
		return controller.fboBId;
	}

	public static int getFboBTexture(CameraController controller) {
		return controller.fboBTexture;
	}

	public static int getFboCId(CameraController controller) {
		return controller.fboCId;
	}

	public static int getFboCTexture(CameraController controller) {
		return controller.fboCTexture;
	}

	public static int readSurfaceWidth(CameraController controller) {
		return controller.surfaceWidth;
	}

	public static Thread getRenderThread(CameraController controller) {
		return controller.renderThread;
	}

	public static boolean isConvertPaused(CameraController controller) {
		return controller.convertPaused;
	}

	public static RenderStateTracker getRenderState(CameraController controller) {
		return controller.renderState;
	}

	public static Handler getHandler(CameraController controller) {
		return controller.handler;
	}

	public static void notifyRendererInterrupted(CameraController controller) {
		controller.onRendererInterrupted();
	}

	public static FrameSink getFrameSink(CameraController controller) {
		return controller.frameSink;
	}

	public static EffectNode getOverlayRenderer(CameraController controller) {
		return controller.overlayRenderer;
	}

	public static BackgroundEffect getPreviewRenderer(CameraController controller) {
		return controller.previewRenderer;
	}

	public static int readSurfaceHeight(CameraController controller) {
		return controller.surfaceHeight2;
	}

	public static void refreshFrameBuffers(CameraController controller) {
		controller.refreshFrameBufferObject2();
	}

	public static List getPendingBitmaps(CameraController controller) {
		return controller.pendingBitmaps;
	}

	// Members under the names the render tasks, the controller and the export session call them by.

	public void drawStrokePoint(StrokePoint sample, StrokeColor meta, int index) {
		dispatchFrame(sample, meta, index);
	}

	/**
	 * Frames a replay of the scene takes: one per stroke point.
	 */
	public int frameCount() {
		return ((RendererCallback) this.sceneSource).getCount();
	}

	public void setWatermarkEnabled(boolean value) {
		enableWatermark(value);
	}

	/**
	 * Forwards to getPreferredFrameRate, so it returns the larger of the two renderer values
	 * rather than the preview's time alone.
	 */
	public int getRemainingTime() {
		return getPreferredFrameRate();
	}

	public void applyScene(ImageSource imageSource) {
		applyState(imageSource);
	}

	public static int getFrameWidthValue(CameraController controller) {
		return frameWidthOf(controller);
	}

	public static int getFrameHeightValue(CameraController controller) {
		return frameHeightOf(controller);
	}

	public static void invokeSetViewport(CameraController controller, int width, int height) {
		applyViewport(controller, width, height);
	}

	public static int[] invokeReadPixels(CameraController controller, int width, int height, boolean isPreview) {
		return readPixelsOf(controller, width, height, isPreview);
	}

	public static RenderStateTracker getRenderStateObject(CameraController controller) {
		return getRenderState(controller);
	}

	public static void invokeRefreshFrameBuffer(CameraController controller) {
		refreshFrameBuffers(controller);
	}

	public static List getSceneList(CameraController controller) {
		return getSceneStrokes(controller);
	}

	public static void invokeSetSceneRestoreOff(CameraController controller, int restoreMode) {
		sceneRestoreOff(controller, restoreMode);
	}

	public static void invokeConvertPendingFrame(CameraController controller, int width, int height) {
		convertPendingFrame(controller, width, height);
	}

	public static void invokeHandleBackgroundInterrupt(CameraController controller) {
		notifyRendererInterrupted(controller);
	}

	/**
	 * Static overload beside the instance toBitmap; it goes through convertToBitmap to the same
	 * conversion.
	 */
	public static Bitmap toBitmap(CameraController controller, int[] pixelData, int width, int height) {
		return convertToBitmap(controller, pixelData, width, height);
	}

	public static int getStateValue(CameraController controller) {
		return stateOf(controller);
	}

	public static int readSurfaceHeight2(CameraController controller) {
		return readSurfaceHeight(controller);
	}
}
