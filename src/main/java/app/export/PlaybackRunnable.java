/*
 * RxJava Action built by DelayedTaskMapper; running it loads that mapper's key as an image file
 * into its presenter's drawing view.
 */
package app.export;

import io.reactivex.functions.Action;

public final class PlaybackRunnable implements Action {
    public final DelayedTaskMapper owner;

    public PlaybackRunnable(DelayedTaskMapper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DelayedTaskMapper owner = this.owner;
        owner.presenter.drawingView.loadImageFile(owner.key);
    }
}
