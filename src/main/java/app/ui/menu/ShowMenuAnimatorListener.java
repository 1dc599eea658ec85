/*
 * Makes the action menu VISIBLE when MenuHandler's fade-in starts, undoing the INVISIBLE that
 * HideMenuAnimatorListener set after the last hide.
 */
package app.ui.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.gartenex.livemessage.menu.ActionMenuView;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMenuAnimatorListener extends AnimatorListenerAdapter {
    public final MenuHandler menu;

    public ShowMenuAnimatorListener(MenuHandler menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if(animation == null) Intrinsics.checkParameterIsNotNull(animation, "animation");
        // The view is reached through the handler's controller; this throws if the view is unset.
        ActionMenuView actionMenuView = MenuController.getActionMenuView(menu.menu);
        actionMenuView.setVisibility(View.VISIBLE);
    }
}
