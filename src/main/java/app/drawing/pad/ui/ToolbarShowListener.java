/*
 * Animation listener for ToolbarAnimHandler's fade; it makes the toolbar's collection layout and
 * settings button visible when the fade starts.
 */
package app.drawing.pad.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ToolbarShowListener extends AnimatorListenerAdapter {
    public final ToolbarAnimHandler owner;

    public ToolbarShowListener(ToolbarAnimHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Setting visibility at the start rather than the end lets the alpha rise be seen.
        ToolbarView.getCollectionLayout(owner.toolbar).setVisibility(View.VISIBLE);
        ToolbarView.getSettingsButton(owner.toolbar).setVisibility(View.VISIBLE);
    }
}
