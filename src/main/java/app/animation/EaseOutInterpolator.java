/*
 * Cubic Bezier interpolator with control points (.33,0), (.4,1), settling sooner.
 */
package app.animation;

import android.view.animation.PathInterpolator;

public final class EaseOutInterpolator extends PathInterpolator {

    public EaseOutInterpolator() {
        super(.33f, 0f, .4f, 1f);
    }

}
