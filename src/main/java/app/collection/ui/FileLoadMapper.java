/*
 * For each incoming file list, builds an Observable that maps the presenter's samples through
 * ItemMapper and then places them after that list using FileListCombiner. Because loadItems uses
 * it in flatMap, the samples are read at that point, once per list.
 */
package app.collection.ui;

import java.util.List;

public final class FileLoadMapper<T, R> implements io.reactivex.functions.Function {

    @Override
    public Object apply(Object value) {
        List files = (List) value;

        return io.reactivex.Observable.just(CollectionPresenter.getSampleManager(this.presenter)
                .getSamples())
                .map(new ItemMapper(this))
                .map(new FileListCombiner(files));
    }

    public final CollectionPresenter presenter;

    public FileLoadMapper(CollectionPresenter presenter) {
        this.presenter = presenter;
    }
}
