/*
 * Handles the confirming click of a delete dialog. It installs a new DialogClickForwarder as the
 * controller's delete listener, then starts a DeleteFilesTask for the mode, items and index
 * captured when the listener was built.
 */
package app.collection.ui;

import android.content.DialogInterface;

import java.util.List;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final CollectionController this$0;
    public final int $mode;
    public final List $items;
    public final int $index;

    public ConfirmClickListener(CollectionController collectionController, int mode, List list, int index) {
        this.this$0 = collectionController;
        this.$mode = mode;
        this.$items = list;
        this.$index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The forwarder is stored before the task is created and run, so it is already in place
        // when execute is called.
        CollectionController.access$setDeleteListener$p(this.this$0, new DialogClickForwarder(this));
        DeleteFilesTask deleteFilesTask = new DeleteFilesTask(CollectionController.access$getActivity$p(this.this$0), this.$mode, this.$items);
        deleteFilesTask.callback = CollectionController.access$getDeleteCallback$p(this.this$0);
        // The captured index is the task's only execute argument.
        deleteFilesTask.execute(new Integer[]{Integer.valueOf(this.$index)});
    }
}
