package app.export;

import e.b.d.a_2;

/**
 * Runs the drawing view with the owner's key when invoked.
 */
public final class PlaybackRunnable implements a_2 {
    public final DelayedTaskMapper owner;

    public PlaybackRunnable(DelayedTaskMapper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DelayedTaskMapper owner = this.owner;
        owner.presenter.drawingView.run(owner.key);
    }
}
