/*
 * Drives the collection screen: it holds the current item list and the selected position in two
 * behavior subjects, builds items from exported files and bundled samples, and answers clicks,
 * long presses, touches and menu actions from the attached CollectionView2. Each action runs as an
 * Rx chain, mostly working on the io scheduler and delivering on the main thread to small mapper
 * and consumer classes, which call back into this presenter through its static accessors. A
 * selection-mode flag switches clicks from opening items to selecting them. Entering that mode
 * through a long press or enterInMultiSelectionMode also starts watchSelection, which keeps the
 * view updated as itemsSubject changes.
 */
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

public final class CollectionPresenter extends AttachableView<CollectionView2>
{
    public final SampleManager           sampleManager    ;
    public final ScreenNavigator          router           ;
    public final StateManager stateManager     ;
    public final SchedulerProvider       threadScheduler ;
    public final StringResolver         resourceProvider ;
    public final MediaUtils              fileUtils        ;

    /**
     * The list the view shows, starting empty; click, touch, fileAt and the selection helpers read
     * its latest value synchronously, so every position passed in indexes into this list.
     */
    public final BehaviorSubject<List<CollectionItemViewModel>> itemsSubject ;
    /**
     * Latest selected position, or RecyclerView.NO_POSITION when none; each setSelectionMode call
     * resets it to NO_POSITION.
     */
    public final BehaviorSubject<Integer>               selectedItemSubject      ;

    /**
     * When true, item clicks toggle selection instead of opening, and onItemTouch does nothing
     * beyond tagging the view.
     */
    public boolean selectionMode = false      ;

    /**
     * Set when onItemTouch gets action 9 and compared when it gets action 7; the menu opens only
     * when more than 300 ms lie between them.
     */
    public long    lastClickTime = 0          ;

    /**
     * Subscription from the last setSelectionMode call, removed before the next one so only one
     * combiner stays active.
     */
    private io.reactivex.disposables.Disposable selectionDisposable;
    /**
     * Subscription from the last watchSelection call, removed before a new watch starts so
     * repeated entries into selection mode do not stack.
     */
    private io.reactivex.disposables.Disposable watchDisposable;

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
        BehaviorSubject<List<CollectionItemViewModel>> items = BehaviorSubject.createDefault((List<CollectionItemViewModel>) (List) kotlin.collections.EmptyList.INSTANCE);
        ObjectHelper.requireNonNull(kotlin.collections.EmptyList.INSTANCE, "defaultValue is null");
        itemsSubject = items;

        // subject starting with no selected position
        Integer noPosition = RecyclerView.NO_POSITION;
        BehaviorSubject<Integer> selected = BehaviorSubject.createDefault(noPosition);
        ObjectHelper.requireNonNull(noPosition, "defaultValue is null");
        selectedItemSubject = selected;
    }

    /**
     * Sets the flag, drops the previous combining subscription, pushes NO_POSITION, then combines
     * a one-time snapshot of the current items with selectedItemSubject. Because the reset is
     * pushed before subscribing and the subject replays its latest value, the first combined
     * emission uses NO_POSITION. Later changes to itemsSubject do not reach this combination; only
     * later selected positions do.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (selectionDisposable != null) disposables.remove(selectionDisposable);
        selectedItemSubject.onNext(RecyclerView.NO_POSITION);

        // Captured so the mapper and consumer keep the mode of this call even if selectionMode
        // changes later.
        final boolean isSelectionModeStatic = this.selectionMode;

        // combines the current items with the selected position
        io.reactivex.Observable itemsObservable = io.reactivex.Observable.just(itemsSubject.getValue());
        SelectionMapper mapper = new SelectionMapper<>(isSelectionModeStatic);
        ObjectHelper.requireNonNull(itemsObservable, "source1 is null");
        ObjectHelper.requireNonNull(selectedItemSubject, "source2 is null");
        io.reactivex.functions.Function combiner = io.reactivex.internal.functions.Functions.toFunction(mapper);
        // The combine operator gets twice Flowable's buffer size, e.g. 256 when bufferSize()
        // returns 128.
        int bufferSize = io.reactivex.Flowable.bufferSize();
        io.reactivex.ObservableSource[] sources = {itemsObservable, selectedItemSubject};
        ObjectHelper.requireNonNull(sources, "sources is null");
        io.reactivex.Observable combined;
        // sources always holds two entries here, so the empty branch is not taken.
        if (sources.length == 0) {
            combined = io.reactivex.Observable.empty();
        } else {
            ObjectHelper.requireNonNull(combiner, "combiner is null");
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            combined = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableCombineLatest(sources, null, combiner, bufferSize << 1, false));
        }

        // Combined on the calling thread: its result then reaches the main thread ahead of a reload
        // started after this call (DeleteFilesTask leaves selection mode, then loads the items).
        io.reactivex.disposables.Disposable disposable =
                combined
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new ListUpdateConsumer<>(this, isSelectionModeStatic),
                        new FunctionConsumer(TimberErrorHandler.instance));
        selectionDisposable = disposable;

        b.v.Q.a(disposables, disposable);
    }

    /**
     * A path passes when MediaUtils can determine its MIME type and either the state manager lists
     * no supported types or the type equals the first listed one; later list entries are not
     * consulted, and an undetermined type is always rejected.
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

    /**
     * Builds an unselected item with an empty string where toCollectionItem passes the sample's
     * preview file, and the file's absolute path where it passes the exported path and the
     * background file; the label comes from the gif or mp4 string resource depending on
     * MediaUtils.isGif.
     */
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
     * Looks for files exported from the sample in two folders, each matched by the sample's name
     * through its own name filter. The first match becomes the thumbnail and decides the gif or
     * mp4 label. With no match, the label is empty and the thumbnail points into the bundled
     * assets at the sample's preview image.
     */
    public final CollectionItemViewModel toCollectionItem(Sample sample) {
        String type;
        File exportedFile = null;
        String exportedImagePath;

        File[] ar = null;
        File[] ar1 =null;

        // The first folder is searched only when its path is non-null; listFiles also returns null
        // for a missing or unreadable directory, which the null checks below handle.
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

        // Matches from the first folder come ahead of the second's; within a folder the order is
        // that of listFiles, which java.io.File does not specify.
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
     * In selection mode, SelectionToggler handles the clicked position on the io scheduler and
     * ItemsConsumer takes the result on the main thread. Otherwise the item opens: a non-asset
     * item goes straight to the router with its thumbnail path, while an asset item is first
     * resolved by FileFinder off the main thread and then handled by SingleItemConsumer.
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
                            , new FunctionConsumer(TimberErrorHandler.instance));

        } else {
            // open item
            CollectionItemViewModel selectedItem = itemsSubject.getValue().get(position);
            if (!selectedItem.isThumbnailAsset()) {
                router.pushPath(selectedItem.thumbnailPath);
                // Returning here skips the subscription registration at the end, since a direct
                // navigation creates none.
                return;
            }

            disposable =
                    io.reactivex.Single
                            .just(selectedItem)
                            .map(new FileFinder<>(this))
                            .subscribeOn(((RxSchedulers) threadScheduler).io())
                            .observeOn(((RxSchedulers) threadScheduler).mainThread())
                            .subscribe(new SingleItemConsumer<>(this)
                                    , new FunctionConsumer(TimberErrorHandler.instance));
        }

        b.v.Q.a(disposables, disposable);
    }

    /**
     * Outside selection mode, the motion action code decides: 10 refreshes the view unless all
     * items are selected, 9 records the time, and 7 opens the item menu when more than 300 ms have
     * passed since that record and the view is not editing. Example: an action 7 arriving 250 ms
     * after action 9 shows nothing; one at 400 ms shows the menu.
     */
    public final void onItemTouch(View view, int position, int motionEventAction) {

        // Set before the mode check, so the view carries its position in both modes.
        view.setTag(position);
        if(!selectionMode){
            if (motionEventAction == 10 && !requireView().isAllSelected()) {

                requireView().refresh();
            }
            else if (motionEventAction == 9) {

                lastClickTime = System.currentTimeMillis();
            }
            else if (motionEventAction == 7) {
                if ((System.currentTimeMillis() - lastClickTime) > 300) {

                    if (!requireView().isEditing()) {

                        int squareWidth;

                        StateManager stateManger = StateManager.getInstance();
                        // Reads the state from StateManager.getInstance() rather than the injected
                        // stateManager field; state 11 gives a width of 1, any other state gives
                        // 2.
                        if(stateManger.state == 11)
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
     * NonEmptyFilesCallable supplies the input and FileMapper turns it into a file list.
     * FileLoadMapper then appends the items ItemMapper makes from every sample after that list.
     * ItemsConsumer2 publishes the combined list to itemsSubject and the view on the main thread.
     */
    public final void loadItems() {

        io.reactivex.Observable<List<File>> fileOservable = io.reactivex.Observable.fromCallable(NonEmptyFilesCallable.INSTANCE)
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
     * Keeps the items of the latest list whose selected flag is set, in list order; with nothing
     * selected it returns an empty list.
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

    /**
     * The mapping runs only when the returned Single is subscribed, on whatever scheduler the
     * subscriber chooses.
     */
    public final io.reactivex.Single<List<File>> collectFiles(List<CollectionItemViewModel> items) {

        return io.reactivex.Single.just(items)
                .map(ToFilesMapper.INSTANCE);
    }

    /**
     * Maps the items through ToThumbnailMapper and then CopyListMapper, yielding the ArrayList of
     * Uri that the signature declares; nothing runs until subscription.
     */
    public final io.reactivex.Single<ArrayList<Uri>> collectUris(List<CollectionItemViewModel> items) {

        return io.reactivex.Single.just(items)
                .map(new ToThumbnailMapper<>(this))
                .map(CopyListMapper.INSTANCE);
    }

    /**
     * This accessor and the ones below let the mapper and consumer classes reach the view, the
     * sample manager and the collectors.
     */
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

    public final boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * A setter under a getter-like name: it has every side effect of setSelectionMode, including
     * the selection reset.
     */
    public final void isSelectionMode(boolean selectionMode) {
        setSelectionMode(selectionMode);
    }

    /**
     * Unlike onItemLongClick, this enters even when already selecting, replacing both
     * subscriptions and clearing the selected position.
     */
    public final void enterInMultiSelectionMode() {
        setSelectionMode(true);
        watchSelection();
    }

    /**
     * A long press enters selection mode with the pressed item selected.
     */
    public final void onItemLongClick(int position) {
        // While already selecting, a long press does nothing, so the current selection stays.
        if (selectionMode) {
            return;
        }
        setSelectionMode(true);
        watchSelection();
        // Pushed after setSelectionMode has subscribed its combiner, so the combiner receives this
        // position and not only NO_POSITION.
        selectedItemSubject.onNext(position);
    }

    /**
     * Share and delete are offered only while no sample that was never exported is selected.
     */
    private void watchSelection() {
        // The chain ignores the list it receives and re-reads the selected items from the
        // presenter on each emission. It then inverts "any thumbnail asset", so the view gets true
        // when no selected item is an asset, including when nothing is selected.
        if (watchDisposable != null) disposables.remove(watchDisposable);
        b.v.Q.a(disposables, watchDisposable = itemsSubject
                .map(new UriListProvider<>(this))
                .map(AnySelectedMapper.instance)
                .map(BooleanInverter.instance)
                .subscribeOn(((RxSchedulers) threadScheduler).io())
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new SelectionModeConsumer<>(this), new FunctionConsumer(TimberErrorHandler.instance)));
    }

    /**
     * Selects every item, or clears the selection when every item is already selected.
     */
    public final void selectAll() {
        // SizeChangedCallable supplies the input and SelectAllMapper builds the result on the io
        // scheduler; ItemsSetConsumer applies it on the main thread.
        b.v.Q.a(disposables, io.reactivex.Single.fromCallable(new SizeChangedCallable<>(this))
                .map(new SelectAllMapper<>(this))
                .subscribeOn(((RxSchedulers) threadScheduler).io())
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new ItemsSetConsumer<>(this), new FunctionConsumer(TimberErrorHandler.instance)));
    }

    /**
     * Shares the selected files through the chooser; samples that were never exported are left
     * out, and nothing happens when no file remains.
     */
    public final void shareSelected() {
        // ItemsLoader supplies the input and UnselectedFilter filters it; when the filtered list
        // is empty, the Maybe from filter completes without reaching ReloadMapper or ListConsumer.
        b.v.Q.a(disposables, io.reactivex.Single.fromCallable(new ItemsLoader<>(this))
                .map(UnselectedFilter.instance)
                .filter(NonEmptyPredicate.instance)
                .flatMapSingle(new ReloadMapper<>(this))
                .subscribeOn(((RxSchedulers) threadScheduler).io())
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new ListConsumer<>(this), new FunctionConsumer(TimberErrorHandler.instance)));
    }

    /**
     * Shares the item at position (the hover popup's share).
     */
    public final void share(int position) {
        // The item at position is read on the io scheduler, ReloadMapper2 produces what
        // ArrayConsumer receives on the main thread, and an invalid position ends in the logged
        // error path.
        b.v.Q.a(disposables, io.reactivex.Single.fromCallable(new ItemAtCallable<>(this, position))
                .flatMap(new ReloadMapper2<>(this))
                .subscribeOn(((RxSchedulers) threadScheduler).io())
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new ArrayConsumer<>(this), new FunctionConsumer(TimberErrorHandler.instance)));
    }

    /**
     * Sends the one selected item back to the calling app.
     */
    public final void sendSelected() {
        // ItemCallable runs on the io scheduler and ItemConsumer gets its result on the main
        // thread; a failure only goes to the logging handler.
        b.v.Q.a(disposables, io.reactivex.Single.fromCallable(new ItemCallable<>(this))
                .subscribeOn(((RxSchedulers) threadScheduler).io())
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new ItemConsumer<>(this), new FunctionConsumer(TimberErrorHandler.instance)));
    }

    /**
     * Asks the view to confirm deleting the selected files.
     */
    public final void deleteSelected() {
        // The item list is captured when this is called, not when the chain runs; ItemsSource and
        // ItemsRemapper work on the io scheduler and ItemsSizeConsumer gets the result on the main
        // thread.
        b.v.Q.a(disposables, io.reactivex.Single.just(itemsSubject.getValue())
                .map(new ItemsSource<>(this))
                .flatMap(new ItemsRemapper<>(this))
                .subscribeOn(((RxSchedulers) threadScheduler).io())
                .observeOn(((RxSchedulers) threadScheduler).mainThread())
                .subscribe(new ItemsSizeConsumer<>(this), new FunctionConsumer(TimberErrorHandler.instance)));
    }

    /**
     * The file of the item at position: its exported file, or the sample's preview for a sample
     * that was never exported.
     */
    public final File fileAt(int position) {
        // The position must lie within the current list, otherwise get throws
        // IndexOutOfBoundsException.
        CollectionItemViewModel item = itemsSubject.getValue().get(position);
        return new File(item.thumbnailPath);
    }

    /**
     * The files to delete for the given file.
     */
    public final List<File> filesOf(File file) {
        // Always returns a new one-element list holding the given file.
        List<File> files = new ArrayList<>();
        files.add(file);
        return files;
    }

    /**
     * The sample a file belongs to: the sample it was exported from (its name is in the file
     * name), or the sample whose preview it is.
     */
    public final Sample toSample(File file) {
        String name = file.getName();
        // Samples are checked in getSamples order and the first match wins. Example: a file
        // "b.png" matches a sample whose previewImageFile is "previews/b.png" through the name
        // comparison.
        for (Sample sample : sampleManager.getSamples()) {
            if (MediaUtils.isSampleOf(name, sample.name) || name.equals(new File(sample.previewImageFile).getName())) {
                return sample;
            }
        }
        // A file that matches no sample throws instead of returning null.
        throw new java.util.NoSuchElementException("no sample for " + name);
    }

    /**
     * The same filter as getSelectedItems, applied to the list passed in instead of itemsSubject.
     */
    public final List<CollectionItemViewModel> selectedItems(List<CollectionItemViewModel> items) {
        List<CollectionItemViewModel> selected = new ArrayList<>();
        for (CollectionItemViewModel item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * These access$ methods forward to the same calls as the accessors above, with no added work.
     */
    public static final List<CollectionItemViewModel> access$getSelectedItems(CollectionPresenter collectionPresenter) {
        return getSelectedItems(collectionPresenter);
    }

    public static final io.reactivex.Single access$collectUrisOf(CollectionPresenter collectionPresenter, List list) {
        return collectionPresenter.collectUris(list);
    }

    public static final CollectionView2 access$getView$p(CollectionPresenter collectionPresenter) {
        return collectionPresenter.requireView();
    }

    public static final SampleManager access$getSampleManager$p(CollectionPresenter collectionPresenter) {
        return collectionPresenter.sampleManager;
    }
}
