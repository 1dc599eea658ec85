/*
 * Forwards each checked change of a switch to the settings activity's presenter, which saves the
 * chat head choice and starts or stops the service.
 */
package app.chathead.view;

import android.widget.CompoundButton;

import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

public final class ChatHeadSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsActivity activity;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
    this.activity.getPresenter().saveChatHeadPreference(checked);
  }

  public ChatHeadSwitchListener(SettingsActivity activity) {
    super();
    this.activity = activity;
  }
}
