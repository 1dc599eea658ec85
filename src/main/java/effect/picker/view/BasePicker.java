/*
 * Base for a popup picker whose list has a go-to-top button that appears while scrolling and then
 * fades away. Subclasses must assign rootView, goToTopButton and pickerListView before calling
 * attach. PickerScrollListener then drives fadeOutAfter and cancels the animator stored here.
 */
package effect.picker.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AnimRes;

public abstract class BasePicker {

  public Context context;

  public ImageView goToTopButton;

  public RecyclerView pickerListView;

  public View rootView;

  public RecyclerView.OnScrollListener scrollListener;

  public View.OnClickListener topClickListener;

  public ValueAnimator animator;

  public BasePicker(Context context) {
    this.scrollListener = new PickerScrollListener(this);
    // pickerListView is read when the button is clicked, not at construction, so the view may be
    // assigned later.
    this.topClickListener = view -> this.pickerListView.smoothScrollToPosition(0);
    this.context = context;
  }

  public void attach() {
    this.goToTopButton.setOnClickListener(this.topClickListener);
    this.pickerListView.addOnScrollListener(this.scrollListener);
  }

  public final void fadeOutAfter(long delay) {
    // Each call replaces the stored animator, so a cancel from the scroll listener reaches only
    // the latest fade.
    this.animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
    this.animator.setStartDelay(delay);
    this.animator.setDuration(300L);
    this.animator.addUpdateListener(updatedAnimator -> {
      float alpha = (float)(((Float)updatedAnimator.getAnimatedValue()));
      this.goToTopButton.setAlpha(alpha);
      // The button is set INVISIBLE only once fully transparent; a cancelled fade leaves it partly
      // visible.
      if(alpha == 0f) {
        this.goToTopButton.setVisibility(4);
      }
    });
    this.animator.start();
  }

  public abstract void setListener(ColorSelectListener listener);

  public void show() {
    Animation animation = AnimationUtils.loadAnimation(this.context, AnimRes.picker_dialog_show);
    animation.setAnimationListener(new PickerAnimationListener(this));
    this.rootView.startAnimation(animation);
  }
}
