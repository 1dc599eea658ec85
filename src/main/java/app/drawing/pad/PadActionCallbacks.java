/*
 * Sends render-surface events from the preview controller back to the pad. It refreshes the
 * toolbar, shows it while RenderStateMachine is in state 1, releases renderers on pause, and
 * forwards events to the pad listener when one is set.
 */
package app.drawing.pad;

import app.navigation.RenderStateMachine;
import app.render.PreviewCallback;
import app.render.RenderSurfaceView;
import app.render.StrokePreviewController;
import app.render2.CameraController;

public class PadActionCallbacks implements PreviewCallback {

  public final DrawingPad host;

  public PadActionCallbacks(DrawingPad host) {
    this.host = host;
  }

  @Override
  public void selectCurrentPage() {
    // force a toolbar state update
    host.toolbar.updateToolbar(host.pageHistory.getPointCount(), false, true);
  }

  @Override
  public void onPadResumed() {
    if(RenderStateMachine.getInstance().state == 1) {
      host.toolbar.showToolbar(300);
    }
    if (host.listener != null) {
      host.listener.onGuideShown();
    }
  }

  @Override
  public void onPadPaused() {
   if(RenderStateMachine.getInstance().state == 1) {
     host.toolbar.showToolbar(300);
      // Only when a renderer is attached are its renderers released and the last scene restored
      // with -1; the surface then leaves continuous rendering. The listener is notified through
      // onResume.
      StrokePreviewController controller = host.drawingController;
      CameraController renderer = controller.mRenderer;
      if (renderer != null) {
        renderer.releaseRenderers();
        controller.mRenderer.restoreLastScene(-1);
      }
      RenderSurfaceView surfaceView = controller.mSurface;
      if (surfaceView != null) {
        surfaceView.setContinuousRenderMode(false);
      }
    }
    if(host.listener != null) {
      host.listener.onResume();
    }
  }
}
