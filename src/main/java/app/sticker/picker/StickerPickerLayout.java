/*
 * Picker view that shows a horizontal strip of GIF thumbnails for the drawing pad. The constructor
 * inflates the picker layout, sizes the list, attaches to the presenter and starts a chain:
 * GifCursorSource queries paths on the IO scheduler, LiveMessageFilter filters them, and
 * PickerListConsumer shows the result on the main thread, with ErrorLogger logging failures. The
 * adapter and the presenter are both created lazily on first use. setListener stores the listener
 * and installs the click and hover handlers that read it back.
 */
package app.sticker.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.DimenRes;
import app.base.IdRes;
import app.base.LayoutRes;
import effect.picker.view.BasePicker;
import effect.picker.view.ColorSelectListener;
import app.rx.RxSchedulers;
import com.common.util.helpers.StringAppender;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.LazyKt;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class StickerPickerLayout extends BasePicker implements StickerPickerView {

    /**
     * Null until setListener runs; both handlers throw if a tile is used before then.
     */
    public ColorSelectListener listener;

    /**
     * Lazy delegate: DiffCallbackFactory builds the adapter on the first getStickerAdapter call,
     * and the same instance is reused after that.
     */
    public final Lazy stickerAdapter$delegate = LazyKt.lazy(DiffCallbackFactory.INSTANCE);

    public final Lazy presenter$delegate;

    public final StickerPickerAdapter getStickerAdapter() {
        Lazy lazy = this.stickerAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (StickerPickerAdapter) ((Lazy) lazy).getValue();
    }

    @Override
    public void setListener(ColorSelectListener listener) {
        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        } else {
            this.listener = listener;
            StickerPickerAdapter adapter = this.getStickerAdapter();

            // New handlers replace any earlier ones, and bound holders take them on their next
            // bind.
            adapter.clickListener = new GalleryItemClickHandler(this, listener);
            adapter.touchListener = new GalleryItemTouchHandler(this, listener);
        }
    }

    public final StickerPickerPresenter getPresenter() {
        Lazy lazy = this.presenter$delegate;
        KProperty property = $$delegatedProperties[1];
        return (StickerPickerPresenter) ((Lazy) lazy).getValue();
    }

    public StickerPickerLayout(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }

        // The presenter is created on the first getPresenter call a few lines below, so it exists
        // before the query chain starts.
        this.presenter$delegate = LazyKt.lazy(new StickerPickerPresenterFactory(context));

        int size = context.getResources().getDimensionPixelSize(DimenRes.picker_gallery_item_size);
        this.rootView = LayoutInflater.from(context).inflate(LayoutRes.picker_layout, (ViewGroup) null);
        this.goToTopButton = (ImageView) this.rootView.findViewById(IdRes.go_to_top_button);
        this.pickerListView = (RecyclerView) this.rootView.findViewById(IdRes.picker_list_view);
        ViewGroup listView = this.pickerListView;
        Intrinsics.checkExpressionValueIsNotNull(listView, "mPickerListView");
        // Width matches the parent (-1). Height is one tile plus the item margin; for example, a
        // 64px tile and an 8px margin give 72px.
        listView.setLayoutParams(new LinearLayout.LayoutParams(-1, context.getResources().getDimensionPixelSize(DimenRes.picker_item_margin) + size));

        this.attach();
        // The view is set before the chain starts, because PickerListConsumer calls requireView
        // when results arrive.
        this.getPresenter().view = this;

        StickerPickerPresenter presenter = this.getPresenter();
        CompositeDisposable disposables = presenter.disposables;

        // query the GIF paths off the main thread, drop the app's own ones and show the rest
        Single gifPaths = Single.fromPublisher(new GifCursorSource(presenter)).map(LiveMessageFilter.INSTANCE).subscribeOn(((RxSchedulers) presenter.threadScheduler).io()).observeOn(((RxSchedulers) presenter.threadScheduler).mainThread());

        Consumer onPaths = new PickerListConsumer(presenter);

        Object onError = ErrorLogger.INSTANCE;
        if (onError != null) {
            // Wraps the Kotlin function reference so RxJava can call it as a Consumer.
            onError = new FunctionConsumer((Function1) onError);
        }

        StringAppender.subscribe(gifPaths, onPaths, (Consumer) onError, "Single.fromPublisher<Lis\u2026            }, Timber::e)", disposables);
    }


    /**
     * Lets the handler classes reach the lazy presenter from outside this class.
     */
    public static final StickerPickerPresenter access$getPresenterOf(StickerPickerLayout $this) {
        return $this.getPresenter();
    }

    static {
        // Property metadata for the two lazy delegates: index 0 is stickerAdapter and index 1 is
        // presenter, matching the indexes the getters read.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StickerPickerLayout.class), "stickerAdapter", "getStickerAdapter()Lcom/gartenex/livemessage/drawingpad/toolbar/picker/sticker/StickerPickerAdapter;");
        Reflection.property1(adapterProperty);
        properties[0] = adapterProperty;
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StickerPickerLayout.class), "presenter", "getPresenter()Lcom/gartenex/livemessage/drawingpad/toolbar/picker/sticker/StickerPickerPresenter;");
        Reflection.property1(presenterProperty);
        properties[1] = presenterProperty;
        $$delegatedProperties = properties;
    }

    public static final KProperty[] $$delegatedProperties;
}
