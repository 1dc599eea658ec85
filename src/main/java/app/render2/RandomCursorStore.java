/*
 * Keeps one shared instance, created when the class loads, holding a fixed table of 100 small
 * integers, and reads the saved random-cursor setting from app preferences.
 */
package app.render2;

import android.content.Context;

import app.files.PrefsUtil;

public class RandomCursorStore {
	public static RandomCursorStore instance;
	public int[] cursorTable = {
			0, 6, 0, 0, 0, 4, 2, 5, 1, 0,
			3, 10, 0, 2, 8, 0, 6, 0, 3, 0,
			0, 0, 0, 8, 0, 2, 10, 0, 7, 4,
			6, 0, 1, 8, 0, 10, 0, 5, 1, 8,
			0, 0, 5, 10, 0, 0, 0, 4, 9, 0,
			0, 2, 7, 1, 0, 0, 0, 2, 3, 8,
			1, 0, 0, 10, 0, 3, 7, 0, 0, 0,
			0, 9, 4, 0, 0, 0, 8, 0, 0, 0,
			7, 2, 8, 3, 1, 0, 9, 4, 0, 8,
			2, 0, 0, 0, 5, 8, 0, 1, 0, 3};

	static {
		RandomCursorStore.class.getSimpleName();
		instance = new RandomCursorStore();
	}

	public int getRandomCursor(Context context) {
		// Returns 0 when no value is saved.
		return PrefsUtil.getIntPref(context, "LiveDrawingPreference", "RandomCursor", 0);
	}
}
