/*
 * Shows an AlertDialog around a SemColorPicker inflated from a layout, seeded with recently used
 * colours and a selected index. Done and Cancel both route to onClick, but only Done acts. Done
 * saves the picker's recent colours and rebuilds the semicolon-separated recent pen colour
 * preference with the chosen colour first. It then switches the toolbar to tool 0 and passes the
 * new colour to the drawing callback. The listener given to the constructor must be a
 * ViewCallbackAdapter, because onClick casts it to reach the toolbar and its settings.
 */
package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseStringIds;
import app.base.IdRes;
import app.base.LayoutRes;
import app.drawing.pad.PenColorCallback;
import app.drawing.pad.ui.DrawingCallback;
import app.drawing.pad.ui.PenColorLoader;
import app.drawing.pad.ui.RecentPenColorStore;
import app.drawing.pad.ui.ToolbarManager;
import app.drawing.pad.ui.ViewCallbackAdapter;
import app.files.PrefsUtil;

import com.gartenex.livemessage.widget.SemColorPicker;

public final class ColorPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public SemColorPicker colorPicker;
    public final OnColorSelectedListener listener;


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel returns here, so the dialog closes without saving or notifying anything.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }

        colorPicker.saveRecentColors();

        OnColorSelectedListener listener = this.listener;
        int selectedColor = colorPicker.getRecentColorInfo().getSelectedColor();
        // Throws ClassCastException if the listener passed to the constructor is not a
        // ViewCallbackAdapter.
        ViewCallbackAdapter adapter = (ViewCallbackAdapter) listener;
        PenColorLoader loader = adapter.owner.settings;
        // The store is created lazily on the first Done and kept on the loader after that.
        if (loader.preferences == null) {
            loader.preferences = new RecentPenColorStore(loader.context);
        }

        // Put the chosen colour first, followed by up to six previously saved colours without it.
        String others = "";
        String color = Integer.toString(selectedColor);
        String saved = loader.preferences.getRecentPenColor();
        if (saved != null && !saved.isEmpty()) {
            String[] parts = saved.split(";");
            int length = parts.length;
            // Only the first six saved entries are examined, so at most seven colours are written.
            // For example, saved "5;7;5;9" with colour 5 gives parts of length 4, others "7;9;"
            // and recent "5;7;9;".
            int count = 6;
            if (length < 6) {
                count = parts.length;
            }
            for (int i = 0; i < count; i++) {
                if (!color.equals(parts[i])) {
                    others = others + parts[i] + ";";
                }
            }
        }
        RecentPenColorStore store = loader.preferences;
        String recent = color + ";" + others;
        // Persists the rebuilt list under key recent_pen_color in the LiveDrawingPreference file.
        PrefsUtil.setStringPref(store.context, "LiveDrawingPreference", "recent_pen_color", recent);

        // The toolbar is switched to tool 0 before its currentTool is read for the callback.
        ToolbarManager.setSelectedTool(adapter.owner, 0);
        ToolbarManager toolbar = adapter.owner;
        DrawingCallback drawingCallback = toolbar.drawingCallback;
        // With no drawing callback the colour is still saved, but nothing is redrawn. A callback
        // that is set must also be a PenColorCallback for the cast below.
        if (drawingCallback != null) {
            int penIndex = toolbar.currentTool;
            ((PenColorCallback) drawingCallback).onPenColorChanged(penIndex, selectedColor);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog window sizes to its content
        // in both directions.
        attributes.width = -2;
        attributes.height = -2;
        Window window2 = this.getWindow();
        window2.setAttributes(attributes);
    }

    public ColorPickerDialog(Context context, OnColorSelectedListener listener, int selectedIndex, int[] recentlyUsedColors) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(LayoutRes.sem_color_picker_dialog, null);
        setView(view);

        String str = context.getString(BaseStringIds.done);
        setButton(DialogInterface.BUTTON_POSITIVE, str, this);

        str = context.getString(BaseStringIds.cancel);
        setButton(DialogInterface.BUTTON_NEGATIVE, str, this);

        View colorPickerView = view.findViewById(IdRes.sem_colorpicker_content_view);
        this.colorPicker = (SemColorPicker) colorPickerView;

        // addRecentColors keeps at most six colours, with the first array element in front. The
        // selected index is applied afterwards, and refreshRecentColors shows both.
        RecentColors recentColorInfo = colorPicker.getRecentColorInfo();
        recentColorInfo.addRecentColors(recentlyUsedColors);

        RecentColors recentColorInfo2 = colorPicker.getRecentColorInfo();
        recentColorInfo2.setSelectedIndex(selectedIndex);

        colorPicker.refreshRecentColors();
    }


    public interface OnColorSelectedListener {
    }
}
