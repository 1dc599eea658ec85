/*
 * Sets the fragment's state machine to state 0; shareImage posts it after a 500 ms delay.
 */
package app.preview;

public final class ShowControlsRunnable implements Runnable {
    public final PreviewFragment fragment;

    @Override
    public final void run() {
        this.fragment.getStateManager().setState(0);
    }

    public ShowControlsRunnable(PreviewFragment fragment) {
        this.fragment = fragment;
    }


}
