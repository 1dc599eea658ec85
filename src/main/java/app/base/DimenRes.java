/*
 * Maps each dimen resource this package reads to a field of the same name, each set from the
 * generated R so callers refer to one holder. The fields are resource ids, not sizes: a size in
 * pixels comes from Resources, which scales the dp or sp value in the XML for the current display,
 * and one id stands for every qualified variant of that resource.
 */
package app.base;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the dimen resource ids that this package's code reads, from the generated R.
 */
public final class DimenRes {
    /**
     * An id is only a handle; getDimensionPixelSize rounds the resolved size to whole pixels while
     * getDimension returns the exact float, so code that adds several of these sizes may differ by
     * a pixel depending on which call it uses.
     */
    public static final int bottom_panel_height = R.dimen.bottom_panel_height;
    /**
     * The minimum and maximum brush sizes are two independent resources; nothing in this holder
     * keeps the minimum below the maximum, so editing one of them in XML must keep that order by
     * hand.
     */
    public static final int drawing_pad_toolbar_brush_size_maximum = R.dimen.drawing_pad_toolbar_brush_size_maximum;
    public static final int drawing_pad_toolbar_brush_size_minimum = R.dimen.drawing_pad_toolbar_brush_size_minimum;
    public static final int drawing_pad_toolbar_chooser_popup_center_width = R.dimen.drawing_pad_toolbar_chooser_popup_center_width;
    public static final int drawing_pad_toolbar_controller_stroke_width = R.dimen.drawing_pad_toolbar_controller_stroke_width;
    public static final int drawing_pad_toolbar_icon_size_with_ripple = R.dimen.drawing_pad_toolbar_icon_size_with_ripple;
    public static final int drawing_pad_toolbar_limit_progressbar_height = R.dimen.drawing_pad_toolbar_limit_progressbar_height;
    public static final int drawing_pad_toolbar_limit_progressbar_margin_top = R.dimen.drawing_pad_toolbar_limit_progressbar_margin_top;
    public static final int drawing_pad_toolbar_padding = R.dimen.drawing_pad_toolbar_padding;
    public static final int drawing_view_top_margin = R.dimen.drawing_view_top_margin;
    public static final int grid_list_item_image_round_radius = R.dimen.grid_list_item_image_round_radius;
    public static final int insert_background_image_item_size = R.dimen.insert_background_image_item_size;
    public static final int picker_color_item_size = R.dimen.picker_color_item_size;
    public static final int picker_gallery_item_size = R.dimen.picker_gallery_item_size;
    public static final int picker_item_elevation = R.dimen.picker_item_elevation;
    public static final int picker_item_margin = R.dimen.picker_item_margin;
    public static final int space_small = R.dimen.space_small;
    public static final int stroke_color_chooser_layout_side_margin = R.dimen.stroke_color_chooser_layout_side_margin;
    public static final int stroke_limit_chooser_layout_arrow_margin_top = R.dimen.stroke_limit_chooser_layout_arrow_margin_top;
    public static final int stroke_limit_chooser_layout_text_padding_width = R.dimen.stroke_limit_chooser_layout_text_padding_width;
    public static final int stroke_size_chooser_layout_seekbar_margin_start = R.dimen.stroke_size_chooser_layout_seekbar_margin_start;
    public static final int stroke_size_chooser_layout_seekbar_width = R.dimen.stroke_size_chooser_layout_seekbar_width;
    public static final int stroke_size_chooser_layout_start_margin = R.dimen.stroke_size_chooser_layout_start_margin;
    public static final int toolbar_picker_layout_padding_bottom = R.dimen.toolbar_picker_layout_padding_bottom;
    public static final int toolbar_picker_layout_padding_top = R.dimen.toolbar_picker_layout_padding_top;
    public static final int top_panel_height = R.dimen.top_panel_height;
    /**
     * Resolves to pixels like every other field here, even though it names a text size.
     */
    public static final int watermark_text_size = R.dimen.watermark_text_size;
}
