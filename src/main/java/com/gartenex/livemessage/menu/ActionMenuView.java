/*
 * Holds two text buttons, done and quality, and routes their clicks to a MenuHost. That host is
 * cast to MenuController, and its callback is cast to ExportController. When the menu is visible,
 * done shares the selected file: it sets a SEND intent with the file's content URI as the activity
 * result. When the menu is not visible, done starts a save-to-gallery export. Quality opens a
 * drawing popup at the button only when the menu is not visible. initialize must run after the
 * buttons exist. Clicks do nothing until setActionMenuItemClickListener supplies a host.
 */
package com.gartenex.livemessage.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.IdRes;
import app.export.ExportController;
import app.export.SaveActionListener;
import app.export.SendActionListener;
import app.files.MediaUtils;
import app.share.MediaExportAction;
import app.share.SaveToGalleryAction;
import app.share.SendToAppAction;
import app.ui.menu.MenuCallback;
import app.ui.menu.MenuController;
import app.ui.menu.MenuHost;
import app.ui.menu.MenuLayoutListener;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ActionMenuView extends LinearLayout implements View.OnClickListener {

  /**
   * Maps view ids to views and is created lazily by findCachedView.
   */
  public HashMap _$_findViewCache;

  /**
   * Stays null until setActionMenuItemClickListener is called, and a null host makes every click a
   * no-op.
   */
  public MenuHost clickListener;

  public ActionMenuView(Context context) {
    super(context);
  }

  public ActionMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ActionMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Static accessor that lets other code read the host of a given view.
   */
  public static final MenuHost getClickListener(ActionMenuView view) {
    return view.clickListener;
  }

  @Override
  public void onClick(View view) {
    // For a null view the check throws, so the method stops before any id comparison.
    if (view == null) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      throw null;
    }
    int id = view.getId();
    TextView btDone = (TextView) findCachedView(IdRes.btDone);
    Intrinsics.checkExpressionValueIsNotNull((Object) btDone, "btDone");
    int id2 = btDone.getId();
    if (id == id2) {
      MenuHost menuHost = this.clickListener;
      if (menuHost != null) {
        MenuController menuController = (MenuController) menuHost;
        // A visible menu means a collection item can be selected, so done sends that item instead
        // of saving the drawing.
        if (menuController.menuVisible) {
          MenuCallback callback = menuController.callback;
          if (callback != null) {
            String selectedPath = menuController.selectedItem;
            ExportController exportController = (ExportController) callback;
            Timber.d("onSendToSelectInCollectionMode()", new Object[0]);
            // With no selected item, nothing happens beyond the debug log.
            if (selectedPath != null) {
              Activity activity = exportController.activity;
              SendToAppAction sendAction = new SendToAppAction(activity, null);
              sendAction.filePath = selectedPath;
              sendAction.listener = new SendActionListener(exportController);
              Uri uri = MediaUtils.getMediaUri(sendAction.context, sendAction.filePath);
              // If the path cannot be resolved to a content URI, the error is logged, no result is
              // set and onComplete is never called.
              if (uri == null) {
                Timber.e("getContentUriFromFilePath failed from %s", new Object[] {sendAction.filePath});
              } else {
                Context context = sendAction.context;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setPackage(sendAction.packageName);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType(MediaUtils.getMimeType(sendAction.filePath));
                // grant read access to the shared content URI
                intent.addFlags(1);
                // -1 is Activity.RESULT_OK. The result is set only when the action's context is an
                // Activity, but onComplete runs either way.
                if (context instanceof Activity) {
                  ((Activity) context).setResult(-1, intent);
                }
                sendAction.onComplete();
              }
            }
          }
        } else {
          MenuCallback callback = menuController.callback;
          if (callback != null) {
            ExportController exportController = (ExportController) callback;
            Activity activity = exportController.activity;
            MediaExportAction saveAction = new SaveToGalleryAction(activity);
            saveAction.listener = new SaveActionListener(exportController);
            // The save action gets a listener that reports back to the same ExportController
            // before the export starts.
            exportController.startExport(saveAction);
          }
        }
      }
    } else {
      int id3 = view.getId();
      TextView btQuality = (TextView) findCachedView(IdRes.btQuality);
      Intrinsics.checkExpressionValueIsNotNull((Object) btQuality, "btQuality");
      int id4 = btQuality.getId();
      if (id3 == id4) {
        // Fills the array with the button's window coordinates. The popup anchor is the horizontal
        // centre and top edge, e.g. left 200 and width 80 give x = 240.
        int[] iArr = new int[2];
        ((TextView) findCachedView(IdRes.btQuality)).getLocationInWindow(iArr);
        MenuHost menuHost2 = this.clickListener;
        if (menuHost2 != null) {
          int i = (((TextView) findCachedView(IdRes.btQuality)).getWidth() / 2) + iArr[0];
          int i2 = iArr[1];
          MenuController menuController = (MenuController) menuHost2;
          // The popup opens only when the menu is not visible, the same condition as the save
          // branch.
          if (!menuController.menuVisible) {
            MenuCallback callback = menuController.callback;
            if (callback != null) {
              ((ExportController) callback).drawingView.showDrawingPopup(i,  i2);
            }
          }
        }
      }
    }
  }

  /**
   * Looks up the id in the cache first and falls back to findViewById. A null result is stored
   * too, but get then returns null again, so that lookup repeats every time.
   */
  public View findCachedView(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(Integer.valueOf(i));
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(Integer.valueOf(i), view);
    }
    return view;
  }

  /**
   * Registers this view as the click listener for both buttons and attaches a layout-change
   * listener to the quality button.
   */
  public final void initialize() {
    ((TextView) findCachedView(IdRes.btQuality)).setOnClickListener(this);
    ((TextView) findCachedView(IdRes.btDone)).setOnClickListener(this);
    ((TextView) findCachedView(IdRes.btQuality)).addOnLayoutChangeListener(new MenuLayoutListener(this));
  }

  /**
   * Both buttons always share one text colour.
   */
  public final void setButtonTextColor(int i) {
    ((TextView) findCachedView(IdRes.btDone)).setTextColor(i);
    ((TextView) findCachedView(IdRes.btQuality)).setTextColor(i);
  }

  public final void setActionMenuItemClickListener(MenuHost menuHost) {
    this.clickListener = menuHost;
  }

  /**
   * Despite the name, the visibility is applied to the quality button as well as the done button.
   */
  public final void setDoneButtonVisibility(int i) {
    TextView btDone = (TextView) findCachedView(IdRes.btDone);
    Intrinsics.checkExpressionValueIsNotNull((Object) btDone, "btDone");
    btDone.setVisibility(i);
    TextView btQuality = (TextView) findCachedView(IdRes.btQuality);
    Intrinsics.checkExpressionValueIsNotNull((Object) btQuality, "btQuality");
    btQuality.setVisibility(i);
  }
}
