package app.gallery.data;

import app.base.AttachableView;
import app.gallery.AlbumListView2;
import app.gallery.adapter.AlbumRepository;
import app.rx.SchedulerProvider;

import h.b.b.i_2;

/**
 * Holds the album source and scheduler provider for a view of type AlbumListView2.
 */
public final class AlbumListLoader extends AttachableView<AlbumListView2> {
    public final AlbumRepository repository;
    public final SchedulerProvider threadScheduler;

    /**
     * Both arguments are required, and each is checked before any field is assigned.
     */
    public AlbumListLoader(AlbumRepository repository, SchedulerProvider threadScheduler) {
        super();
        if (repository == null) {
            i_2.a("repository");
            throw null;
        }

        if (threadScheduler == null) {
            i_2.a("threadScheduler");
            throw null;
        }
        this.repository = repository;
        this.threadScheduler = threadScheduler;
    }
}
