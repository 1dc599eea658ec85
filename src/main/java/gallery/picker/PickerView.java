/*
 * Gallery picker view. Its constructor inflates the picker layout, sizes the empty view and the
 * list, attaches the presenter and starts the MediaStore query, and PickerListConsumer shows the
 * result on the main thread. The adapter and the presenter are each created lazily on first access
 * and then reused. setListener stores the listener and installs click and hover handlers that read
 * the listener and presenter.items back through this view, so taps do nothing until setListener
 * has run.
 */
package gallery.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.DimenRes;
import app.base.IdRes;
import app.base.LayoutRes;
import effect.picker.view.BasePicker;
import effect.picker.view.ColorSelectListener;
import app.rx.RxSchedulers;
import com.common.util.helpers.StringAppender;

public final class PickerView extends BasePicker implements GalleryView2 {
	/**
	 * Index 0 describes the adapter property and index 1 the presenter property, matching the two
	 * getters.
	 */
	public static final kotlin.reflect.KProperty[] delegates;
	/**
	 * Assigned only in setListener. SelectionConsumer and ItemTouchHandler throw if it is still
	 * null when they run.
	 */
	public ColorSelectListener listener;
	public final kotlin.Lazy galleryAdapterLazy = kotlin.LazyKt.lazy(GalleryAdapterFactory.instance);
	public final kotlin.Lazy presenterLazy;
	public final TextView emptyView;
	
	static {
		kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
		kotlin.jvm.internal.PropertyReference1Impl adapterProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PickerView.class), "galleryAdapter",
			"getGalleryAdapter()Lcom/gartenex/livemessage/drawingpad/toolbar/picker/gallery/GalleryPickerAdapter;");
		kotlin.jvm.internal.Reflection.property1(adapterProperty);
		properties[0] = adapterProperty;
		kotlin.jvm.internal.PropertyReference1Impl presenterProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PickerView.class), "presenter",
			"getPresenter()Lcom/gartenex/livemessage/drawingpad/toolbar/picker/gallery/GalleryPickerPresenter;");
		kotlin.jvm.internal.Reflection.property1(presenterProperty);
		properties[1] = presenterProperty;
		delegates = properties;
	}
	
	public PickerView(Context context) {
		super(context);
		if(context == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
			throw null;
		}
		// The presenter and its ContentResolver are built on the first getPresenter2 call, which
		// happens later in this constructor.
		this.presenterLazy = kotlin.LazyKt.lazy(new PresenterFactory(context));
		
		int itemSize = context.getResources().getDimensionPixelSize(DimenRes.picker_gallery_item_size);
		// Inflated with a null parent, so the layout's root layout params are not applied.
		this.rootView = LayoutInflater.from(context).inflate(LayoutRes.picker_layout, null);
		this.goToTopButton = (ImageView)this.rootView.findViewById(IdRes.go_to_top_button);
		View noItemView = this.rootView.findViewById(IdRes.no_item);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(noItemView, "mPickerLayout.findViewById(R.id.no_item)");
		this.emptyView = (TextView)noItemView;
		this.pickerListView = (RecyclerView)this.rootView.findViewById(IdRes.picker_list_view);
		// The empty message is one tile high. The list is full width (-1 is MATCH_PARENT) and one
		// tile plus picker_item_margin high.
		this.emptyView.setHeight(itemSize);
		ViewGroup listView = this.pickerListView;
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(listView, "mPickerListView");
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, itemSize + context.getResources().getDimensionPixelSize(DimenRes.picker_item_margin));
		listView.setLayoutParams(params);
		this.attach();
		GalleryPresenter presenter = this.getPresenter2();
		// The view must be set before the query result arrives, because PickerListConsumer reaches
		// this view through GalleryPresenter.getView.
		presenter.view = this;
		GalleryPresenter presenter_ = this.getPresenter2();
		io.reactivex.disposables.CompositeDisposable disposables = presenter_.disposables;
		
		// The query runs on the io scheduler and its list is delivered on the main thread, where
		// the view updates happen.
		io.reactivex.Single source = io.reactivex.Single
			.fromPublisher(new MediaStoreQuery(presenter_))
			.subscribeOn(((RxSchedulers)presenter_.threadScheduler).io())
			.observeOn(((RxSchedulers)presenter_.threadScheduler).mainThread());
		
		PickerListConsumer listConsumer = new PickerListConsumer<>(presenter_);
		ErrorLogger errorLogger = ErrorLogger.instance;
		// The subscription goes to subscribeTo with the presenter's CompositeDisposable, and
		// errors go to ErrorLogger.
		StringAppender.subscribeTo(source, listConsumer, (io.reactivex.functions.Consumer)
			(errorLogger == null ? (Object)errorLogger : new FunctionConsumer(ErrorLogger.instance)), "Single.fromPublisher<Lis…            }, Timber::e)",
			disposables);
	}
	
	@Override
	public void setListener(ColorSelectListener listener_) {
		if(listener_ == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener_, "listener");
			throw null;
		}
		this.listener = listener_;
		// The listener is stored before the handlers are installed, so any tap they deliver can
		// read it.
		GalleryAdapter adapter = this.getAdapter();
		
		// Only rows bound after this call get the new handlers, because holders copy them in
		// onBindViewHolder.
		adapter.itemClickListener = new ItemClickHandler(this, listener_);
		adapter.itemHoverListener = new ItemTouchHandler(this, listener_);
	}
	
	public static final GalleryPresenter presenterOf(PickerView picker) {
		return picker.getPresenter2();
	}
	
	public final GalleryAdapter getAdapter() {
		kotlin.Lazy lazy = this.galleryAdapterLazy;
		kotlin.reflect.KProperty property = delegates[0];
		// The lazy creates the adapter once through GalleryAdapterFactory and returns that same
		// instance afterwards, so the adapter set on the RecyclerView is the one that receives
		// submitList.
		return (GalleryAdapter)((kotlin.Lazy)lazy).getValue();
	}
	
	public final GalleryPresenter getPresenter2() {
		kotlin.Lazy lazy = this.presenterLazy;
		kotlin.reflect.KProperty property = delegates[1];
		return (GalleryPresenter)((kotlin.Lazy)lazy).getValue();
	}
}
