/*
 * Holds static tables of int values grouped into palettes: gradientPalettes with rows of two or
 * three values, pairPalettes with rows of exactly two, and a flat solidColors list, plus a private
 * three-level gradients table and two MIME type strings. The public arrays are shared and can be
 * written to, so a change made through one reader is seen by every other.
 * ColorPaletteCopier.copyPalette reads gradientPalettes by row and returns a copy instead of the
 * row itself.
 */
package app.files;

public class ColorPalettes {

    /**
     * Seven rows of differing length. The trailing numbers count from one, so the row marked 4 is
     * index 3 and holds two values, while the row marked 1 holds three.
     */
    public static final int[][] gradientPalettes = new int[][]{
            {-8172801, -14967822, -576324}, //1
            {-16728104, -16718977, -8704}, //2
            {-363639, -23734, -8704}, //3
            {-19295, -10758154}, //4
            {-101550, -627016, -5097217}, //5
            {-13774599, -94210}, //6
            {-16473879, -16197927, -7217400} //7
    };

    /**
     * Thirteen rows of exactly two entries each; in the rows marked 11 and 12 both entries are the
     * same value.
     */
    public static final int[][] pairPalettes = new int[][]{
            new int[]{-13135619, -5362211}, //1
            new int[]{-16597837, -11572789}, //2
            new int[]{-6303744, -138240}, //3
            new int[]{-91471, -896906}, //4
            new int[]{-285385, -39796}, //5
            new int[]{-6267192, -11717750}, //6
            new int[]{-5735228, -10842949}, //7
            new int[]{-12105866, -15922904}, //8
            new int[]{-14657400, -11974327}, //9
            new int[]{-7566196, -10987432}, //10
            new int[]{-328966, -328966}, //11
            new int[]{-16777216, -16777216}, //12
            new int[]{-13135619, -5362211} //13
    };

    /**
     * Eight single values, indexed 0 to 7.
     */
    public static final int[] solidColors = new int[]{
            -16777216,
            -1622407,
            -7168,
            -16734622,
            -13072689,
            -11710555,
            -328966,
            -14342875
    };

    /**
     * Three groups of seven two-entry rows. In the first group every row repeats one value, while
     * in the second and third groups most rows pair two distinct values.
     */
    private static final int[][][] gradients = new int[][][]{
            new int[][]{
                    new int[]{-1622407, -1622407},
                    new int[]{-11776, -11776},
                    new int[]{-16734622, -16734622},
                    new int[]{-13072689, -13072689},
                    new int[]{-7972624, -7972624},
                    new int[]{-328966, -328966},
                    new int[]{-14342875, -14342875}},
            new int[][]{
                    new int[]{-19469, -53344},
                    new int[]{-200570, -11776},
                    new int[]{-7340922, -16714479},
                    new int[]{-7417091, -14445057},
                    new int[]{-3492865, -8699137},
                    new int[]{-328966, -328966},
                    new int[]{-14342875, -328966}},
            new int[][]{
                    new int[]{-5904, -1622407},
                    new int[]{-198442, -11776},
                    new int[]{-2686998, -16734622},
                    new int[]{-2232579, -13072689},
                    new int[]{-2041350, -7972624},
                    new int[]{-328966, -328966},
                    new int[]{-14342875, -328966}}
    };

    /**
     * The two MIME type strings here are the same ones MediaUtils.getMimeType returns for .gif and
     * .mp4 names.
     */
    private static final String[] gifVideoPairs = new String[]{
            "image/gif",
            "video/mp4"
    };
}
