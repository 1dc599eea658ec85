package unnamed;

import android.view.View;

import app.startup.AppNavigator;

import com.gartenex.livemessage.ui.about.AboutActivity;
import com.gartenex.livemessage.ui.settings.view.SettingsActivity;

/**
 * The click listeners of the settings rows, told apart by id: 0 About opens the about screen,
 * 1 Remove watermark the purchase offer, 2 Restore purchase the restore screen.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SettingsClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                SettingsActivity activity = (SettingsActivity) this.target;
                activity.startActivity(AboutActivity.createIntent(activity));
                return;
            }
            case 1:
                ((AppNavigator) ((SettingsActivity) this.target).getPresenter().appNavigation).openPurchase();
                return;
            case 2:
                ((AppNavigator) ((SettingsActivity) this.target).getPresenter().appNavigation).openRestorePurchase();
                return;
            default:
                throw null;
        }
    }
}
