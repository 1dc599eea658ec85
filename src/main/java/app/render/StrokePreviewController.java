/*
 * Records finger and stylus touches on a render surface as strokes, and replays the recorded
 * strokes point by point. The touch listener turns each event into a Stroke and hands it to the
 * stroke manager. It queues each point for drawing on the surface's event queue, then reports the
 * stroke's first or last point type through notifySessionChange, which posts toolbar and listener
 * updates on mHandler. startPlayback swaps in a stop-only touch listener and starts a
 * StrokeDispatchThread that feeds one DrawTask per point to the renderer's GL task queue. When
 * that thread exits, it either restarts playback or calls endPreview, which puts the drawing
 * listener back; the interrupted and stopRequested flags it reads are written from the calling
 * thread.
 */
package app.render;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.VelocityTracker;
import android.view.View;

import b.v.Q;

import app.navigation.RenderStateMachine;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.DrawingPadListener;
import app.drawing.pad.PadActionCallbacks;
import app.render2.ApplyConfigTask;
import app.render2.CameraController;
import app.render2.Task;
import app.draw.brush.EffectFactory;
import app.draw.brush.EffectNode;
import app.model2.ImageSource;
import app.model2.LinePoint;
import app.render.geometry.Vector3;
import drawing.stroke.Stroke;
import drawing.stroke.StrokeColor;
import drawing.stroke.StrokeManager;
import drawing.stroke.StrokePoint;

import java.util.List;

public abstract class StrokePreviewController {
   public RenderSurfaceView mSurface;
   /**
    * Every use casts it to PadActionCallbacks, so other implementations fail at the cast; when it
    * is null, all UI notifications are skipped.
    */
   public PreviewCallback mCallback;
   public Bitmap mBitmap;
   public CameraController mRenderer;
   public ImageSource pixelBuffer;
   /**
    * Colour given to each stroke the touch listener builds; it is read per event, so a change
    * applies from the next event on.
    */
   public StrokeColor brushSettings;
   public StrokeManager mStrokeListener;
   public int mStrokeWidth;
   /**
    * Created by initTouchTracker, which must run before the first touch reaches mTouchListener.
    */
   public TouchTracker mTouchTracker;
   /**
    * Drawing touch listener; it always returns true, so the surface consumes every event, blocked
    * ones included.
    */
   public View.OnTouchListener mTouchListener = (v, event) -> {
      int state = RenderStateMachine.getInstance().state;
      boolean touchValid = true;
      // Any render state other than 0 blocks drawing; the event is only logged.
      if (state != 0) {
         touchValid = false;
         timber.log.Timber.d("touch block because current state = %s", new Object[]{state});
      }

      if (touchValid) {
         // ACTION_DOWN opens a gesture; moves after a blocked or finished gesture are ignored
         // until the next down.
         if (event.getAction() == 0) {
            this.touchDrawing = true;
         }

         if (this.touchDrawing) {
            int count = this.mStrokeListener != null ? this.mStrokeListener.getPointCount() : 0;
            // Recorded points are capped at 3000: with 2990 recorded, remainCount is 10 and limits
            // how many points this event may add.
            int remainCount = 3000 - count;
            if (remainCount <= 0) {
               // The budget is used up, so end-of-stroke (message 1) is reported and nothing is
               // added.
               this.notifySessionChange(1);
            } else {
               // A fresh Stroke per event holds only the points this event produces.
               Stroke stroke = new Stroke(this.brushSettings, this.mStrokeWidth);
               TouchTracker tracker = this.mTouchTracker;
               this.mRenderer.getTextScale();
               // The tracker is obtained lazily on the first event and recycled on up or cancel.
               if (tracker.velocityTracker == null) {
                  tracker.velocityTracker = VelocityTracker.obtain();
               }

               tracker.velocityTracker.addMovement(event);
               float pressure = event.getPressure();
               float x = tracker.normalizeX(event.getX());
               // y is mapped to [-1, 1] with up as positive
               float y = -(event.getY() / (float)tracker.height - 0.5F) * 2.0F;
               // Tool type 2 is a stylus; any other tool draws with a fixed pressure of 0.45.
               boolean pen = event.getToolType(0) == 2;
               if (!pen) {
                  pressure = 0.45F;
               }

               int action = event.getAction();
               switch(action) {
               case 0:
                  // Down clears the buffered finger points, so the new curve does not join the
                  // previous gesture.
                  tracker.points.clear();
                  break;
               case 1:
               case 3:
                  tracker.velocityTracker.recycle();
                  tracker.velocityTracker = null;
                  break;
               case 2:
                  // Units of 1 give pixels per millisecond; the stored speed is the magnitude, so
                  // vx 3 and vy 4 give 5.
                  tracker.velocityTracker.computeCurrentVelocity(1);
                  double xVelocitySquared = Math.pow(tracker.velocityTracker.getXVelocity(), 2.0);
                  tracker.velocity = (float)Math.sqrt(Math.pow(tracker.velocityTracker.getYVelocity(), 2.0) + xVelocitySquared);
               }

               // Stylus input is stored as raw samples: down gives a start point (type 0) with
               // zero velocity, and up or cancel gives an end point (type 1).
               if (pen) {
                  float velocity = tracker.velocity;
                  switch(action) {
                  case 0:
                     stroke.add(StrokePoint.create(0, x, y, 0.0F, pressure));
                     break;
                  case 1:
                  case 3:
                     stroke.add(StrokePoint.create(1, x, y, tracker.velocity, pressure));
                     break;
                  case 2:
                     // On move, only the batched historical samples are added, each with its own
                     // pressure and the speed computed above.
                     int historyCount = event.getHistorySize();
                     boolean fetchLastEvent = false;
                     int eCount;
                     // A batch that does not fit the budget is cut to remainCount, and its last
                     // sample becomes an end point: with remainCount 5 and 8 samples, 5 points are
                     // added and the fifth has type 1.
                     if (remainCount <= historyCount) {
                        fetchLastEvent = true;
                        eCount = remainCount;
                     } else {
                        eCount = historyCount;
                     }

                     for(int eIndex = 0; eIndex < eCount; ++eIndex) {
                        float px = tracker.normalizeX(event.getHistoricalX(eIndex));
                        float py = -(event.getHistoricalY(eIndex) / (float)tracker.height - 0.5F) * 2.0F;
                        stroke.add(StrokePoint.create(!fetchLastEvent || eIndex != eCount - 1 ? 2 : 1, px, py, velocity, event.getHistoricalPressure(eIndex)));
                     }
                  }
               } else {
                  int type = event.getAction();
                  float velocity = tracker.velocity;
                  // Finger positions are buffered; curves are emitted only once three points are
                  // held, so the down event alone adds no point.
                  tracker.points.add(new LinePoint(new Vector3(x, y, 0.0F), 0.0F, 0));
                  int pointCount = tracker.points.size();
                  if (pointCount > 2) {
                     // Quadratic curve between the midpoints of each three consecutive points
                     for(int index = 2; index < pointCount; ++index) {
                        LinePoint start = tracker.points.get(index - 1);
                        LinePoint end = tracker.points.get(index);
                        LinePoint prev = tracker.points.get(index - 2);
                        Vector3 mid1 = prev.pos.midpointXY(start.pos);
                        Vector3 mid2 = start.pos.midpointXY(end.pos);
                        float curveLength = mid1.distanceTo(mid2);
                        // Segments follow the midpoint distance in steps of 0.02, clamped to 4..6:
                        // 0.03 gives 4, 0.1 gives 5 and 0.5 gives 6.
                        int numberOfSegments = Math.min(6, Math.max((int)(curveLength / 0.02F), 4));
                        boolean eventLimitReached = false;
                        // A curve that would use up the budget is cut to remainCount points, and
                        // its last point ends the stroke.
                        if (numberOfSegments >= remainCount) {
                           numberOfSegments = remainCount;
                           eventLimitReached = true;
                        }

                        float t = 0.0F;
                        // t runs from 0 to (n-1)/n, so mid2 itself is not emitted; it is the start
                        // of the next curve, whose mid1 is the same midpoint.
                        float tInc = 1.0F / (float)numberOfSegments;

                        for(int i = 0; i < numberOfSegments; ++i) {
                           float invT = 1.0F - t;
                           Vector3 qtPos = mid1.scale(invT * invT).add(start.pos.scale(2.0F * invT * t)).add(mid2.scale(t * t));
                           // Type 0 marks a down into an empty stroke, type 1 marks the last
                           // segment on up or cancel or when the budget is hit, and type 2 marks
                           // any other point.
                           int pointType = 2;
                           if (type == 0 && stroke.size() == 0) {
                              pointType = 0;
                           } else if (type == 1 || type == 3) {
                              if (i == numberOfSegments - 1) {
                                 pointType = 1;
                              }
                           } else if (eventLimitReached && i == numberOfSegments - 1) {
                              pointType = 1;
                           }

                           stroke.add(StrokePoint.create(pointType, qtPos.x, qtPos.y, velocity, 0.45F));
                           t += tInc;
                        }
                     }

                     for(int i = 0; i < pointCount - 2; ++i) {
                        tracker.points.remove(i);
                     }
                  }
               }

               if (this.mStrokeListener != null) {
                  // The stroke manager records the points, so later point counts and replays
                  // include them.
                  this.mStrokeListener.addEvents(stroke);
               }

               for(StrokePoint point : stroke) {
                  // Each point is drawn on the surface's event thread, in stroke order.
                  this.mSurface.queueEvent(() -> {
                     this.mRenderer.drawStrokePoint(point, stroke.color, stroke.strokeIndex);
                  });
               }

               // On up or cancel the stroke's last point type is reported, and otherwise its
               // first; these types are notifySessionChange's message ids.
               boolean lastEvent = event.getAction() == 3 || event.getAction() == 1;
               if (!stroke.isEmpty()) {
                  if (lastEvent) {
                     this.notifySessionChange(stroke.get(stroke.size() - 1).type);
                  } else {
                     this.notifySessionChange(stroke.get(0).type);
                  }
               }

               if (lastEvent) {
                  // The gesture is finished, and moves are ignored until a new down.
                  this.touchDrawing = false;
                  timber.log.Timber.d("remainCount = %s", new Object[]{remainCount});
               }
            }
         }
      }

      return true;
   };
   /**
    * Replay thread, replaced by each startPlayback.
    */
   public StrokeDispatchThread mDispatchThread;
   /**
    * Built without a Looper argument, so it posts to the looper of the thread that constructs the
    * controller; all UI notifications go through it.
    */
   public Handler mHandler = new Handler();
   /**
    * Loop flag of the replay thread; setting it true makes the thread leave its loop.
    */
   public boolean interrupted = false;
   /**
    * Set when startPlayback(true) hid the toolbar, so resumePreview sends onPadResumed only after
    * such a replay.
    */
   public boolean mSessionChangeCallbackQueued = false;
   public CameraController.SceneSource rendererCallback = new RendererCallback(this);
   /**
    * When the replay thread ends with this set, playback restarts through scheduleStart instead of
    * ending the preview.
    */
   public boolean stopRequested = false;
   public boolean touchDrawing = false;
   /**
    * Strokes and points dispatched in the current replay; startPlayback resets both.
    */
   public int loopCount = 0;
   public int stepCount = 0;

   /**
    * One side serves as both width and height, so x and y both span [-1, 1].
    */
   public void initTouchTracker(int viewSide) {
      this.mTouchTracker = new TouchTracker(viewSide, viewSide);
   }

   public void renderBrush(int brushId) {
      CameraController renderer = this.mRenderer;
      // The effect factory is created on first use and kept on the renderer.
      if (renderer.overlayRendererFactory == null) {
         renderer.overlayRendererFactory = new EffectFactory(renderer.context, renderer.renderHook);
      }

      EffectNode effect = renderer.overlayRendererFactory.create(brushId);
      // The effect is applied through the renderer's GL task queue, not on the calling thread.
      renderer.glTaskQueue.runEvent(new ApplyConfigTask(renderer, effect));
   }

   /**
    * onPadPaused is posted to the handler's thread, while the drawing listener is restored at once
    * on the calling thread.
    */
   public void endPreview() {
      this.mHandler.post(() -> {
         if (this.mCallback != null) {
            ((PadActionCallbacks)this.mCallback).onPadPaused();
         }

      });
      this.setDrawTouchListener();
   }

   public void resumePreview() {
      this.mHandler.post(() -> {
         if (this.mCallback != null && this.mSessionChangeCallbackQueued) {
            ((PadActionCallbacks)this.mCallback).onPadResumed();
            this.mSessionChangeCallbackQueued = false;
         }

      });
      // Passes the count that rendererCallback reports to the preview renderer's undoLastStroke.
      this.mRenderer.previewRenderer.undoLastStroke(((RendererCallback)this.rendererCallback).getCount());
   }

   /**
    * In state 1, the thread is stopped with stopRequested set, so its exit path restarts playback;
    * in state 0, a replay with sync starts; other states do nothing.
    */
   public void cancelPreview() {
      RenderStateMachine machine = RenderStateMachine.getInstance();
      if (machine.state == 1) {
         this.interrupted = true;
         this.stopRequested = true;
         // Interrupt only cuts the thread's 2 ms sleep short; the loop exits on the interrupted
         // flag.
         this.mDispatchThread.interrupt();
      } else if (machine.state == 0) {
         this.startPlayback(true);
      }

   }

   /**
    * interrupted is set first, so a live thread leaves its loop and makes the restart-or-end
    * choice itself; without one, the same choice is made here.
    */
   public void stopPlayback() {
      this.interrupted = true;
      if (this.mDispatchThread != null && this.mDispatchThread.isAlive()) {
         timber.log.Timber.i("interrupt DispatchEventThread", new Object[0]);
         this.mDispatchThread.interrupt();
      } else if (this.stopRequested) {
         this.scheduleStart();
      } else {
         this.mHandler.postDelayed(this::endPreview, 100L);
      }

   }

   /**
    * Throws RuntimeException when mRenderer or mStrokeListener is unset, and otherwise returns
    * true.
    */
   public final boolean startPlayback(boolean sync) {
      if (this.mRenderer == null) {
         throw new RuntimeException("EffectRenderer is not set!");
      } else if (this.mStrokeListener == null) {
         throw new RuntimeException("mStrokeManager is not set!");
      } else {
         // The frame count is read before releaseRenderers and sizes the extra stroke the thread
         // plays last.
         int frameDuration = this.mRenderer.previewRenderer.getFrameCount();
         this.mRenderer.releaseRenderers();
         // During a replay, touches do not draw: a down while the state is 1 stops the replay.
         this.mSurface.setOnTouchListener((v, event) -> {
            if (event.getAction() == 0 && RenderStateMachine.getInstance().state == 1) {
               this.stopPlayback();
            }

            return true;
         });
         this.stopRequested = false;
         this.interrupted = false;
         this.loopCount = this.stepCount = 0;
         // The thread holds the stroke manager's list itself and reads it while running.
         this.mDispatchThread = new StrokeDispatchThread(this.mStrokeListener.strokes, frameDuration);
         this.mDispatchThread.start();
         this.mSurface.setContinuousRenderMode(true);
         // With sync, the handler thread hides the toolbar and sets mSessionChangeCallbackQueued,
         // which later lets resumePreview send onPadResumed.
         if (sync) {
            this.mHandler.post(() -> {
               if (this.mCallback != null) {
                  this.mSessionChangeCallbackQueued = true;
                  PadActionCallbacks cb = (PadActionCallbacks)this.mCallback;
                  cb.host.toolbar.hideToolbar();
                  DrawingPadListener listener = cb.host.listener;
                  if (listener != null) {
                     listener.onHide();
                  }
               }

            });
         }

         return true;
      }
   }

   /**
    * renderBrush under the name the sample loader and the effect chooser use.
    */
   public void setBrush(int brushId) {
      renderBrush(brushId);
   }

   /**
    * Clears recorded strokes; the renderers are released only when a renderer exists, with
    * continuous rendering on during the release and off after it.
    */
   public void redrawStrokes() {
      if (this.mStrokeListener != null) {
         this.mStrokeListener.reset();
         if (this.mRenderer != null) {
            this.mSurface.setContinuousRenderMode(true);
            this.mRenderer.releaseRenderers();
            this.mSurface.setContinuousRenderMode(false);
         }
      }

   }

   /**
    * Message ids match stroke point types: 0 starts a stroke, 1 ends it and 2 posts a RenderTask.
    * Without a callback nothing happens, other ids are ignored, and each case runs later on the
    * handler's thread.
    */
   public final void notifySessionChange(int messageId) {
      if (this.mCallback != null) {
         switch(messageId) {
         case 0:
            this.mHandler.post(() -> {
               this.mSurface.setContinuousRenderMode(true);
               PadActionCallbacks cb = (PadActionCallbacks)this.mCallback;
               DrawingPadListener listener = cb.host.listener;
               if (listener != null) {
                  listener.onDestroy();
                  cb.host.toolbar.dismissChooser();
               }

               Activity host = cb.host.activity;
               // The toolbar is disabled unless Q.b returns true for the activity and its current
               // orientation.
               if (!Q.b(host, host.getResources().getConfiguration().orientation)) {
                  cb.host.toolbar.toolbar.setEnabled(false);
               }

            });
            break;
         case 1:
            this.mHandler.post(() -> {
               this.mSurface.setContinuousRenderMode(false);
               PadActionCallbacks cb = (PadActionCallbacks)this.mCallback;
               DrawingPadListener listener = cb.host.listener;
               if (listener != null) {
                  listener.onUndo();
               }

               cb.host.toolbar.toolbar.setEnabled(true);
               DrawingPad pad = cb.host;
               // Once a stroke ends, the toolbar shows the page history's point count.
               pad.toolbar.updateToolbar(pad.pageHistory.getPointCount(), false, true);
            });
            break;
         case 2:
            this.mHandler.post(new RenderTask(this.mCallback));
         }

      }
   }

   /**
    * After the pixels are applied, the cached bitmap is recycled and cleared, so redrawBitmap does
    * nothing until a new bitmap is set.
    */
   public void applyPixels(int[] positions) {
      this.mSurface.setContinuousRenderMode(true);
      this.mRenderer.applyScene(new ImageSource(positions));
      this.mSurface.setContinuousRenderMode(false);
      if (this.mBitmap != null) {
         this.mBitmap.recycle();
         this.mBitmap = null;
      }

   }

   /**
    * Restarts after 100 ms with sync false, so the toolbar is not hidden again.
    */
   public void scheduleStart() {
      this.mHandler.postDelayed(() -> {
         this.startPlayback(false);
      }, 100L);
   }

   public final void setDrawTouchListener() {
      this.mSurface.setOnTouchListener(this.mTouchListener);
   }

   public Bitmap getBitmap() {
      return this.mBitmap;
   }

   public void setStrokeSize(int strokeWidth) {
      this.mStrokeWidth = strokeWidth;
   }

   /**
    * Does nothing when no bitmap is cached.
    */
   public void redrawBitmap() {
      if (this.mBitmap != null) {
         this.mSurface.setContinuousRenderMode(true);
         this.mRenderer.applyScene(new ImageSource(this.mBitmap));
         this.mSurface.setContinuousRenderMode(false);
      }

   }

   /**
    * Replays the strokes one point about every 2 ms, then an optional extra stroke, until the list
    * ends or interrupted is set.
    */
   private class StrokeDispatchThread extends Thread {
      public Stroke mNextStroke = null;
      public Stroke mCurrentStroke;
      public int mCurrentStrokeIndex = 0;
      public int mCurDrawingIndex = 0;
      public List<Stroke> mStrokes;

      /**
       * A positive duration yields an extra stroke from Q.c of duration / 3.3, truncated: 100
       * gives 30. Zero or a negative duration means no extra stroke.
       */
      public StrokeDispatchThread(List<Stroke> strokes, int duration) {
         this.mStrokes = strokes;
         if (duration > 0) {
            this.mNextStroke = Q.c((int)((float)duration / 3.3F));
         }

      }

      @Override
      public void run() {
         super.run();

         // interrupted is the controller's field and is checked on each pass.
         while(!interrupted) {
            timber.log.Timber.d("curDrawingIndex = %s", new Object[]{mCurDrawingIndex});
            // A new stroke is picked only at point index 0; once the list is used up, the extra
            // stroke plays once and is then set to null.
            if (mCurDrawingIndex == 0) {
               if (mCurrentStrokeIndex < mStrokes.size()) {
                  this.mCurrentStroke = mStrokes.get(this.mCurrentStrokeIndex);
               } else {
                  // Normal end: the drawing listener is restored and resumePreview is posted after
                  // 200 ms; returning here skips the interrupted exit below.
                  if (this.mNextStroke == null || this.mNextStroke.isEmpty()) {
                     setDrawTouchListener();
                     StrokePreviewController.this.mSurface.setContinuousRenderMode(false);
                     timber.log.Timber.d("mPreviewPlayInterrupted = %s", new Object[]{interrupted});
                     mHandler.postDelayed(() -> {
                        resumePreview();
                     }, 200L);
                     return;
                  }

                  this.mCurrentStroke = this.mNextStroke;
                  this.mNextStroke = null;
               }
            }

            // Each pass queues one point; the task captures the stroke and the index, so later
            // counter changes don't affect it.
            StrokePreviewController.DrawTask task = StrokePreviewController.this.new DrawTask(this.mCurrentStroke, this.mCurDrawingIndex);
            CameraController livePainter = StrokePreviewController.this.mRenderer;
            RenderSurfaceView.EventRunnable glTaskQueue = livePainter.glTaskQueue;
            if (glTaskQueue != null) {
               glTaskQueue.runEvent(task);
            }

            this.mCurDrawingIndex++;
            // After a stroke's last point the index wraps to 0, and the next pass picks the next
            // stroke.
            if (this.mCurDrawingIndex >= this.mCurrentStroke.size()) {
               this.mCurDrawingIndex = 0;
               ++this.mCurrentStrokeIndex;
               ++StrokePreviewController.this.loopCount;
            }

            ++StrokePreviewController.this.stepCount;

            try {
               Thread.sleep(2L);
            } catch (InterruptedException e) {
               timber.log.Timber.e(e);
            }
         }

         timber.log.Timber.d("Preview Play interrupted", new Object[0]);
         // Interrupted exit: restart after 100 ms if a stop was requested, and otherwise end the
         // preview after 100 ms.
         if (stopRequested) {
            scheduleStart();
         } else {
            mHandler.postDelayed(() -> {
               endPreview();
            }, 100L);
         }

      }
   }

   /**
    * Draws one stored point when run from the GL task queue.
    */
   private class DrawTask extends Task {
      public Stroke mStroke;
      public int mIndex;

      @Override
      public void execute() {
         StrokePreviewController.this.mRenderer.drawStrokePoint(this.mStroke.get(this.mIndex), this.mStroke.color, this.mStroke.strokeIndex);
      }

      public DrawTask(Stroke stroke, int index) {
         this.mStroke = stroke;
         this.mIndex = index;
      }
   }
}
