package com.gartenex.livemessage.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.common.core.base.R;
import app.colorpicker.PickerSeekListener;
import app.colorpicker.RecentColors;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Compound color picker that inflates its own layout and keeps one SelectedColor, an ARGB int plus
 * its HSV components. That state is shared by a color wheel, a value gradient seek bar, a
 * picked-color swatch and six recent-color slots. Wheel touches set hue and saturation at full
 * value and push the result out through refreshColors, while setColor pushes any color to every
 * view. refreshRecentColors styles the recent slots and applies the stored or most recent color.
 * saveRecentColors writes the current color back to the RecentColors store.
 */
public class SemColorPicker extends LinearLayout {

    /**
     * Matches the tapped view against the first six children of recentColorList; child i shows
     * recentColors[i], so the same index selects the color.
     */
    public View.OnClickListener recentColorClickListener = (View v) -> {

        for (int i = 0; i < this.recentColors.size() && i < 6; i++) {
            if (this.recentColorList.getChildAt(i).equals(v)) {
                this.colorState.color = this.recentColors.get(i).intValue();

                Color.colorToHSV(this.colorState.color, this.colorState.hsv); // keep the HSV components in sync
                // apply the tapped recent color
                setColor(this.colorState.color);
            }
        }
    };


    /**
     * Updates each view that exists. For example, a color with value 0.5 moves the seek bar to
     * round(255 × 0.5) = 128, and the wheel cursor shows the same hue at value 1.0.
     */
    public final void setColor(int c) {

        colorState.color = c;
        Color.colorToHSV(c, colorState.hsv);
        if (colorWheel != null) {
            colorWheel.setColor(c);
        }

        if (gradientSeekBar != null) {
            gradientSeekBar.updateColor(c);
        }
        if (pickedColorDrawable != null) {
            pickedColorDrawable.setColor(c);
        }

        if (colorWheel != null) {

            // the wheel cursor shows the color at full value; the chosen value is restored afterwards
            float value = colorState.hsv[2];
            // setValue rebuilds colorState.color from hsv, so restoring the value afterwards
            // recomputes the color from the original HSV triple.
            colorState.setValue(1.0F);
            colorWheel.updateCursorColor(colorState.color);
            colorState.setValue(value);
        }
    }

    /**
     * Pushes the current color without touching hsv. setCurrentColor makes it the bright end of
     * the seek-bar gradient and moves the thumb to 255, matching the full value the wheel listener
     * sets.
     */
    public final void refreshColors() {
        int color = colorState.color;
        if (gradientSeekBar != null) {
            gradientSeekBar.setCurrentColor(color);
        }
        if (pickedColorDrawable != null) {
            pickedColorDrawable.setColor(color);
        }
        if (colorWheel != null) {
            colorWheel.updateCursorColor(color);
        }
    }


    public RecentColors recentColorStore;
    public GradientColorSeekBar gradientSeekBar;
    public GradientDrawable pickedColorDrawable;
    public GradientColorWheel colorWheel;
    /**
     * Initial fill of currentColorView; 0 is fully transparent.
     */
    public int currentColor = 0;
    /**
     * Rebuilt with six entries on each refreshRecentColors call and null before the first call.
     */
    public ArrayList<View> recentViews;
    public Context context;


    /**
     * Each swatch is an oval with a stroke from resources, under a translucent black ripple with
     * no mask. The click listener is attached even to empty slots, which refreshRecentColors makes
     * unclickable.
     */
    public final void styleRecentView(View view, int color) {

        // make gradient drawable
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        gd.setStroke(getResources().getDimensionPixelSize(R.dimen.colorpicker_recent_color_view_recent_color_list_layout_stroke_size), ContextCompat.getColor(this.getContext(), R.color.colorpicker_recent_color_view_recent_color_list_layout_stroke_color));
        gd.setColor(color);

        // ripple drawn over the circular swatch
        view.setBackground((new RippleDrawable(new ColorStateList(new int[][]{new int[0]},
                new int[]{Color.argb(61, 0, 0, 0)}), gd, null)));

        view.setOnClickListener(recentColorClickListener);
    }

    /**
     * Stores only the current color as the store's selection; recentColors is not changed here.
     */
    public void saveRecentColors() {
        this.recentColorStore.setSelectedColor(colorState.color);
    }


    public LinkedList<Integer> recentColors;
    public ImageView currentColorView;
    public ImageView pickedColorView;
    public SelectedColor colorState;
    /**
     * Holds a Configuration orientation value, where 1 is portrait; the constructor overwrites it.
     */
    public int orientation = 1;
    public ViewGroup recentContainer;
    public LinearLayout recentColorList;


    public RecentColors getRecentColorInfo() {
        return this.recentColorStore;
    }


    /**
     * Requires recentColorList to have at least six children, since getChildAt returns null past
     * the end and styleRecentView would then fail.
     */
    public void refreshRecentColors() {

        this.recentViews = new ArrayList<View>();
        int numRecentColors = this.recentColors != null ? recentColors.size() : 0;

        for (int i = 0; i < 6; i++) {
            View colorView = (View) this.recentColorList.getChildAt(i);

            // Slots beyond the number of stored colors get the empty-slot color and are made
            // neither focusable nor clickable.
            if (i < numRecentColors) {
                this.styleRecentView(colorView, this.recentColors.get(i).intValue());
                colorView.setContentDescription(this.getResources().getString(R.string.colorpicker_recent_color_view_string_color) + " " + this.getResources().getString(R.string.colorpicker_recent_color_view_string_tap_to_apply));
                colorView.setFocusable(true);
                colorView.setClickable(true);
            } else {
                // empty slot
                this.styleRecentView(colorView,
                        this.getResources().getColor(R.color.colorpicker_recent_color_view_recent_color_list_layout_empty_slot_color));
                colorView.setFocusable(false);
                colorView.setClickable(false);
            }

            // 0 is View.VISIBLE.
            colorView.setVisibility(0);
            recentViews.add(colorView);
        }

        int selectedColor;
        // The stored selection is a colour; any int is one, so a flag tells whether one is set.
        if (this.recentColorStore.hasSelection()) {

            // Both the current and picked swatches show the stored selection.
            GradientDrawable background = (GradientDrawable) this.currentColorView.getBackground();
            background.setColor(this.recentColorStore.getSelectedIndex());
            background = (GradientDrawable) this.pickedColorView.getBackground();
            background.setColor(this.recentColorStore.getSelectedIndex());
            selectedColor = this.recentColorStore.getSelectedIndex();

        } else {

            // nothing stored: fall back to the most recent color, if any
            if (numRecentColors == 0) {
                // With no selection and no recent colors, the picker keeps its present color and
                // setColor is not called.
                return;
            }

            GradientDrawable background = (GradientDrawable) this.currentColorView.getBackground();
            background.setColor(this.recentColors.get(0).intValue());
            background = (GradientDrawable) this.pickedColorView.getBackground();
            background.setColor(this.recentColors.get(0).intValue());

            selectedColor = this.recentColors.get(0).intValue();
        }


        // Going through setColor also moves the wheel and the seek bar, not only the two swatches.
        this.setColor(selectedColor);
    }

    public SemColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Inflated first, because every findViewById below depends on the inflated children.
        LayoutInflater.from(this.getContext()).inflate(R.layout.sem_color_picker_main_content, this);

        recentColorStore = new RecentColors();
        recentColors = recentColorStore.getRecentColors();
        colorState = new SelectedColor();
        currentColorView = (ImageView) findViewById(R.id.colorpicker_current_color_view);
        pickedColorView = (ImageView) findViewById(R.id.colorpicker_picked_color_view);

        GradientDrawable currentBackground = (GradientDrawable) this.currentColorView.getBackground();
        currentBackground.setColor(currentColor);

        this.pickedColorDrawable = (GradientDrawable) this.pickedColorView.getBackground();
        this.pickedColorDrawable.setColor(colorState.color);

        this.gradientSeekBar = (GradientColorSeekBar) findViewById(R.id.colorpicker_gradient_color_seekbar);

        // colorState.color is still -1, opaque white, so the seek bar starts at value 1.0, which
        // is progress 255.
        this.gradientSeekBar.initialize(colorState.color);

        this.gradientSeekBar.setOnSeekBarChangeListener(new PickerSeekListener(this));

        // the seek bar is marked selected while it is being touched
        this.gradientSeekBar.setOnTouchListener((OnTouchListener) (new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Up and cancel
                // return false, so the seek bar still handles them.
                switch (event.getAction()) {
                    case 0: {
                        gradientSeekBar.setSelected(true);
                        return true;
                    }


                    case 1:
                    case 3: {
                        gradientSeekBar.setSelected(false);
                        return false;
                    }
                }
                return false;
            }
        }));


        this.orientation = this.context.getResources().getConfiguration().orientation;
        // Any orientation other than portrait (1) uses the landscape wheel size.
        int wheelSizeDimenResId = this.orientation == 1 ? R.dimen.colorpicker_color_wheel_size : R.dimen.colorpicker_color_wheel_size_land;

        int size = this.getResources().getDimensionPixelSize(wheelSizeDimenResId);
        this.colorWheel = (GradientColorWheel) this.findViewById(R.id.colorpicker_gradient_color_wheel);

        colorWheel.initialize(size);

        colorWheel.setColor(colorState.color);

        // hue and saturation come from the wheel, value is reset to full
        this.colorWheel.setOnColorWheelInterface((h, s) -> {
            // Writes into the shared hsv array so colorState stays consistent with the new color.
            // For example, h = 120 and s = 0.5 give a light green at full value.
            float[] hsv = colorState.hsv;
            hsv[0] = h;
            hsv[1] = s;
            hsv[2] = 1.0F;
            colorState.color = Color.HSVToColor(hsv);
            this.refreshColors();
        });


        View recentView = this.findViewById(R.id.colorpicker_recent_color_view);
        this.recentContainer = (ViewGroup) recentView;
        View listLayout = this.recentContainer.findViewById(R.id.colorpicker_recent_color_view_recent_color_list_layout);

        // Needed later by refreshRecentColors and by the recent-color click listener.
        this.recentColorList = (LinearLayout) listLayout;

        // Pushes the initial white to every view, then setColor positions the wheel and seek bar
        // from it.
        this.refreshColors();
        this.setColor(colorState.color);
    }



    /**
     * Returns the picker's own drawable, so any change made through it shows on the picked swatch.
     */
    public static GradientDrawable getPickedColorDrawable(SemColorPicker picker) {
        return picker.pickedColorDrawable;
    }


    /**
     * Returns the live state object, not a copy, so a caller that changes hsv must also update
     * color.
     */
    public static SelectedColor getColorState(SemColorPicker picker) {
        return picker.colorState;
    }

    // selected color with its HSV components
    public static class SelectedColor {

        /**
         * -1 is opaque white, while hsv starts at all zeros until a colorToHSV call fills it.
         */
        public int color = -1;
        public float[] hsv = new float[3];

        public SelectedColor() {
        }

        /**
         * Replaces only the value component and rebuilds color, so hsv must already hold the hue
         * and saturation of the current color.
         */
        public void setValue(float v) {
            hsv[2] = v;
            color = Color.HSVToColor(hsv);
        }
    }
}
