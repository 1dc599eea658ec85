/*
 * Path interpolator easing in and out symmetrically along a cubic Bezier curve.
 */
package app.animation;

import android.view.animation.PathInterpolator;

public final class EaseInOutInterpolator extends PathInterpolator {

    public EaseInOutInterpolator() {
        super(.33f, 0f, .67f, 1f);
    }

}
