/*
 * Holds the state the sticker picker shares between its pieces: the current GIF path list, the
 * scheduler provider that moves the query off the main thread, and the content resolver that
 * GifCursorSource queries. paths starts as an empty list, so indexing it before results arrive
 * throws. PickerListConsumer replaces the list, and the click and hover handlers index into it.
 * StickerPickerLayout attaches itself as the view through the AttachableView base.
 */
package app.sticker.picker;

import android.content.ContentResolver;

import java.util.List;

import app.base.AttachableView;
import app.storage.AvatarStorage;
import app.rx.SchedulerProvider;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class StickerPickerPresenter extends AttachableView<StickerPickerView> {

    /**
     * Must stay the same list that is submitted to the adapter, so that adapter positions minus
     * one index it correctly.
     */
    public List<String> paths;

    public final SchedulerProvider threadScheduler;

    public final ContentResolver contentResolver;

    public StickerPickerPresenter(ContentResolver contentResolver, SchedulerProvider threadScheduler, AvatarStorage fileManager) {
        if (contentResolver == null) {
            Intrinsics.checkParameterIsNotNull(contentResolver, "contextResolver");
            throw null;
        } else if (threadScheduler == null) {
            Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        } else if (fileManager == null) {
            Intrinsics.checkParameterIsNotNull(fileManager, "fileManager");
            throw null;
        } else {
            this.contentResolver = contentResolver;
            this.threadScheduler = threadScheduler;
            this.paths = EmptyList.INSTANCE;
        }
    }
}
