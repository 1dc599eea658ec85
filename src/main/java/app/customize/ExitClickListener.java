package app.customize;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
    public final CustomizeDialogFragment fragment;

    public ExitClickListener(CustomizeDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs when the exit button is clicked and calls the fragment's dismiss().
     */
    @Override
    public final void onClick(View it) {
        this.fragment.dismiss();
    }
}
