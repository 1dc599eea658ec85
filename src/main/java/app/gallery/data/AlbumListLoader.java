/*
 * Holds what an album-list presenter needs: an AlbumRepository as the data source and a
 * SchedulerProvider for threading. The album view is attached through the AttachableView base, and
 * AlbumListConsumer reads that attached view to display results.
 */
package app.gallery.data;

import app.base.AttachableView;
import app.gallery.AlbumListView2;
import app.gallery.adapter.AlbumRepository;
import app.rx.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumListLoader extends AttachableView<AlbumListView2> {
    public final AlbumRepository repository;
    public final SchedulerProvider threadScheduler;

    public AlbumListLoader(AlbumRepository repository, SchedulerProvider threadScheduler) {
        super();
        // Both dependencies are required, and a null one fails at construction.
        if (repository == null) {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }

        if (threadScheduler == null) {
            Intrinsics.checkParameterIsNotNull(threadScheduler, "threadScheduler");
            throw null;
        }
        this.repository = repository;
        this.threadScheduler = threadScheduler;
    }
}
