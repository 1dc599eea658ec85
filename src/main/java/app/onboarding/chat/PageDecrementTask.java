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
        // Passes the adapter's getItemCount() minus one. When getItemCount() is 0, the argument is -1.
        OnboardingActivity.getRecyclerView(activity).smoothScrollToPosition(OnboardingActivity.getAdapter(activity).getItemCount() - 1);
    }

}
