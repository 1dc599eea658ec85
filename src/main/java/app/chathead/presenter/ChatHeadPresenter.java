/*
 * Keeps the chat head setting, the overlay permission and the running service in step for the
 * settings screen. Turning the switch on first checks the overlay permission and may send the user
 * to the permission screen instead. Otherwise the choice is saved and the service is started or
 * stopped. refreshChatHeadState later reads both the saved flag and the permission to set the
 * switch shown in the attached view.
 */
package app.chathead.presenter;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;

import app.startup.AppNavigator;
import app.base.AttachableView;
import app.chathead.view.ChatHeadView;
import app.navigation.AppNavigation;
import app.storage.AppPreferences;
import com.gartenex.livemessage.LiveDrawingService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for chat head settings.
 */
public final class ChatHeadPresenter extends AttachableView<ChatHeadView> {
  public final AppCompatActivity activity;
  public final AppNavigation appNavigation;
  public final AppPreferences appSettings;

  public final void saveChatHeadPreference(boolean switchState) {
    // Only an attempt to turn it on is diverted, and only on API 23 or later without overlay
    // permission. The flag is not saved, so a later refresh shows the switch off.
    if (switchState && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
      ((AppNavigator) this.appNavigation).openOverlayPermission();
      return;
    }
    // The apply call writes asynchronously, and the service change below does not wait for it.
    this.appSettings.sharedPreferences.edit().putBoolean("chathead", switchState).apply();
    // The chat head runs while the setting is on.
    Intent intent = LiveDrawingService.createIntent(activity);
    if (switchState) {
      activity.startService(intent);
    } else {
      activity.stopService(intent);
    }
  }

  public final void refreshChatHeadState() {
    boolean visible;
    // Below API 23 the overlay permission is granted at install, so the saved flag alone decides.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      visible = this.appSettings.isChatHeadEnabled();
    } else {
      visible = Settings.canDrawOverlays(activity) && this.appSettings.isChatHeadEnabled();
    }
    ChatHeadView view = requireView();
    view.setChatHeadEnabled(visible);
  }

  public ChatHeadPresenter(AppCompatActivity activity, AppNavigation appNavigation, AppPreferences appSettings) {
    super();
    // Each null argument is rejected with an exception before any field is set.
    if (activity == null) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      throw null;
    }
    if (appNavigation == null) {
      Intrinsics.checkParameterIsNotNull(appNavigation, "appNavigation");
      throw null;
    }
    if (appSettings == null) {
      Intrinsics.checkParameterIsNotNull(appSettings, "appSettings");
      throw null;
    }
    this.activity = activity;
    this.appNavigation = appNavigation;
    this.appSettings = appSettings;
  }
}
