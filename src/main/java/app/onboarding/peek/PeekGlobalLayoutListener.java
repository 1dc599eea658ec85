/*
 * Calls PeekPopup.computeOffsets for the held popup each time the view tree reports a global
 * layout pass.
 */
package app.onboarding.peek;

import android.view.ViewTreeObserver;

public final class PeekGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PeekPopup peek;

    @Override
    public final void onGlobalLayout() {
        PeekPopup.computeOffsets(this.peek);
    }

    public PeekGlobalLayoutListener(PeekPopup peek) {
        this.peek = peek;
    }
}
