package app.customize;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import c.k.b.c.e.h_2;
import c.k.b.c.e_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import h.b.b.i_2;

/**
 * Configures the sheet after the dialog is shown, looking up design_bottom_sheet in the dialog's
 * views.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final h_2 dialog;

    public BottomSheetShowListener(h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) this.dialog.findViewById(e_2.design_bottom_sheet);
        // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior. Each setting
        // below fetches the behavior again from the same sheet.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        i_2.a(behavior, "BottomSheetBehavior.from(bottomSheet)");
        behavior.c(3);
        behavior = BottomSheetBehavior.from(bottomSheet);
        i_2.a(behavior, "BottomSheetBehavior.from(bottomSheet)");
        behavior.c(true);
        behavior = BottomSheetBehavior.from(bottomSheet);
        i_2.a(behavior, "BottomSheetBehavior.from(bottomSheet)");
        behavior.b(true);
    }
}
