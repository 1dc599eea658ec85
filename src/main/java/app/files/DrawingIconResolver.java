/*
 * Maps small integer codes to drawable resource ids through three independent switch lookups:
 * colour slots, brush kinds and gradient brush colours. Each method starts from 0 and returns it
 * unchanged for any code that has no case, so out-of-range input gives 0 rather than an exception.
 * The methods share no state and can be called in any order.
 */
package app.files;

import app.base.DrawableRes;

public final class DrawingIconResolver {

    /**
     * Codes 1 to 7 select the matching numbered colour icon and 0 selects the picker icon. For
     * example, 3 yields live_message_ic_color_3, while 8 or -1 yield 0.
     */
    public static final int getColorPickerIcon(int color) {
        int iconId = 0;

        switch (color) {
            case 1:
                iconId = DrawableRes.live_message_ic_color_1;
                break;

            case 2:
                iconId = DrawableRes.live_message_ic_color_2;
                break;

            case 3:
                iconId = DrawableRes.live_message_ic_color_3;
                break;

            case 4:
                iconId = DrawableRes.live_message_ic_color_4;
                break;

            case 5:
                iconId = DrawableRes.live_message_ic_color_5;
                break;

            case 6:
                iconId = DrawableRes.live_message_ic_color_6;
                break;

            case 7:
                iconId = DrawableRes.live_message_ic_color_7;
                break;

            case 0:
                iconId = DrawableRes.live_message_ic_color_picker;
                break;
        }

        return iconId;
    }

    /**
     * Codes 0 to 6 each map to a different brush icon, and the order of the cases has no effect on
     * the result. So 6 gives the paint brush icon and 5 gives the gradient brush icon, while any
     * other code returns 0.
     */
    public static final int getBrushIcon(int brush) {
        int iconId = 0;
        switch (brush) {
            case 0:
                iconId = DrawableRes.live_message_ic_calligraphy;
                break;
            case 1:
                iconId = DrawableRes.live_message_ic_brush;
                break;
            case 6:
                iconId = DrawableRes.live_message_ic_paint_brush;
                break;
            case 2:
                iconId = DrawableRes.live_message_ic_particle;
                break;
            case 5:
                iconId = DrawableRes.live_message_ic_gradient_brush;
                break;
            case 3:
                iconId = DrawableRes.live_message_ic_heart_brush;
                break;
            case 4:
                iconId = DrawableRes.live_message_ic_snowflake_brush;
                break;
        }
        return iconId;
    }

    /**
     * Indices here start at zero while the icon names start at one. So 0 gives
     * gradient_brush_color_1, 6 gives gradient_brush_color_7, and 7 or above returns 0.
     */
    public static final int getGradientBrushColor(int gradientColor) {
        int iconId = 0;
        switch (gradientColor) {
            case 0:
                iconId = DrawableRes.live_message_ic_gradient_brush_color_1;
                break;
            case 1:
                iconId = DrawableRes.live_message_ic_gradient_brush_color_2;
                break;
            case 2:
                iconId = DrawableRes.live_message_ic_gradient_brush_color_3;
                break;
            case 3:
                iconId = DrawableRes.live_message_ic_gradient_brush_color_4;
                break;
            case 4:
                iconId = DrawableRes.live_message_ic_gradient_brush_color_5;
                break;
            case 5:
                iconId = DrawableRes.live_message_ic_gradient_brush_color_6;
                break;
            case 6:
                iconId = DrawableRes.live_message_ic_gradient_brush_color_7;
                break;
        }
        return iconId;
    }

    /**
     * The private constructor keeps the class from being created elsewhere, since every lookup is
     * static.
     */
    private DrawingIconResolver() {
    }

    static {
        new DrawingIconResolver();
    }
}
