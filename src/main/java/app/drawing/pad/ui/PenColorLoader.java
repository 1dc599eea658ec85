/*
 * Returns the starting pen color: the first entry of the stored recent-color list, or a fixed
 * default when no list is stored.
 */
package app.drawing.pad.ui;

import android.content.Context;

public class PenColorLoader {

  public Context context;
  public RecentPenColorStore preferences;

  public PenColorLoader(Context context) {
    this.context = context;
  }

  public int getPenColor() {
    if (preferences == null) {
      // The store is created on first use and reused afterwards.
      preferences = new RecentPenColorStore(context);
    }
    String recentColors = preferences.getRecentPenColor();
    if (recentColors != null && !recentColors.isEmpty()) {
      // Entries are semicolon-separated integers, so "-65536;-256" yields -65536; a non-numeric
      // first entry makes parseInt throw.
      String[] color = recentColors.split(";");
      return Integer.parseInt(color[0]);
    }
    return 0xfffafaFA; // default pen color
  }
}
