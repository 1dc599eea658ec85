/*
 * Shows and hides the action menu with fades. Showing posts message 1 to MenuHandler with a 300 ms
 * delay; the handler fades the menu to alpha 1, and ShowMenuAnimatorListener makes it VISIBLE as
 * that starts. Hiding cancels a pending message 1 and fades to alpha 0, then
 * HideMenuAnimatorListener makes it INVISIBLE. actionMenuView must be assigned before any show,
 * hide or accessor call, or these throw. release() drops anything still pending.
 */
package app.ui.menu;

import android.view.View;
import android.widget.LinearLayout;

import app.animation.EaseInOutInterpolator;
import app.navigation.StateManager;

import com.gartenex.livemessage.menu.ActionMenuView;

import kotlin.jvm.internal.Intrinsics;

public final class MenuController implements MenuHost {
    /**
     * MenuHandler uses the no-argument Handler constructor, which binds to the constructing
     * thread's Looper, so this controller must be created on such a thread.
     */
    public final MenuHandler handler = new MenuHandler(this);  //  Handler for menu
    /**
     * Also read by MenuLayoutListener: while it is true, that listener skips the quality
     * adjustment.
     */
    public boolean menuVisible;    //  Visible state of menu

    public ActionMenuView actionMenuView;  //  Layout for menu

    public String selectedItem;
    public MenuCallback callback;

    public MenuController() {
    }

    public final void setMenuVisible(boolean menuVisible) {
        this.menuVisible = menuVisible;
        if (menuVisible) {
            StateManager stateManager = StateManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(stateManager, "StateManager.getInstance()");
            // In state 11 the Done button is removed from layout (GONE); in every other state it
            // is shown.
            if (stateManager.state == 11) {
                ActionMenuView actionMenuView = this.actionMenuView;
                if (actionMenuView == null) Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
                actionMenuView.setDoneButtonVisibility(View.GONE);
            } else {
                ActionMenuView actionMenuView = this.actionMenuView;
                if (actionMenuView == null) Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
                actionMenuView.setDoneButtonVisibility(View.VISIBLE);
            }
            // If hideMenu runs within these 300 ms, it removes this message and the fade-in never
            // starts.
            handler.sendEmptyMessageDelayed(1, 300);
        } else {
            hideMenu();
        }
    }

    /**
     * Unlike setMenuVisible, this ignores the state and always shows Done, without changing
     * menuVisible.
     */
    public final void showMenu() {
        ActionMenuView actionMenuView = this.actionMenuView;
        if (actionMenuView == null) Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
        actionMenuView.setDoneButtonVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * A static accessor used by the handler and animator listeners; it throws an
     * uninitialized-property exception when the view is unset.
     */
    public static final ActionMenuView getActionMenuView(MenuController menu) {
        ActionMenuView actionMenuView = menu.actionMenuView;
        if (actionMenuView == null) Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
        return actionMenuView;
    }

    public final void hideMenu() {
        // Cancels a delayed show so it cannot fade the menu back in after this hide.
        handler.removeMessages(1);
        LinearLayout  actionMenuView = this.actionMenuView;
        if (actionMenuView == null) Intrinsics.throwUninitializedPropertyAccessException("actionMenuView");
        actionMenuView.animate()
                .alpha(0.0f)
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(new EaseInOutInterpolator())
                .setListener(new HideMenuAnimatorListener(this));
    }

    /**
     * selected: Done sends selectedItem back to the calling app; otherwise Done saves the drawing.
     * Either way Done and Quality fade in.
     */
    public final void showSelected(boolean selected) {
        // The flag goes into menuVisible, where MenuLayoutListener reads it.
        this.menuVisible = selected;
        showMenu();
    }

    /**
     * The menu over a drawing restored from the draft.
     */
    public final void showEditing() {
        showSelected(false);
    }

    public final void showDefault() {
        // Behaves the same as showEditing: menuVisible becomes false and the menu is shown.
        showSelected(false);
    }

    /**
     * Drops a pending show and the callback, so the released screen is not reached again.
     */
    public final void release() {
        // A null token matches every pending message and runnable, not only message 1.
        handler.removeCallbacksAndMessages(null);
        this.callback = null;
    }
}
