/*
 * Holds the ConfirmClickListener that created it, as a DeleteFilesTask.Listener.
 */
package app.collection.ui;

public final class DialogClickForwarder implements DeleteFilesTask.Listener {
    public final ConfirmClickListener $clickListener;

    public DialogClickForwarder(ConfirmClickListener confirmClickListener) {
        this.$clickListener = confirmClickListener;
    }
}
