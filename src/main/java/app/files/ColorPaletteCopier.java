/*
 * Hands out a fresh copy of one row of ColorPalettes.gradientPalettes, so a caller can change the
 * returned array without altering the shared table.
 */
package app.files;

public final class ColorPaletteCopier {

    /**
     * The index is zero-based into gradientPalettes, which has seven rows, so 0 to 6 work and 7
     * throws ArrayIndexOutOfBoundsException; index 3 returns a two-element copy.
     */
    public static final int[] copyPalette(int index) {
        int[][] array = ColorPalettes.gradientPalettes;
        int[] gradientPalette = new int[array[index].length];
        System.arraycopy(array[index], 0, gradientPalette, 0, gradientPalette.length);
        return gradientPalette;
    }

    /**
     * The private constructor keeps the class from being created elsewhere; it is used only
     * through its static method.
     */
    private ColorPaletteCopier() {
    }

    static {
        new ColorPaletteCopier();
    }
}
