package effect.picker.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows a picker strip while its show animation plays and keeps it shown when the animation ends.
 */
public final class PickerAnimationListener implements Animation.AnimationListener {
    public final BasePicker picker;

    public PickerAnimationListener(BasePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        picker.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        picker.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
