package app.colorpicker;

import java.util.LinkedList;

public final class RecentColors {

    /**
     * All fields are static and shared by every instance. Each constructor call replaces the list
     * and drops colours added earlier.
     */
    public static LinkedList<Integer> recentColors;

    public static int selectedIndex;

    public static int selectedColor;

    public final void addRecentColors(int[] colorIntegerArray) {
        // Example: list [5] and input [1,2,5] give [1,2,5]. A repeated colour moves to the front
        // instead of appearing twice.
        int index = colorIntegerArray.length;

        // Walk backwards so the first colour of the array ends up at the front; at most six are kept.
        while (--index >= 0) {
            int color = colorIntegerArray[index];
            if (recentColors.contains(color)) {
                recentColors.remove((Object) color);
            } else if (recentColors.size() >= 6) {
                recentColors.removeLast();
            }

            recentColors.addFirst(color);
        }
    }

    public RecentColors() {
        recentColors = new LinkedList<>();
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedColor(int color) {
        selectedColor = color;
    }

    public final LinkedList<Integer> getRecentColors() {
        return recentColors;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
        selected = true;
    }

    /**
     * Whether setSelectedIndex has stored a selection; the value itself may be any colour.
     */
    public static boolean selected;

    public final boolean hasSelection() {
        return selected;
    }

    public final int getSelectedColor() {
        return selectedColor;
    }

    static {
        // -1 until setSelectedIndex is called.
        selectedIndex = -1;
        recentColors = new LinkedList<>();

    }

}
