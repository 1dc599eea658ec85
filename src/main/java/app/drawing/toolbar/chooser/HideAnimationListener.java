/*
 * Runs when the limit chooser's fade-out ends: it removes that chooser's views from the parent and
 * resets its fields.
 */
package app.drawing.toolbar.chooser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

    public class HideAnimationListener extends AnimatorListenerAdapter {
        public final StrokeLimitChooser chooser;

        public HideAnimationListener(StrokeLimitChooser chooser) {
            this.chooser = chooser;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            chooser.parent.removeView(chooser.baseLayout);
            chooser.baseLayout = null;
            chooser.chooserLayout = null;
            // Clearing shown lets StrokeLimitChooser.show build the popup again, because show
            // returns early while shown is true.
            chooser.shown = false;
        }
    }
