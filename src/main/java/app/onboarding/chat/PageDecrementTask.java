package app.onboarding.chat;

import com.gartenex.livemessage.onboarding.view.OnboardingActivity;

public final class PageDecrementTask implements Runnable {
    public final OnboardingActivity activity;


    public PageDecrementTask(OnboardingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passes the adapter's a() minus one. When a() is 0, the argument is -1.
        OnboardingActivity.getRecyclerView(activity).i(OnboardingActivity.getAdapter(activity).a() - 1);
    }

}
