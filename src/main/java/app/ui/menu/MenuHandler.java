/*
 * Runs the delayed fade-in that MenuController schedules. Every message, whatever its what value,
 * fades the action menu to alpha 1 over 200 ms and attaches ShowMenuAnimatorListener, which makes
 * the menu VISIBLE as the animation starts.
 */
package app.ui.menu;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.animation.EaseInOutInterpolator;

import com.gartenex.livemessage.menu.ActionMenuView;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("HandlerLeak")
public final class MenuHandler extends Handler {
    public final MenuController menu;

    public MenuHandler(MenuController menu) {
        super();
        this.menu = menu;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg == null) Intrinsics.checkParameterIsNotNull(msg, "msg");
        super.handleMessage(msg);
        // This throws if the controller's actionMenuView was never assigned.
        ActionMenuView actionMenuView = MenuController.getActionMenuView(menu);
        actionMenuView.animate()
                .alpha(1f)
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(new EaseInOutInterpolator())
                .setListener(new ShowMenuAnimatorListener(this));
    }
}
