/*
 * Shows a pen-size popup with a seek bar beside the toolbar anchor and passes size changes on to
 * its host. show inflates and positions the layout, then sets the bar to size. Touch moves push
 * the bar's progress to the owner's toolbar, and a touch up reports it through onPenSizeChanged. A
 * drag across the bar maps its x position to 0..100, stores it in size and reports it once the
 * drag ends; hide detaches the views and clears the drag flag.
 */
package app.drawing.toolbar.chooser;

import android.content.Context;
import android.graphics.Point;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import b.v.Q;

import app.base.DimenRes;
import app.base.IdRes;
import app.base.LayoutRes;
import app.drawing.pad.ui.PenSizeCallback;

import com.gartenex.livemessage.drawingpad.toolbar.chooser.ChooserBackground;

public class StrokeSizeChooser extends ChooserPopup
        implements View.OnClickListener, View.OnTouchListener, View.OnDragListener {

    public Context context;
    public View anchor;
    public ViewGroup parent;
    public FrameLayout baseLayout;
    public FrameLayout chooserLayout;
    public SizeChooserHost host;
    public SeekBar seekBar;

    /**
     * Progress in 0..100 that show puts on the bar; a drag updates it, and it is the value
     * reported when that drag ends.
     */
    public int size;
    /**
     * Set only after a drag enters the bar, and needed before move positions are mapped or the end
     * of the drag is reported.
     */
    public boolean dragging = false;

    public StrokeSizeChooser(Context context, View anchor, ViewGroup parent) {
        this.context = context;
        this.anchor = anchor;
        this.parent = parent;
    }

    @Override
    public void show() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.stroke_size_chooser_layout, null);

        this.baseLayout = view.findViewById(IdRes.stroke_size_base_layout);
        this.chooserLayout = view.findViewById(IdRes.stroke_size_chooser_layout);
        ChooserBackground chooserBg = view.findViewById(IdRes.chooser_background);

        parent.addView(baseLayout);

        int[] location = new int[2];
        int[] parentLocation = new int[2];

        anchor.getLocationInWindow(location);
        parent.getLocationInWindow(parentLocation);

        // Places the chooser at the anchor's top in parent coordinates, as the color chooser does.
        this.chooserLayout.setY((int) (location[1]) - parentLocation[1]);
        location[0] -= parentLocation[0];

        int direction = context.getResources().getConfiguration().getLayoutDirection();
        // In right-to-left layouts x is mirrored against the x of the Point from Q.a, less the
        // icon and center widths.
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            Point previousWindowSize = Q.a(context);
            location[0] = previousWindowSize.x - location[0] -
                    context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_icon_size_with_ripple) -
                    context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_chooser_popup_center_width);
        }

        // Offset from the anchor's center: 200 + 48 - 16 - 20 gives 212 with an icon 96 wide, a
        // start margin of 16 and a center width of 40.
        int chooserX = location[0]
                + context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_icon_size_with_ripple) / 2
                - context.getResources().getDimensionPixelSize(DimenRes.stroke_size_chooser_layout_start_margin)
                - context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_chooser_popup_center_width) / 2;
        // The seek bar width plus its start margin on both sides; a 400 px bar with 20 px margins
        // gives 440.
        int chooserWidth = context.getResources().getDimensionPixelSize(DimenRes.stroke_size_chooser_layout_seekbar_width)
                + context.getResources().getDimensionPixelSize(DimenRes.stroke_size_chooser_layout_seekbar_margin_start) * 2;

        chooserBg.setChildWidths(chooserX, chooserWidth);

        this.seekBar = view.findViewById(IdRes.stroke_size_chooser_seekbar);

        // Touch on both views, and click and drag on the bar, all come back to this object.
        baseLayout.setOnTouchListener(this);
        seekBar.setOnTouchListener(this);
        seekBar.setOnClickListener(this);
        seekBar.setOnDragListener(this);

        // Progress is set once the bar is found, from size as it was left by the last drag or by
        // the caller.
        seekBar.setProgress(size);
    }

    /**
     * After this, seekBar is null, so show must run again before the touch or drag handlers read
     * it.
     */
    @Override
    public void hide() {
        parent.removeView(baseLayout);
        baseLayout = null;
        chooserLayout = null;
        seekBar = null;

        dragging = false;
    }

    @Override
    public int getType() {
        // Popup type code 102.
        return 102;
    }

    /**
     * Registered on the seek bar but does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A down on the backdrop notifies selection and returns false; a down on any other view
        // returns true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == baseLayout.getId()) {
                notifySelected();
            } else {
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ((PenSizeCallback) host).owner.toolbar.setPenSize(seekBar.getProgress());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((PenSizeCallback) host).onPenSizeChanged(seekBar.getProgress());
        }
        // Move and up events return false after updating the toolbar or the host.
        return false;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // STARTED clears the flag, ENTERED sets it, ENDED reports the stored size, and other drag
        // events update the size while the flag is set.
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            dragging = false;
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
            dragging = true;
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && dragging) {
            // Posted so the final size is reported after the current drag event has been
            // dispatched.
            v.post(() -> ((PenSizeCallback) host).onPenSizeChanged(size));
        } else if (dragging) {
            // Map the drag position onto the seek bar's 0..100 range
            int start = (int) event.getX() - seekBar.getPaddingStart();
            int end = seekBar.getWidth() - seekBar.getPaddingStart() - seekBar.getPaddingEnd();
            // With width 520 and paddings of 10 each, end is 500; a drag at x 260 gives start 250
            // and size 50.

            if (start > 0 && start < end) {
                // Integer division truncates, so a start of 333 with an end of 500 gives 66.
                size = start * 100 / end;
                // Keeps the size within the seek bar's 0..100 range.
                size = (size > 100) ? 100 : size;
                seekBar.setProgress(size);
                ((PenSizeCallback) host).owner.toolbar.setPenSize(size);
            }
        }

        // Returning true keeps the bar receiving the rest of the drag.
        return true;
    }
}
