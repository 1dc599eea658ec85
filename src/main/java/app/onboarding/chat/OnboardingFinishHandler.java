/*
 * Two-argument Kotlin click handler that ends onboarding. Given a non-null view, it stores the
 * onboarding-done flag, opens the live drawing export screen through the view model's navigator,
 * and asks the view model's list callback, if one is set, to clear its items.
 */
package app.onboarding.chat;

import android.view.View;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

import app.startup.AppNavigator;
import app.onboarding.messages.MessagesViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnboardingFinishHandler extends Lambda implements Function2 {
    public final OnboardingActivity activity;

    public OnboardingFinishHandler(OnboardingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view, Object position) {
        View v = (View) view;
        ((Number) position).intValue();
        if (v != null) {
            MessagesViewModel viewModel = activity.getViewModel();
            // The "onboarding" key is the one AppPreferences.isOnboardingDone reads, so later
            // reads see onboarding as finished; apply() commits the write in the background.
            viewModel.appSettingsManager.sharedPreferences.edit().putBoolean("onboarding", true).apply();
            ((AppNavigator) viewModel.navigation).openLiveDrawingExport();
            ListCallback callback = viewModel.getView();
            // The view model may have no attached view, so clearing is skipped rather than
            // dereferencing null.
            if (callback != null) {
                callback.onClear();
            }
            return kotlin.Unit.INSTANCE;
        } else {
            // A null view reaches the Kotlin parameter check, which throws before anything is
            // saved or opened.
            Intrinsics.checkParameterIsNotNull(v, "<anonymous parameter 0>");
            throw null;
        }
    }
}
