/*
 * Builds a popup background from three image pieces laid out in a row: a left cap, a fixed centre
 * piece and a right piece. In a right-to-left configuration the left and right drawables are
 * swapped, and the centre stays the same. setChildWidths then sizes the left and right pieces so
 * that the centre piece lands at a chosen horizontal offset.
 */
package com.gartenex.livemessage.drawingpad.toolbar.chooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.base.DimenRes;
import app.base.DrawableRes;

public class ChooserBackground extends LinearLayout {

  public ImageView leftView;
  public ImageView centerView;
  public ImageView rightView;

  public ChooserBackground(Context context) {
    super(context);
    initViews(context);
  }

  public ChooserBackground(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public ChooserBackground(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public ChooserBackground(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews(context);
  }

  public final void initViews(Context context) {
    leftView = new ImageView(context);
    centerView = new ImageView(context);
    rightView = new ImageView(context);

    // Only the drawables are swapped; the order of the children and their layout params are the
    // same in both directions.
    if (context.getResources().getConfiguration().getLayoutDirection()
        == View.LAYOUT_DIRECTION_RTL) {
      leftView.setBackgroundResource(DrawableRes.live_message_sub_popup_right);
      centerView.setBackgroundResource(DrawableRes.live_message_sub_popup_center);
      rightView.setBackgroundResource(DrawableRes.live_message_sub_popup_left);
    } else {
      leftView.setBackgroundResource(DrawableRes.live_message_sub_popup_left);
      centerView.setBackgroundResource(DrawableRes.live_message_sub_popup_center);
      rightView.setBackgroundResource(DrawableRes.live_message_sub_popup_right);
    }

    // The left and centre pieces wrap their content, and the right piece starts as MATCH_PARENT.
    // setChildWidths later replaces the widths of the left and right pieces.
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    LayoutParams centerParams =
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    LayoutParams rightParams =
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    leftView.setLayoutParams(params);
    centerView.setLayoutParams(centerParams);
    rightView.setLayoutParams(rightParams);

    addView(leftView);
    addView(centerView);
    addView(rightView);
  }

  /**
   * leftAndCenterWidth is the width up to the end of the centre piece. For example, 300 with
   * leftWidth 101 and a centre dimension of 40 gives a right width of 159, rounded to 160, and a
   * left width of 102.
   */
  public void setChildWidths(int leftWidth, int leftAndCenterWidth) {
    LayoutParams leftParams = (LayoutParams) leftView.getLayoutParams();
    // Odd widths are rounded up to even. A negative odd width is left as is, because -3 % 2 is -1.
    leftParams.width = (leftWidth % 2 == 1) ? (leftWidth + 1) : (leftWidth);
    leftView.setLayoutParams(leftParams);

    LayoutParams rightParams = (LayoutParams) rightView.getLayoutParams();
    // Uses the unrounded leftWidth, so rounding the left piece up does not shrink the right piece.
    int rightWidth =
        leftAndCenterWidth
            - leftWidth
            - getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_chooser_popup_center_width);
    rightParams.width = (rightWidth % 2 == 1) ? (rightWidth + 1) : (rightWidth);
    rightView.setLayoutParams(rightParams);
  }
}
