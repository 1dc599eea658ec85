/*
 * On each layout change of the action menu, finds the Quality button's position. In StateManager
 * state 11 it may also align the stored export quality with a single requested MIME type. When
 * that changes the setting, it opens the drawing popup anchored at the button. Nothing happens
 * unless the menu's click listener is a MenuController with menuVisible false and a non-null
 * callback; that callback must be a DrawingPresenter.
 */
package app.ui.menu;

import android.view.View;
import android.widget.TextView;

import app.base.IdRes;
import app.export.DrawingPresenter;
import app.navigation.StateManager;

import com.gartenex.livemessage.menu.ActionMenuView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MenuLayoutListener implements View.OnLayoutChangeListener {
    public final ActionMenuView actionMenuView;

    public MenuLayoutListener(ActionMenuView actionMenuView) {
        this.actionMenuView = actionMenuView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // getLocationInWindow fills this with the button's top-left corner in window coordinates.
        int[] location = new int[2];
        TextView qualityBt = (TextView)actionMenuView.findCachedView(IdRes.btQuality);
        qualityBt.getLocationInWindow(location);
        MenuHost clickListener = ActionMenuView.getClickListener(actionMenuView);
        if (clickListener != null) {
            TextView qualityButton = (TextView)actionMenuView.findCachedView(IdRes.btQuality);
            Intrinsics.checkExpressionValueIsNotNull(qualityButton, "btQuality");
            // This gives the horizontal centre of the button; for example, left 400 and width 120
            // give 460. The popup is anchored at the button's top edge.
            int xLoc = location[0] + qualityButton.getWidth() / 2;
            int yLoc = location[1];
            MenuController menuController = (MenuController)clickListener;
            if(!menuController.menuVisible) {
                MenuCallback callback;
                callback = ((MenuController)clickListener).callback;
                if(callback!=null) {
                    DrawingPresenter presenter = (DrawingPresenter) callback;
                    boolean visible = false;
                    if (StateManager.getInstance().state == 11) {
                        // Align the quality setting with the single selected media type
                        List<String> mimeTypes = StateManager.getInstance().supportedMimeType;
                        // A null list, or more than one type, skips the adjustment; visible stays
                        // false and no popup opens.
                        if (mimeTypes != null && mimeTypes.size() == 1) {
                            String mimeType = mimeTypes.get(0);
                            String current = presenter.storage.getExportQuality();
                            // For example, a GIF request while the quality is "mp4" switches it to
                            // "high"; a GIF request with "high" already set changes nothing.
                            if ("image/gif".equals(mimeType) && "mp4".equals(current)) {
                                presenter.storage.setExportQuality("high");
                                visible = true;
                            } else if ("video/mp4".equals(mimeType) && !"mp4".equals(current)) {
                                presenter.storage.setExportQuality("mp4");
                                visible = true;
                            }
                        }
                        // The popup needs both the presenter's popupEnabled flag and an actual
                        // change made above.
                        if (presenter.popupEnabled && visible) {
                            presenter.drawingView.showDrawingPopup(xLoc, yLoc);
                        }
                    }
                }
            }
        }
    }
}
