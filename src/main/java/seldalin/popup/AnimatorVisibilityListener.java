/*
 * Animator listener that hides the popup's layout when an animation starts and shows it when the
 * animation ends; positionPopup attaches it to the fade-in animator that also drives the layout's
 * alpha.
 */
package seldalin.popup;

import android.animation.Animator;
import android.view.View;

/**
 * Listener for layout visibility animation end/start
 */
public class AnimatorVisibilityListener implements Animator.AnimatorListener {

        public final SeldaLinPopup popup;


        public AnimatorVisibilityListener(SeldaLinPopup SeldaLinPopup) {
            this.popup = SeldaLinPopup;
        }

        @Override
        public void onAnimationStart(Animator arg0) {
            SeldaLinPopup.layoutOf(popup).setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animator arg0) {

        }

        @Override
        public void onAnimationEnd(Animator arg0) {
            SeldaLinPopup.layoutOf(popup).setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator arg0) {
        }
    }
