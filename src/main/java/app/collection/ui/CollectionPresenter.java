package app.collection.ui;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AttachableView;
import app.base.ScreenNavigator;
import app.collection.model.CollectionItemViewModel;
import app.collection.view.CollectionView2;
import app.export.encode.Ids;
import app.files.MediaUtils;
import app.files.ResourceStringProvider;
import app.files.SampleNameFilter;
import app.files.SampleNameFilterCopy;
import app.files.StringResolver;
import app.navigation.StateManager;
import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;
import app.sample.Sample;
import app.sample.SampleManager;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Presenter for the collection screen. Every Rx subscription it starts is added to disposables,
 * and results are always observed on the main-thread scheduler.
 */
public final class CollectionPresenter extends AttachableView<CollectionView2>
{
    public final SampleManager           sampleManager    ;
    public final ScreenNavigator          router           ;
    public final StateManager stateManager     ;
    public final SchedulerProvider       threadScheduler ;
    public final StringResolver         resourceProvider ;
    public final MediaUtils              fileUtils        ;

    public final BehaviorSubject<List<CollectionItemViewModel>> itemsSubject ;
    public final BehaviorSubject<Integer>               selectedItemSubject      ;

    public boolean selectionMode = false      ;

    public long    lastClickTime = 0          ;

    public CollectionPresenter(StateManager stateManager,
                        SchedulerProvider threadScheduler,
                        SampleManager sampleManager,
                        StringResolver resourceProvider, MediaUtils fileUtils, ScreenNavigator router)       {
        this.stateManager     = stateManager        ;
        this.threadScheduler  = threadScheduler     ;
        this.sampleManager    = sampleManager    ;
        this.resourceProvider = resourceProvider        ;
        this.fileUtils        = fileUtils               ;
        this.router           = router                  ;

        // subject starting with an empty list
        BehaviorSubject<List<CollectionItemViewModel>> items = BehaviorSubject.create();
        // Both subjects get a starting value before anything can subscribe: an empty-list constant
        // for items, and NO_POSITION for the selection.
        AtomicReference itemsValue = items.value;
        ObjectHelper.requireNonNull(kotlin.collections.EmptyList.INSTANCE, "defaultValue is null");
        itemsValue.lazySet(kotlin.collections.EmptyList.INSTANCE);
        itemsSubject = items;

        // subject starting with no selected position
        Integer noPosition = RecyclerView.NO_POSITION;
        BehaviorSubject<Integer> selected = BehaviorSubject.create();
        AtomicReference selectedValue = selected.value;
        ObjectHelper.requireNonNull(noPosition, "defaultValue is null");
        selectedValue.lazySet(noPosition);
        selectedItemSubject = selected;
    }

    /**
     * Each call starts a new combined subscription. The mode is captured at call time, so a later
     * change needs another call.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // The selection is cleared before combining, so a position from the previous mode does not
        // carry into the new one.
        selectedItemSubject.onNext(RecyclerView.NO_POSITION);

        final boolean isSelectionModeStatic = this.selectionMode;

        // combines the current items with the selected position
        io.reactivex.Observable itemsObservable = io.reactivex.Observable.just(itemsSubject.getValue());
        SelectionMapper mapper = new SelectionMapper<>(isSelectionModeStatic);
        ObjectHelper.requireNonNull(itemsObservable, "source1 is null");
        ObjectHelper.requireNonNull(selectedItemSubject, "source2 is null");
        io.reactivex.functions.Function combiner = io.reactivex.internal.functions.Functions.toFunction(mapper);
        int bufferSize = io.reactivex.Flowable.bufferSize();
        io.reactivex.ObservableSource[] sources = {itemsObservable, selectedItemSubject};
        ObjectHelper.requireNonNull(sources, "sources is null");
        io.reactivex.Observable combined;
        if (sources.length == 0) {
            combined = io.reactivex.Observable.empty();
        } else {
            ObjectHelper.requireNonNull(combiner, "combiner is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // The buffer passed on is twice bufferSize.
            combined = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableCombineLatest(sources, null, combiner, bufferSize << 1, false));
        }

        io.reactivex.disposables.Disposable disposable =
                combined
                .subscribeOn(((RxSchedulers) threadScheduler).io())
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new ListUpdateConsumer<>(this, isSelectionModeStatic),
                        new FunctionConsumer(SelectionModeErrorLogAction.instance));

        b.v.Q.a(disposables, disposable);
    }

    /**
     * Only the first entry of supportedMimeType is compared. An empty list accepts any path with a
     * known MIME type, and a null MIME type is always rejected.
     */
    public final boolean isSupportedMimeType(String filePath) {
        String mime = MediaUtils.getMimeType(filePath);
        if (mime != null) {
            boolean mimesAreEmpty = stateManager.supportedMimeType.isEmpty();

            if (mimesAreEmpty ||  mime.equals(stateManager.supportedMimeType.get(0)))
                return true;
        }

        return false;
    }

    public final CollectionItemViewModel fileToItem(File file) {

        String type;

        type = MediaUtils.isGif(file.toString())
                ? ((ResourceStringProvider) resourceProvider).getString(Ids.gif)
                : ((ResourceStringProvider) resourceProvider).getString(Ids.mp4);

        return new CollectionItemViewModel("",
                file.getAbsolutePath(),
                false,
                type,
                file.getAbsolutePath(),
                0);
    }

    /**
     * Looks in up to two directories for a file matching the sample name. Matches from the first
     * directory come first, and the first file found wins.
     */
    public final CollectionItemViewModel toCollectionItem(Sample sample) {
        String type;
        File exportedFile = null;
        String exportedImagePath;

        File[] ar = null;
        File[] ar1 =null;

        // The first directory is scanned only when its path is non-null. The second is always
        // scanned, and listFiles may return null.
        if( b.v.Q.b() != null)
            ar = new File(b.v.Q.b()+ File.separatorChar)
                .listFiles(new SampleNameFilter(sample.name));
        ar1 = new File(b.v.Q.d() + File.separatorChar)
                .listFiles(new SampleNameFilterCopy(sample.name));

        List<File> files = new ArrayList<>();

        if (ar != null)
            Collections.addAll(files, ar);

        if (ar1 != null)
            for (File ff : ar1)
                files.add(ff);

        File[] f = files.toArray(new File[files.size()]);

        if (f != null)
            if (f.length > 0)
                exportedFile = f[0];


        if (exportedFile != null) {
            exportedImagePath = exportedFile.getPath();
            type = MediaUtils.isGif(exportedFile.toString())
                    ? ((ResourceStringProvider) resourceProvider).getString(Ids.gif)
                    : ((ResourceStringProvider) resourceProvider).getString(Ids.mp4);

        } else {
            // With no exported file, the type stays empty and the path points into the app's
            // assets using previewImageFile.
            type = "";
            exportedImagePath = "file:///android_asset/" + sample.previewImageFile;
        }

        return new CollectionItemViewModel(
                sample.previewImageFile,
                exportedImagePath,
                false, type,
                sample.backgroundImageFile, 0);
    }

    /**
     * In selection mode the click toggles selection off the main thread. Otherwise position must
     * be a valid index into the current item list.
     */
    public final void onItemClick(int position) {
        io.reactivex.disposables.Disposable disposable;
        // if selection mode enabled
        if (selectionMode) {
            // select item

            disposable = io.reactivex.Single.just(position)
                    .map(new SelectionToggler<>(this))
                    .subscribeOn(((RxSchedulers) threadScheduler).io())
                    .observeOn(((RxSchedulers) threadScheduler).mainThread())
                    .subscribe(new ItemsConsumer<>(this)
                            , new FunctionConsumer(ErrorLogAction.instance));

        } else {
            // open item
            CollectionItemViewModel selectedItem = itemsSubject.getValue().get(position);
            // A non-asset item opens at once by its thumbnailPath. An asset item first goes
            // through FileFinder on the io scheduler.
            if (!selectedItem.isThumbnailAsset()) {
                router.pushPath(selectedItem.thumbnailPath);
                return;
            }

            disposable =
                    io.reactivex.Single
                            .just(selectedItem)
                            .map(new FileFinder<>(this))
                            .subscribeOn(((RxSchedulers) threadScheduler).io())
                            .observeOn(((RxSchedulers) threadScheduler).mainThread())
                            .subscribe(new SingleItemConsumer<>(this)
                                    , new FunctionConsumer(OpenItemErrorLogAction.instance));
        }

        b.v.Q.a(disposables, disposable);
    }

    /**
     * The view is tagged with its position before handling. Nothing happens in selection mode.
     */
    public final void onItemTouch(View view, int position, int motionEventAction) {

        view.setTag(position);
        if(!selectionMode){
            if (motionEventAction == 10 && !requireView().isAllSelected()) {

                requireView().refresh();
            }
            else if (motionEventAction == 9) {

                // lastClickTime is set only by action 9, so it stays 0 until one arrives, and the
                // first action 7 then passes the time check.
                lastClickTime = System.currentTimeMillis();
            }
            else if (motionEventAction == 7) {
                // Example: action 9 at 1000 ms and action 7 at 1350 ms gives 350 > 300, so the
                // menu opens. At 1200 ms it does not.
                if ((System.currentTimeMillis() - lastClickTime) > 300) {

                    if (!requireView().isEditing()) {

                        int squareWidth;

                        StateManager stateManger = StateManager.getInstance();
                        // stateId 11 gives a menu width of 1; any other state gives 2.
                        if(stateManger.stateId == 11)
                            squareWidth = 1;
                        else
                            squareWidth = 2;

                        CollectionItemViewModel selectedItem = itemsSubject.getValue().get(position);
                        requireView().showMenu(view, selectedItem.thumbnailPath, squareWidth);
                    }

                }
            }
        }
    }

    /**
     * Lists the files, then combines them with the items built from the samples. Work runs on io,
     * and errors are only logged.
     */
    public final void loadItems() {

        io.reactivex.Observable<List<File>> fileOservable = io.reactivex.Observable.fromCallable(NonEmptyFilesCallable.instance)
                .map(new FileMapper(this));

        io.reactivex.disposables.Disposable disposable =
                fileOservable
                        .flatMap(new FileLoadMapper(this))
                        .subscribeOn(((RxSchedulers) threadScheduler).io())
                        .observeOn(((RxSchedulers) threadScheduler).mainThread())
                        .subscribe(new ItemsConsumer2<>(this)
                                , new FunctionConsumer(TimberErrorHandler.instance));
        b.v.Q.a(disposables, disposable);
    }

    /**
     * Returns a new list of selected items in their current order; it is empty when none are
     * selected.
     */
    public static final List<CollectionItemViewModel> getSelectedItems(CollectionPresenter collectionPresenter) {
        Iterable<CollectionItemViewModel> items = collectionPresenter.itemsSubject.getValue();
        List<CollectionItemViewModel> selectedItems = new ArrayList<>();

        for (CollectionItemViewModel item : items) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    public final io.reactivex.Single<List<File>> collectFiles(List<CollectionItemViewModel> items) {

        return io.reactivex.Single.just(items)
                .map(ToFilesMapper.instance);
    }

    public final io.reactivex.Single<ArrayList<Uri>> collectUris(List<CollectionItemViewModel> items) {

        return io.reactivex.Single.just(items)
                .map(new ToThumbnailMapper<>(this))
                .map(CopyListMapper.instance);
    }

    public static final CollectionView2 getView(CollectionPresenter collectionPresenter) {
        return collectionPresenter.requireView();
    }

    public static final SampleManager getSampleManager(CollectionPresenter collectionPresenter) {
        return collectionPresenter.sampleManager;
    }

    public static final io.reactivex.Single collectFilesOf(CollectionPresenter collectionPresenter, List list) {

        return collectionPresenter.collectFiles(list);
    }

    public static final io.reactivex.Single collectUrisOf(CollectionPresenter collectionPresenter, List list) {

        return collectionPresenter.collectUris(list);
    }
}
