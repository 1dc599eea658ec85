/*
 * Holds public static final int constants, one per entry name, listed in alphabetical order with
 * each value exactly one more than the one before it, running from 2131623936 to 2131623964 across
 * 29 entries. Most names end in _fragment_shader or _vertex_shader and come in pairs sharing a
 * prefix. Being compile-time constants, the values are copied into the code that reads them, so a
 * changed value only reaches callers that are recompiled.
 */
package app.onboarding;

public final class ResourceIds {
    public static final int blur_line_fragment_shader = 2131623936;
    public static final int blur_line_vertex_shader = 2131623937;
    public static final int color_background_fragment_shader = 2131623938;
    public static final int color_background_vertex_shader = 2131623939;
    public static final int color_pen_line_vertex_shader = 2131623940;
    public static final int common_line_fragment_shader = 2131623941;
    public static final int common_line_vertex_shader = 2131623942;
    public static final int cutting_colorpen_fragment_shader = 2131623943;
    public static final int cutting_colorpen_vertex_shader = 2131623944;
    public static final int dripping_fragment_shader = 2131623945;
    public static final int dripping_vertex_shader = 2131623946;
    public static final int glow_texture_fragment_shader = 2131623947;
    public static final int glow_texture_vertex_shader = 2131623948;
    public static final int heart_fragment_shader = 2131623949;
    public static final int heart_vertex_shader = 2131623950;
    public static final int image_background_texture_fragment_shader = 2131623951;
    public static final int image_background_texture_vertex_shader = 2131623952;
    public static final int ink_fragment_shader = 2131623953;
    public static final int ink_line_fragment_shader = 2131623954;
    public static final int ink_line_vertex_shader = 2131623955;
    public static final int ink_vertex_shader = 2131623956;
    /**
     * This entry and the next are the only names without a shader suffix, yet they keep their
     * alphabetical slot and the consecutive numbering.
     */
    public static final int intro = 2131623957;
    public static final int live_message_onboarding = 2131623958;
    public static final int polygon_line_fragment_shader = 2131623959;
    public static final int polygon_line_vertex_shader = 2131623960;
    public static final int snow_fragment_shader = 2131623961;
    public static final int snow_vertex_shader = 2131623962;
    public static final int sparkle_fragment_shader = 2131623963;
    public static final int sparkle_vertex_shader = 2131623964;
}
