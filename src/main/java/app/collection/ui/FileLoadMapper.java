package app.collection.ui;

import java.util.List;

/**
 * For each emitted file list, loads the samples, maps them to items, then combines the items with
 * those files.
 */
public final class FileLoadMapper<T, R> implements e.b.d.d_2 {

    @Override
    public Object apply(Object value) {
        List files = (List) value;

        return e.b.k_2.b(CollectionPresenter.getSampleManager(this.presenter)
                .getSamples())
                .e(new ItemMapper(this))
                .e(new FileListCombiner(files));
    }

    public final CollectionPresenter presenter;

    public FileLoadMapper(CollectionPresenter presenter) {
        this.presenter = presenter;
    }
}
