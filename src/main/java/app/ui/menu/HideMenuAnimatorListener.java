/*
 * Finishes a hide started by MenuController.hideMenu: once the fade to alpha 0 ends, the menu is
 * made INVISIBLE so the transparent view stops taking touches.
 */
package app.ui.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideMenuAnimatorListener extends AnimatorListenerAdapter {
    public final MenuController menu;

    public HideMenuAnimatorListener(MenuController menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(animation == null) Intrinsics.checkParameterIsNotNull(animation, "animation");
        // This throws if the controller's actionMenuView was never assigned.
        MenuController.getActionMenuView(menu).setVisibility(View.INVISIBLE);
    }
}
