/*
 * Shows the go-to-top button while the list is dragged or flung and hides it otherwise. An idle
 * state starts a fade after two seconds, and any other state cancels a pending fade. On each
 * scroll step the button is either hidden at once, faded now, or made fully visible.
 */
package effect.picker.view;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerScrollListener extends RecyclerView.OnScrollListener {

  public final BasePicker picker;

  public int scrollState;

  public PickerScrollListener(BasePicker picker) {
    super();
    this.scrollState = 0;
    this.picker = picker;
  }

  // scroll state changed
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    this.scrollState = newState;
    if(this.scrollState == 0) {
      this.picker.fadeOutAfter(2000L);
      return;
    }
    ValueAnimator animator = this.picker.animator;
    if(animator != null) {
      animator.cancel();
    }
  }

  // list scrolled
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    LinearLayoutManager layoutManager = (LinearLayoutManager)this.picker.pickerListView.getLayoutManager();
    int firstPosition = layoutManager.findFirstVisibleItemPosition();
    View firstView = layoutManager.getChildAt(0);
    // With no laid-out child there is nothing to measure, so the button is left as it is.
    if(firstView == null) {
      return;
    }
    // Scroll callbacks that arrive while idle, such as from layout, hide the button at once.
    if(this.scrollState == 0) {
      this.picker.goToTopButton.setAlpha(0.0f);
      this.picker.goToTopButton.setVisibility(4);
      return;
    }
    // The list is fully at the start when the first item is at position 0 and its left edge is at
    // 0.
    if(firstPosition == 0 && firstView.getLeft() == 0) {
      this.picker.fadeOutAfter(0L);
      return;
    }
    this.picker.goToTopButton.setAlpha(1.0f);
    this.picker.goToTopButton.setVisibility(0);
  }
}
