/*
 * Raw resource ids, named for vertex and fragment shader sources plus one entry named intro. Only
 * the cutting_colorpen, ink, ink_line and polygon_line ids carry initializers and so are
 * compile-time constants. Every other field is a blank final filled in by the static block. Those
 * fields cannot serve as switch case labels, and callers load them from this class at run time
 * instead of inlining them.
 */
package app.base;

public final class RawResourceIds {

    public static final int blur_line_fragment_shader;
    public static final int blur_line_vertex_shader;
    public static final int color_background_fragment_shader;
    public static final int color_background_vertex_shader;
    public static final int color_pen_line_vertex_shader;
    public static final int common_line_fragment_shader;
    public static final int common_line_vertex_shader;
    public static final int cutting_colorpen_fragment_shader = 2131623943;
    public static final int cutting_colorpen_vertex_shader = 2131623944;
    public static final int dripping_fragment_shader;
    public static final int dripping_vertex_shader;
    public static final int glow_texture_fragment_shader;
    public static final int glow_texture_vertex_shader;
    public static final int heart_fragment_shader;
    public static final int heart_vertex_shader;
    public static final int image_background_texture_fragment_shader;
    public static final int image_background_texture_vertex_shader;
    public static final int ink_fragment_shader = 2131623953;
    public static final int ink_line_fragment_shader = 2131623954;
    public static final int ink_line_vertex_shader = 2131623955;
    public static final int ink_vertex_shader = 2131623956;
    public static final int intro;
    public static final int polygon_line_fragment_shader = 2131623959;
    public static final int polygon_line_vertex_shader = 2131623960;
    public static final int snow_fragment_shader;
    public static final int snow_vertex_shader;
    public static final int sparkle_fragment_shader;
    public static final int sparkle_vertex_shader;

    static {
        blur_line_fragment_shader = 2131623936;
        blur_line_vertex_shader = 2131623937;
        color_background_fragment_shader = 2131623938;
        color_background_vertex_shader = 2131623939;
        color_pen_line_vertex_shader = 2131623940;
        common_line_fragment_shader = 2131623941;
        common_line_vertex_shader = 2131623942;
        dripping_fragment_shader = 2131623945;
        dripping_vertex_shader = 2131623946;
        glow_texture_fragment_shader = 2131623947;
        glow_texture_vertex_shader = 2131623948;
        heart_fragment_shader = 2131623949;
        heart_vertex_shader = 2131623950;
        image_background_texture_fragment_shader = 2131623951;
        image_background_texture_vertex_shader = 2131623952;
        intro = 2131623957;
        snow_fragment_shader = 2131623961;
        snow_vertex_shader = 2131623962;
        sparkle_fragment_shader = 2131623963;
        sparkle_vertex_shader = 2131623964;
    }

}
