/*
 * ExportProgressListener.onFinished posts this 100 ms after an export finishes; it shows the pad's
 * guide and then hides its screen blocker.
 */
package app.export;

public final class ResumeRunnable implements Runnable {
    public final ExportProgressListener listener;

    public ResumeRunnable(ExportProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override
    public final void run() {
        this.listener.presenter.drawingView.showGuide();
        this.listener.presenter.drawingView.hideScreenBlocker();
    }
}
