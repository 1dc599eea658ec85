/*
 * Turns pinch gestures on a CropGifImageView into moves of the drawable's bounds. onScaleBegin
 * saves the current bounds and the gesture focus as the starting point. onScale maps that origin
 * and the live focus into view coordinates and passes them to moveBounds. onScaleEnd adopts the
 * resulting bounds as the new originals, clears the origin and clamps the view. The callbacks
 * share this state through the view's static accessors.
 */
package app.imagecrop;

import android.graphics.Rect;
import android.view.ScaleGestureDetector;

import com.gartenex.livemessage.ui.imagecrop.CropGifImageView;

/**
 * Pinch-zoom listener for a CropGifImageView.
 */

public class CropGifScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
  public final CropGifImageView view;

  public CropGifScaleListener(CropGifImageView view) {
    this.view = view;
  }

  @Override public boolean onScale(ScaleGestureDetector detector) {
    float mFocusX = detector.getFocusX();
    float mFocusY = detector.getFocusY();
    if (view.getDrawable() != null) {
      float scaleFactor = detector.getScaleFactor();
      // Each point is scaled by the fit scale and offset by the bounds' top-left corner, e.g.
      // origin (10, 20) with fit scale 2 and bounds at (5, 5) gives (25, 45).
      float x = CropGifImageView.getTouchOrigin(view).x * CropGifImageView.getFitScale(view) + CropGifImageView.getViewBounds(view).left;
      float y = CropGifImageView.getTouchOrigin(view).y * CropGifImageView.getFitScale(view) + CropGifImageView.getViewBounds(view).top;
      CropGifImageView.CoordF mRotFocus = new CropGifImageView.CoordF(x, y);
      x = mFocusX * CropGifImageView.getFitScale(view) + CropGifImageView.getViewBounds(view).left;
      y = mFocusY * CropGifImageView.getFitScale(view) + CropGifImageView.getViewBounds(view).top;
      CropGifImageView.CoordF mScaleFo = new CropGifImageView.CoordF(x, y);
      CropGifImageView.moveBounds(view, scaleFactor, mRotFocus, mScaleFo);
      // True when the factor is 1.0 or below, meaning the pinch is shrinking or unchanged.
      CropGifImageView.returnFlag(view, !(scaleFactor > 1.0));
    }
    // Returning false makes the detector keep accumulating, so getScaleFactor stays relative to
    // the gesture start and the bounds saved in onScaleBegin.
    return false;
  }

  @Override public boolean onScaleBegin(ScaleGestureDetector detector) {
    CropGifImageView.setGestureStarted(view, true);
    CropGifImageView.setOriginalBounds(view,new Rect(view.getDrawable().getBounds()));
    CropGifImageView.setTouchOrigin(view, new CropGifImageView.CoordF(detector.getFocusX(), detector.getFocusY()));
    CropGifImageView.initBounds(view);
    if (CropGifImageView.getGestureListener(view) != null) CropGifImageView.getGestureListener(view).onGestureStart();
    if (view.getDrawable() != null) view.getDrawable().copyBounds();
    return true;
  }

  @Override public void onScaleEnd(ScaleGestureDetector detector) {
    if (view.getDrawable() != null) {
      CropGifImageView.setOriginalBounds(view,new Rect(view.getDrawable().getBounds()));
    }
    CropGifImageView.setGestureStarted(view, false);
    CropGifImageView.setTouchOrigin(view, null);
    CropGifImageView.clampView(view);
    if (view.getDrawable() != null) view.getDrawable().copyBounds();
  }
}
