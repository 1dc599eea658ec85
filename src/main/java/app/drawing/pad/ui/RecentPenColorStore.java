/*
 * Reads the recent pen colors string from the drawing preferences and returns an empty string when
 * nothing is stored.
 */
package app.drawing.pad.ui;

import android.content.Context;

import app.files.PrefsUtil;

public final class RecentPenColorStore {
  public final Context context;

  public RecentPenColorStore(Context context) {
    // A null context is rejected with an exception instead of being stored.
    if (context != null) {
      this.context = context;
    } else {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "mContext");
      throw null;
    }
  }

  public final String getRecentPenColor() {
    return PrefsUtil.getStringPref(context, "LiveDrawingPreference", "recent_pen_color",
        "");
  }
}
