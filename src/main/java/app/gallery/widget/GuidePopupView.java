/*
 * Overlay view that inflates the guide popup layout. Touching it removes the popup from the
 * presenter's container and records in preferences that the guide was seen. When Q.d is true for
 * the context, the bubble's line and background segments are sized by layout weight, so the
 * pointer side follows the layout direction. The event listener must be set, and must be a
 * DrawingPresenter, before the first touch arrives.
 */
package app.gallery.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.base.IdRes;
import app.base.LayoutRes;
import app.drawing.DrawingPreferences;
import app.drawing.DrawingSettings;
import app.export.DrawingPresenter;
import app.files.PrefsUtil;

import b.v.Q;

public class GuidePopupView extends FrameLayout {

    public Context context;
    public GuidePopupEventListener listener;

    public interface GuidePopupEventListener {}


    public GuidePopupView(Context context) {
        super(context);

        this.context = context;

        LayoutInflater.from(getContext()).inflate(LayoutRes.guide_popup_layout, this);
        findViewById(IdRes.guide_popup_layout).setOnTouchListener((view, event) -> {
            // The listener is cast to DrawingPresenter and its fields are read directly. When
            // touched, a null listener or any other implementation fails here.
            DrawingPresenter presenter = (DrawingPresenter) listener;
            FrameLayout container = presenter.container;
            if (container != null) {
                GuidePopupView popup = presenter.guidePopup;
                if (popup != null) {
                    container.removeView(popup);
                    DrawingSettings settings = presenter.storage;
                    if (settings != null) {
                        // Remember that the popup guide has been shown
                        PrefsUtil.setBooleanPref(((DrawingPreferences) settings.store).context, "LiveDrawingPreference", "switch_background_popup_guide", true);
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so normal touch handling continues
            // after the popup is removed.
            return false;
        });

        if (Q.d(context)) {
            float leftWeight;
            float rightWeight;
            // Weights are mirrored for right-to-left layouts: left-to-right gives left 0.8 and
            // right 0.2, and right-to-left gives left 0.2 and right 0.8.
            if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                leftWeight = 0.2f;
                rightWeight = 0.8f;
            } else {
                leftWeight = 0.8f;
                rightWeight = 0.2f;
            }

            View leftLine = findViewById(IdRes.bubble_left_line);
            View rightLine = findViewById(IdRes.bubble_right_line);
            View leftFrontLine = findViewById(IdRes.bubble_left_background);
            View rightBackLine = findViewById(IdRes.bubble_right_background);

            // Each line takes the same weight as the background on its side, so a line and its
            // background stay on the same split. The casts require all four views to sit inside
            // LinearLayouts.
            LinearLayout.LayoutParams leftLp = (LinearLayout.LayoutParams) leftLine.getLayoutParams();
            leftLp.weight = leftWeight;
            leftLine.setLayoutParams(leftLp);

            LinearLayout.LayoutParams rightLp = (LinearLayout.LayoutParams) rightLine.getLayoutParams();
            rightLp.weight = rightWeight;
            rightLine.setLayoutParams(rightLp);

            LinearLayout.LayoutParams leftFrontLp = (LinearLayout.LayoutParams) leftFrontLine.getLayoutParams();
            leftFrontLp.weight = leftWeight;
            leftFrontLine.setLayoutParams(leftFrontLp);

            LinearLayout.LayoutParams rightBackLp = (LinearLayout.LayoutParams) rightBackLine.getLayoutParams();
            rightBackLp.weight = rightWeight;
            rightBackLine.setLayoutParams(rightBackLp);
        }
    }

    public void setGuidePopupEventListener(GuidePopupEventListener listener) {
        this.listener = listener;
    }
}
