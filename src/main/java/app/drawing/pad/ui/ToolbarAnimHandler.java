/*
 * Fades the toolbar's collection layout in whenever any message arrives, whatever its code.
 * ToolbarShowListener makes the layout and the settings button visible as the fade starts.
 */
package app.drawing.pad.ui;

import android.os.Handler;
import android.os.Message;

import app.animation.EaseInOutInterpolator;

import com.gartenex.livemessage.drawingpad.toolbar.ToolbarView;

public class ToolbarAnimHandler extends Handler {
    public final ToolbarView toolbar;

    public ToolbarAnimHandler(ToolbarView view) {
        toolbar = view;
    }

    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        // The fade runs from the current alpha to 1 over 200 ms, with no start delay.
        ToolbarView.getCollectionLayout(toolbar).animate().alpha(1.0f).setStartDelay(0).setDuration(200)
                .setInterpolator(new EaseInOutInterpolator())
                .setListener(new ToolbarShowListener(this));
    }
}
