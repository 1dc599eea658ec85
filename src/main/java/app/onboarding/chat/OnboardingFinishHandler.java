package app.onboarding.chat;

import android.view.View;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

import app.startup.AppNavigator;
import app.onboarding.messages.MessagesViewModel;

import h.b.a.c_2;
import h.b.b.i_2;
import h.b.b.j_2;

/**
 * Finishes onboarding in this order: stores the "onboarding" flag that
 * AppPreferences.isOnboardingDone reads, navigates on, then clears the list view if one is
 * attached.
 */
public final class OnboardingFinishHandler extends j_2 implements c_2 {
    public final OnboardingActivity activity;

    public OnboardingFinishHandler(OnboardingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object a(Object view, Object position) {
        View v = (View) view;
        ((Number) position).intValue();
        if (v != null) {
            MessagesViewModel viewModel = activity.getViewModel();
            // apply() writes to disk in the background, but readers of these preferences see the
            // new value at once.
            viewModel.preferences.sharedPreferences.edit().putBoolean("onboarding", true).apply();
            ((AppNavigator) viewModel.navigator).onOnboardingFinished();
            ListCallback callback = viewModel.getView();
            if (callback != null) {
                callback.onClear();
            }
            return h.j_2.a;
        } else {
            i_2.a("<anonymous parameter 0>");
            throw null;
        }
    }
}
