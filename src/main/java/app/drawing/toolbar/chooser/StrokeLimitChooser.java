/*
 * Shows a short notice popup beside the anchor that fades in, starts fading out 1.5 seconds after
 * show, and is then removed by HideAnimationListener. The shown flag blocks a second show until
 * that listener clears it. hide does nothing, so the views are removed only when the fade-out
 * ends.
 */
package app.drawing.toolbar.chooser;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.v.Q;

import app.animation.EaseInOutInterpolator;
import app.base.DimenRes;
import app.base.IdRes;
import app.base.LayoutRes;

import com.gartenex.livemessage.drawingpad.toolbar.chooser.ChooserBackground;

public class StrokeLimitChooser extends ChooserPopup {
    public Context context;

    public View anchor;
    public FrameLayout parent;

    public FrameLayout baseLayout;
    public FrameLayout chooserLayout;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * chooser; it runs the delayed fade-out.
     */
    public Handler handler = new Handler();

    public boolean shown = false;

    public StrokeLimitChooser(Context context, View anchor, FrameLayout parent) {
        this.context = context;
        this.anchor = anchor;
        this.parent = parent;
    }

    @Override
    public void show() {
        // Returns while an earlier popup is still showing or fading; the flag is reset only when
        // the fade-out ends.
        if (shown) return;

        shown = true;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.stroke_limit_chooser_layout, null);

        this.baseLayout = view.findViewById(IdRes.stroke_limit_base_layout);
        ChooserBackground chooserBg = view.findViewById(IdRes.chooser_background);
        this.chooserLayout = view.findViewById(IdRes.stroke_limit_chooser_layout);
        TextView text = view.findViewById(IdRes.stroke_limit_chooser_text);

        parent.addView(baseLayout);

        int[] location = new int[2];
        int[] parentLocation = new int[2];

        // The width is the measured text plus fixed padding; 300 px of text with 64 px of padding
        // gives 364.
        int textWidth = (int) text.getPaint().measureText(text.getText().toString());
        int chooserWidth = context.getResources().getDimensionPixelSize(DimenRes.stroke_limit_chooser_layout_text_padding_width) +
                textWidth;

        anchor.getLocationInWindow(location);
        parent.getLocationInWindow(parentLocation);

        this.chooserLayout.setY((int) (location[1]) - parentLocation[1]);

        Rect anchorRect = new Rect();
        anchor.getDrawingRect(anchorRect);

        Point windowSize = Q.a(context);

        float correctionOffset = 0;
        // The offset is the gap between the x of the Point from Q.a and the anchor's right edge,
        // for example 1080 - (900 + 96) = 84; when Q.d returns true it stays 0.
        if (!Q.d(context))
            correctionOffset = windowSize.x - (anchor.getX() + anchor.getWidth());

        // The first argument is the chooser width less the arrow margin dimension.
        chooserBg.setChildWidths(chooserWidth - context.getResources().getDimensionPixelSize(DimenRes.stroke_limit_chooser_layout_arrow_margin_top), chooserWidth);

        int direction = context.getResources().getConfiguration().getLayoutDirection();
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            // The same offset is applied as a positive shift in right-to-left layouts and a
            // negative one otherwise.
            chooserLayout.setTranslationX(correctionOffset);
        } else {
            chooserLayout.setTranslationX(-correctionOffset);
        }

        baseLayout.animate().alpha(1).setDuration(400).setInterpolator(new EaseInOutInterpolator());

        // The fade-out starts 1500 ms after show, while the 400 ms fade-in is still running or
        // done; its listener removes the views when it ends.
        handler.postDelayed(() -> baseLayout.animate().alpha(0).setDuration(400).setInterpolator(new EaseInOutInterpolator()).setListener(new HideAnimationListener(this)), 1500);
    }

    /**
     * Left empty; removal happens only through HideAnimationListener.
     */
    @Override
    public void hide() {
    }

    @Override
    public int getType() {
        return 104;
    }
}
