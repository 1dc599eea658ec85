package app.onboarding.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.IdRes;
import com.gartenex.livemessage.onboarding.view.OnboardingActivity;
import h.b.a.a_2;
import h.b.b.j_2;

/**
 * Finds the messages list in the activity
 */
public final class RecyclerViewProvider extends j_2 implements a_2 {

    public final OnboardingActivity activity;

    public RecyclerViewProvider(OnboardingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object a() {
        // Looks up the view on every call and returns null if the activity's current layout has no
        // rvMessages.
        return (RecyclerView) this.activity.findViewById(IdRes.rvMessages);
    }
}
