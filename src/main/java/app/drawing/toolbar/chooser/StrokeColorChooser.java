/*
 * Builds a row of color swatches beside a toolbar anchor and applies the chosen swatch to the
 * toolbar owner and the drawing pad. The row holds gradient swatches when mode is 5 and solid
 * colors with a picker entry otherwise. show inflates the layout and adds it to parent, positions
 * it from window locations, fills colorViews and sets each swatch's layers; hide detaches the
 * views and empties that list. A tap on a swatch, or a drag that enters a swatch and ends there,
 * goes through selectById to highlight one swatch and then through applySelection. show needs
 * selectedIndex to already hold an index into the list it builds, because the last thing it does
 * is highlight that entry.
 */
package app.drawing.toolbar.chooser;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import b.v.Q;

import app.base.BaseStringIds;
import app.base.DimenRes;
import app.base.DrawableRes;
import app.base.IdRes;
import app.base.LayoutRes;
import app.drawing.pad.DrawingPad;
import app.drawing.pad.PenColorCallback;
import app.drawing.pad.ui.ActionCallback;
import app.drawing.pad.ui.DrawingCallback;
import app.drawing.pad.ui.ToolbarManager;
import drawing.stroke.StrokeColor;
import app.files.ColorPaletteCopier;
import app.files.ColorPalettes;
import app.files.DrawingIconResolver;

import com.gartenex.livemessage.drawingpad.toolbar.chooser.ChooserBackground;

import java.util.ArrayList;

public class StrokeColorChooser extends ChooserPopup
        implements View.OnTouchListener, View.OnDragListener {

    public Context context;
    public View anchor;
    public ViewGroup parent;
    public FrameLayout baseLayout;
    public FrameLayout chooserLayout;
    public ColorChooserHost host;
    /**
     * Swatches in selection order, filled by show and cleared by hide; a swatch's position in this
     * list is the index passed to applySelection and to the resolvers.
     */
    public ArrayList<ImageView> colorViews;
    /**
     * Overlay placed in a swatch's select-effect layer to mark it as highlighted; the same
     * instance is shared by every swatch.
     */
    public LayerDrawable selectDrawable;
    /**
     * Must hold an index that is valid for the list show builds (0..7 in solid mode, 0..6 in
     * gradient mode) before show runs, because show highlights colorViews.get(selectedIndex).
     */
    public int selectedIndex = -1;

    /**
     * A value of 5 makes show build the gradient row; any other value builds the solid row with
     * the picker first.
     */
    public int mode;
    /**
     * Set when a drag enters a swatch; ACTION_DRAG_ENDED applies a selection only while this flag
     * is true.
     */
    public boolean dragging = false;

    public StrokeColorChooser(Context context, View anchor, ViewGroup parent) {
        this.context = context;
        this.anchor = anchor;
        this.parent = parent;

        colorViews = new ArrayList<>();
        // Loaded once here and reused across every show call.
        selectDrawable = (LayerDrawable)
                context.getResources().getDrawable(DrawableRes.shape_insert_select_pen_color, null);
    }

    @Override
    public void show() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.stroke_color_chooser_layout, null);

        this.baseLayout = view.findViewById(IdRes.stroke_color_base_layout);
        ChooserBackground chooserBg = view.findViewById(IdRes.chooser_background);
        this.chooserLayout = view.findViewById(IdRes.stroke_color_chooser_layout);

        HorizontalScrollView listView = view.findViewById(IdRes.stroke_color_list);
        // Measured with no constraint, so getMeasuredWidth gives the full row width before it is
        // clamped below.
        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        HorizontalScrollView gradientListView = view.findViewById(IdRes.stroke_gradient_color_list);
        gradientListView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        parent.addView(baseLayout);

        int[] location = new int[2];
        int[] parentLocation = new int[2];

        int chooserWidth = listView.getMeasuredWidth();
        int parentWidth = parent.getWidth();
        // The margin is doubled to cover both sides; with a parent 1080 wide and a 24 px margin,
        // 48 px is taken off, leaving maxPossibleWidth at 1032.
        int sideMargin = context.getResources().getDimensionPixelSize(DimenRes.stroke_color_chooser_layout_side_margin) * 2;
        int maxPossibleWidth = parentWidth - sideMargin;

        anchor.getLocationInWindow(location);
        parent.getLocationInWindow(parentLocation);

        // Places the chooser at the anchor's top in parent coordinates; an anchor at window y 900
        // inside a parent at y 100 gives 800.
        this.chooserLayout.setY((int) (location[1]) - parentLocation[1]);
        // The anchor x is made relative to parent in the same way.
        location[0] -= parentLocation[0];

        int direction = context.getResources().getConfiguration().getLayoutDirection();
        // In right-to-left layouts x is mirrored against the x of the Point from Q.a, less the
        // icon and center widths; 1080 - 200 - 96 - 40 gives 744.
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            Point previousWindowSize = Q.a(context);
            location[0] = previousWindowSize.x - location[0] -
                    context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_icon_size_with_ripple) -
                    context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_chooser_popup_center_width);
        }

        // Gradient mode uses seven swatches, and their list order is the index later given to
        // DrawingIconResolver and ColorPaletteCopier.
        if (mode == 5) {
            ImageView colorView01 = chooserLayout.findViewById(IdRes.stroke_gradient_color_01);
            ImageView colorView02 = chooserLayout.findViewById(IdRes.stroke_gradient_color_02);
            ImageView colorView03 = chooserLayout.findViewById(IdRes.stroke_gradient_color_03);
            ImageView colorView04 = chooserLayout.findViewById(IdRes.stroke_gradient_color_04);
            ImageView colorView05 = chooserLayout.findViewById(IdRes.stroke_gradient_color_05);
            ImageView colorView06 = chooserLayout.findViewById(IdRes.stroke_gradient_color_06);
            ImageView colorView07 = chooserLayout.findViewById(IdRes.stroke_gradient_color_07);

            colorViews.add(colorView01);
            colorViews.add(colorView02);
            colorViews.add(colorView03);
            colorViews.add(colorView04);
            colorViews.add(colorView05);
            colorViews.add(colorView06);
            colorViews.add(colorView07);

            for (int i = 0; i < colorViews.size(); i++) {
                // Every case replaces this default and only case 0 keeps violet as its prefix, so
                // swatch 0 is described as violet-blue-magenta in hyphen-joined localized names.
                String contentDescription = context.getResources().getString(BaseStringIds.violet);
                ImageView colorView = colorViews.get(i);

                switch (i) {
                    case 0:
                        contentDescription = contentDescription + "-"
                                + context.getResources().getString(BaseStringIds.blue) + "-"
                                + context.getResources().getString(BaseStringIds.magenta);
                        break;
                    case 1:
                        contentDescription = context.getResources().getString(BaseStringIds.light_blue) + "-"
                                + context.getResources().getString(BaseStringIds.light_green) + "-"
                                + context.getResources().getString(BaseStringIds.yellow);
                        break;
                    case 2:
                        contentDescription = context.getResources().getString(BaseStringIds.magenta) + "-"
                                + context.getResources().getString(BaseStringIds.yellow);
                        break;
                    case 3:
                        contentDescription = context.getResources().getString(BaseStringIds.light_pink) + "-"
                                + context.getResources().getString(BaseStringIds.light_blue);
                        break;
                    case 4:
                        contentDescription = context.getResources().getString(BaseStringIds.orange) + "-"
                                + context.getResources().getString(BaseStringIds.violet);
                        break;
                    case 5:
                        contentDescription = context.getResources().getString(BaseStringIds.light_blue) + "-"
                                + context.getResources().getString(BaseStringIds.light_pink);
                        break;
                    case 6:
                        contentDescription = context.getResources().getString(BaseStringIds.green) + "-"
                                + context.getResources().getString(BaseStringIds.blue) + "-"
                                + context.getResources().getString(BaseStringIds.navy);
                        break;
                }
                colorView.setContentDescription(contentDescription);
            }

            // Shows the gradient row instead of the solid one, and the background width is then
            // taken from the gradient row's measurement.
            listView.setVisibility(View.GONE);
            gradientListView.setVisibility(View.VISIBLE);
            chooserWidth = gradientListView.getMeasuredWidth();
        } else {
            ImageView colorView01 = chooserLayout.findViewById(IdRes.stroke_color_01);
            ImageView colorView02 = chooserLayout.findViewById(IdRes.stroke_color_02);
            ImageView colorView03 = chooserLayout.findViewById(IdRes.stroke_color_03);
            ImageView colorView04 = chooserLayout.findViewById(IdRes.stroke_color_04);
            ImageView colorView05 = chooserLayout.findViewById(IdRes.stroke_color_05);
            ImageView colorView06 = chooserLayout.findViewById(IdRes.stroke_color_06);
            ImageView colorView07 = chooserLayout.findViewById(IdRes.stroke_color_07);
            ImageView colorView08 = chooserLayout.findViewById(IdRes.stroke_color_picker);

            // The picker is added first so it sits at index 0, which applySelection treats as
            // opening the picker; indexes 1..7 select entries of ColorPalettes.solidColors.
            colorViews.add(colorView08);
            colorViews.add(colorView01);
            colorViews.add(colorView02);
            colorViews.add(colorView03);
            colorViews.add(colorView04);
            colorViews.add(colorView05);
            colorViews.add(colorView06);
            colorViews.add(colorView07);

            listView.setVisibility(View.VISIBLE);
            gradientListView.setVisibility(View.GONE);
        }

        // A down on the backdrop notifies selection, while a down on the chooser itself is
        // consumed in onTouch.
        baseLayout.setOnTouchListener(this);
        chooserLayout.setOnTouchListener(this);

        for (ImageView iv : colorViews) {
            // A tap highlights the tapped swatch and applies its list index.
            iv.setOnClickListener(v -> applySelection(selectById(v.getId())));
            // Every swatch shares this drag listener, so a drag entering any swatch selects it.
            iv.setOnDragListener(this);
        }

        // Clamps the row to the room left after the side margins; a measured 1200 against a limit
        // of 1032 uses 1032.
        int appliedWidth = (chooserWidth > maxPossibleWidth) ? maxPossibleWidth : chooserWidth;

        // The first argument is an x offset built from the anchor's center: x plus half the icon,
        // less the side margin and half the center width, so 200 + 48 - 24 - 20 gives 204.
        chooserBg.setChildWidths(location[0] +
                        context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_icon_size_with_ripple) / 2 -
                        context.getResources().getDimensionPixelSize(DimenRes.stroke_color_chooser_layout_side_margin) -
                        context.getResources().getDimensionPixelSize(DimenRes.drawing_pad_toolbar_chooser_popup_center_width) / 2,
                appliedWidth);

        // Rebuilds each swatch's layered icon, taking the background layer from the resolver by
        // list index.
        for (ImageView colorView : colorViews) {
            LayerDrawable drawable = (LayerDrawable) colorView.getDrawable();
            Drawable background;
            if (this.mode == 5) {
                int gradientColorId = DrawingIconResolver.getGradientBrushColor(colorViews.indexOf(colorView));
                // When the resolver returns 0, the seventh gradient brush drawable is used in its
                // place.
                background = gradientColorId == 0 ?
                        this.context.getDrawable(DrawableRes.live_message_ic_gradient_brush_color_7) : this.context.getDrawable(gradientColorId);
                drawable.setDrawableByLayerId(IdRes.stroke_color_background, background);
            } else {
                int strokeResId = DrawingIconResolver.getColorPickerIcon(colorViews.indexOf(colorView));
                // When the resolver returns 0, the seventh solid color icon is used in its place.
                background = strokeResId == 0 ?
                        this.context.getDrawable(DrawableRes.live_message_ic_color_7) : this.context.getDrawable(strokeResId);
                drawable.setDrawableByLayerId(IdRes.stroke_color_background, background);
            }
            // Clears every highlight here; only the swatch at selectedIndex gets its highlight
            // back below.
            drawable.setDrawableByLayerId(IdRes.stroke_color_select_effect, null);
            colorView.setImageDrawable(drawable);
        }

        highlight(colorViews.get(selectedIndex), true);
    }

    @Override
    public void hide() {
        // hide must run before the next show, because show appends to colorViews and would
        // otherwise add the same swatches a second time.
        parent.removeView(baseLayout);
        baseLayout = null;
        chooserLayout = null;

        colorViews.clear();

        // Reset so a drag flag left over from before cannot apply a selection after the chooser
        // reopens.
        dragging = false;
    }

    @Override
    public int getType() {
        // Popup type code 103; the size chooser returns 102 and the limit chooser 104.
        return 103;
    }

    /**
     * Highlights the swatch whose view id matches and clears all the others, then returns its list
     * index; if no id matches, every swatch is cleared and 0 is returned, which in solid mode is
     * the picker.
     */
    public final int selectById(int id) {
        int index = 0;
        for (ImageView iv : colorViews) {
            if (id == iv.getId()) {
                highlight(iv, true);
                index = colorViews.indexOf(iv);
            } else {
                highlight(iv, false);
            }
        }
        return index;
    }

    /**
     * Puts selectDrawable into the select-effect layer, or removes it, and then sets the same
     * drawable on the view again.
     */
    public final void highlight(ImageView colorView, boolean highlighted) {
        LayerDrawable drawable = (LayerDrawable) colorView.getDrawable();
        drawable.setDrawableByLayerId(IdRes.stroke_color_select_effect, highlighted ? selectDrawable : null);
        colorView.setImageDrawable(drawable);
    }

    /**
     * Cancels handler message 100 on the owner first, then branches on the owner's toolbar type.
     */
    public final void applySelection(int selectIndex) {
        ((ActionCallback) host).owner.cancelHandlerMessage(100);
        ToolbarManager owner = ((ActionCallback) host).owner;
        // On toolbar type 5 the index chooses the palette that ColorPaletteCopier returns, and
        // that palette becomes the pad's StrokeColor brush settings.
        if (owner.toolbarType == 5) {
            ToolbarManager.setSelectedTool(owner, selectIndex);
            DrawingCallback drawingCallback = owner.drawingCallback;
            // Without a drawing callback the selected tool still changes, but nothing on the pad
            // changes.
            if (drawingCallback != null) {
                int toolType = owner.currentTool;
                int[] currentColors = ColorPaletteCopier.copyPalette(selectIndex);
                DrawingPad drawingPad = ((PenColorCallback) drawingCallback).host;
                drawingPad.penColor = toolType;
                drawingPad.drawingController.brushSettings = new StrokeColor(currentColors);
                drawingPad.settings.setPenColorIndex(5, toolType);
            }
        } else {
            // Any index above 0 is a solid color; index 0 is the picker entry.
            if (selectIndex != 0) {
                ToolbarManager.setSelectedTool(owner, selectIndex);
                DrawingCallback drawingCallback = owner.drawingCallback;
                if (drawingCallback != null) {
                    int toolType = owner.currentTool;
                    // Indexes straight into solidColors, so the swatch order built in show must
                    // match the order of that array.
                    int color = ColorPalettes.solidColors[selectIndex];
                    ((PenColorCallback) drawingCallback).onPenColorChanged(toolType, color);
                }
            } else {
                // The picker opens only when the owner has no popup or its popup is not showing,
                // so tapping again while it is open does nothing.
                if (ToolbarManager.getPopup(owner) == null || !ToolbarManager.getPopup(owner).isShowing()) {
                    ToolbarManager.showChooserDirect(owner);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only down events are handled, and every path that falls through returns false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == chooserLayout.getId()) {
                // Consume event
                return true;
            } else if (v.getId() == baseLayout.getId()) {
                // A down on the backdrop, outside the chooser, calls notifySelected and then lets
                // the touch continue.
                notifySelected();
            }
        }
        return false;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // STARTED clears the flag, ENTERED on a swatch selects it and passes the index to the
        // owner, and ENDED applies the selection only if some swatch was entered.
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            dragging = false;
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
            dragging = true;
            selectedIndex = selectById(v.getId());
            ToolbarManager.setSelectedTool(((ActionCallback) host).owner, selectedIndex);
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && dragging) {
            // ENDED reaches every swatch's listener, so this check makes only the selected swatch
            // apply the selection, and it does so once.
            if (v.getId() == colorViews.get(selectedIndex).getId()) {
                // Posted so the selection is applied after the current drag event has been
                // dispatched.
                v.post(() -> applySelection(selectedIndex));
            }
        }

        // Returning true keeps each swatch receiving the later events of the drag.
        return true;
    }
}
