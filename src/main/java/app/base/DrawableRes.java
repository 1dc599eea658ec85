/*
 * Maps every drawable resource this package reads, the icons, backgrounds and textures listed
 * below, to a field of the same name set from the generated R. Each field is an int handle; the
 * image itself comes from Resources or a decoder when code asks for it, and one id covers every
 * qualified variant of the drawable.
 */
package app.base;

import com.gartenex.livemessage.R;

/**
 * Generated holder: the drawable resource ids that this package's code reads, from the generated R.
 */
public final class DrawableRes {
    /**
     * The three heart ids are unrelated ints: R does not promise that numbered resources get
     * consecutive ids, so code picking one of hearts_texture_1 to 3 by number needs an explicit
     * array or switch, not arithmetic on the id.
     */
    public static final int hearts_texture_1 = R.drawable.hearts_texture_1;
    public static final int hearts_texture_2 = R.drawable.hearts_texture_2;
    public static final int hearts_texture_3 = R.drawable.hearts_texture_3;
    /**
     * A texture id says nothing about the image size; a bitmap decoded from it through Resources
     * is scaled for the display density unless the decoder is told otherwise.
     */
    public static final int ink_pen_texture = R.drawable.ink_pen_texture;
    /**
     * Error forms are separate drawables with their own ids, here and for the collection list
     * background further down; showing an error state means switching to the other id.
     */
    public static final int live_drawing_ic_collection_error = R.drawable.live_drawing_ic_collection_error;
    public static final int live_message_ic_brush = R.drawable.live_message_ic_brush;
    public static final int live_message_ic_calligraphy = R.drawable.live_message_ic_calligraphy;
    /**
     * Colors 1 to 7 form a numbered set of seven, as do the gradient brush colors and the gradient
     * pen sizes below; in a table built in field order, position 0 holds the _1 id and position 6
     * the _7 id.
     */
    public static final int live_message_ic_color_1 = R.drawable.live_message_ic_color_1;
    public static final int live_message_ic_color_2 = R.drawable.live_message_ic_color_2;
    public static final int live_message_ic_color_3 = R.drawable.live_message_ic_color_3;
    public static final int live_message_ic_color_4 = R.drawable.live_message_ic_color_4;
    public static final int live_message_ic_color_5 = R.drawable.live_message_ic_color_5;
    public static final int live_message_ic_color_6 = R.drawable.live_message_ic_color_6;
    public static final int live_message_ic_color_7 = R.drawable.live_message_ic_color_7;
    public static final int live_message_ic_color_picker = R.drawable.live_message_ic_color_picker;
    public static final int live_message_ic_gallery = R.drawable.live_message_ic_gallery;
    public static final int live_message_ic_gradient_brush = R.drawable.live_message_ic_gradient_brush;
    public static final int live_message_ic_gradient_brush_color_1 = R.drawable.live_message_ic_gradient_brush_color_1;
    public static final int live_message_ic_gradient_brush_color_2 = R.drawable.live_message_ic_gradient_brush_color_2;
    public static final int live_message_ic_gradient_brush_color_3 = R.drawable.live_message_ic_gradient_brush_color_3;
    public static final int live_message_ic_gradient_brush_color_4 = R.drawable.live_message_ic_gradient_brush_color_4;
    public static final int live_message_ic_gradient_brush_color_5 = R.drawable.live_message_ic_gradient_brush_color_5;
    public static final int live_message_ic_gradient_brush_color_6 = R.drawable.live_message_ic_gradient_brush_color_6;
    public static final int live_message_ic_gradient_brush_color_7 = R.drawable.live_message_ic_gradient_brush_color_7;
    public static final int live_message_ic_gradient_brush_color_pen_size_1 = R.drawable.live_message_ic_gradient_brush_color_pen_size_1;
    public static final int live_message_ic_gradient_brush_color_pen_size_2 = R.drawable.live_message_ic_gradient_brush_color_pen_size_2;
    public static final int live_message_ic_gradient_brush_color_pen_size_3 = R.drawable.live_message_ic_gradient_brush_color_pen_size_3;
    public static final int live_message_ic_gradient_brush_color_pen_size_4 = R.drawable.live_message_ic_gradient_brush_color_pen_size_4;
    public static final int live_message_ic_gradient_brush_color_pen_size_5 = R.drawable.live_message_ic_gradient_brush_color_pen_size_5;
    public static final int live_message_ic_gradient_brush_color_pen_size_6 = R.drawable.live_message_ic_gradient_brush_color_pen_size_6;
    public static final int live_message_ic_gradient_brush_color_pen_size_7 = R.drawable.live_message_ic_gradient_brush_color_pen_size_7;
    public static final int live_message_ic_heart_brush = R.drawable.live_message_ic_heart_brush;
    /**
     * The land_ ids are distinct resources, not landscape variants of one drawable: a
     * configuration qualifier would keep a single id, so separate ids mean the code must choose
     * the landscape icon itself.
     */
    public static final int live_message_ic_land_selected_avatar = R.drawable.live_message_ic_land_selected_avatar;
    public static final int live_message_ic_land_selected_color = R.drawable.live_message_ic_land_selected_color;
    public static final int live_message_ic_land_selected_gallery = R.drawable.live_message_ic_land_selected_gallery;
    public static final int live_message_ic_paint_brush = R.drawable.live_message_ic_paint_brush;
    public static final int live_message_ic_particle = R.drawable.live_message_ic_particle;
    public static final int live_message_ic_picker_avatar = R.drawable.live_message_ic_picker_avatar;
    public static final int live_message_ic_picker_color = R.drawable.live_message_ic_picker_color;
    public static final int live_message_ic_picker_gallery = R.drawable.live_message_ic_picker_gallery;
    public static final int live_message_ic_picker_land_avatar = R.drawable.live_message_ic_picker_land_avatar;
    public static final int live_message_ic_picker_land_color = R.drawable.live_message_ic_picker_land_color;
    public static final int live_message_ic_picker_land_gallery = R.drawable.live_message_ic_picker_land_gallery;
    /**
     * Each selected_ icon is its own drawable; brush, calligraphy, gallery, gradient brush, heart
     * brush, particle and snowflake brush also have a plain id with the same suffix, and showing
     * the selected state means setting the other id.
     */
    public static final int live_message_ic_selected_avatar = R.drawable.live_message_ic_selected_avatar;
    public static final int live_message_ic_selected_brush = R.drawable.live_message_ic_selected_brush;
    public static final int live_message_ic_selected_calligraphy = R.drawable.live_message_ic_selected_calligraphy;
    public static final int live_message_ic_selected_color = R.drawable.live_message_ic_selected_color;
    public static final int live_message_ic_selected_gallery = R.drawable.live_message_ic_selected_gallery;
    public static final int live_message_ic_selected_gradient_brush = R.drawable.live_message_ic_selected_gradient_brush;
    public static final int live_message_ic_selected_heart_brush = R.drawable.live_message_ic_selected_heart_brush;
    public static final int live_message_ic_selected_particle = R.drawable.live_message_ic_selected_particle;
    public static final int live_message_ic_selected_snowflake_brush = R.drawable.live_message_ic_selected_snowflake_brush;
    public static final int live_message_ic_snowflake_brush = R.drawable.live_message_ic_snowflake_brush;
    public static final int live_message_ic_thumbnail = R.drawable.live_message_ic_thumbnail;
    /**
     * The center, left and right popup backgrounds are three drawables; DimenRes holds a width for
     * the center popup alone.
     */
    public static final int live_message_sub_popup_center = R.drawable.live_message_sub_popup_center;
    public static final int live_message_sub_popup_left = R.drawable.live_message_sub_popup_left;
    public static final int live_message_sub_popup_right = R.drawable.live_message_sub_popup_right;
    public static final int particle_texture = R.drawable.particle_texture;
    public static final int pen_texture = R.drawable.pen_texture;
    public static final int pen_texture_new = R.drawable.pen_texture_new;
    /**
     * Names that start with shape_ are ordinary drawable ids; whether each is a shape, a bitmap or
     * a selector is decided by the resource file, not by this holder.
     */
    public static final int shape_collection_list_item_background_rectangle = R.drawable.shape_collection_list_item_background_rectangle;
    public static final int shape_collection_list_item_background_rectangle_error = R.drawable.shape_collection_list_item_background_rectangle_error;
    public static final int shape_insert_select_pen_color = R.drawable.shape_insert_select_pen_color;
    public static final int shape_picker_item_background_rectangle = R.drawable.shape_picker_item_background_rectangle;
    public static final int shape_toolbar_pen_color_ring = R.drawable.shape_toolbar_pen_color_ring;
    /**
     * Four snowflake textures whose names all end in the same _2 suffix; code must use the names
     * exactly as written.
     */
    public static final int snowflakes_texture_1_2 = R.drawable.snowflakes_texture_1_2;
    public static final int snowflakes_texture_2_2 = R.drawable.snowflakes_texture_2_2;
    public static final int snowflakes_texture_3_2 = R.drawable.snowflakes_texture_3_2;
    public static final int snowflakes_texture_4_2 = R.drawable.snowflakes_texture_4_2;
}
