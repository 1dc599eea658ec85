/*
 * Looks up the messages RecyclerView in the onboarding activity on each call, returning null if
 * the activity's current layout has no rvMessages view.
 */
package app.onboarding.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IdRes;
import com.gartenex.livemessage.onboarding.view.OnboardingActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds the messages list in the activity
 */
public final class RecyclerViewProvider extends Lambda implements Function0 {

    public final OnboardingActivity activity;

    public RecyclerViewProvider(OnboardingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return (RecyclerView) this.activity.findViewById(IdRes.rvMessages);
    }
}
