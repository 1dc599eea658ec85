/*
 * When the bottom-sheet dialog appears, finds the Material sheet container inside it and sets its
 * behavior to open fully expanded, skip the collapsed state and allow hiding. The listener keeps
 * the dialog it was built for and looks up the sheet in that dialog, not in the DialogInterface it
 * is passed.
 */
package app.customize;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public BottomSheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottomSheet)");
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height instead
        // of stopping at the peek height.
        behavior.setState(3);
        behavior = BottomSheetBehavior.from(bottomSheet);
        Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottomSheet)");
        // Skipping the collapsed state together with hideable lets a downward drag from expanded
        // go straight to hidden.
        behavior.setSkipCollapsed(true);
        behavior = BottomSheetBehavior.from(bottomSheet);
        Intrinsics.checkExpressionValueIsNotNull(behavior, "BottomSheetBehavior.from(bottomSheet)");
        behavior.setHideable(true);
    }
}
