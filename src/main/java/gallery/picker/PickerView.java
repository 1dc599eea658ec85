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
	 * Property descriptors for the two lazy fields: index 0 is the adapter and 1 is the presenter.
	 */
	public static final h.d.f_2[] delegates;
	public ColorSelectListener listener;
	public final h.c_2 galleryAdapterLazy = e.b.b.c_2.a(GalleryAdapterFactory.instance);
	public final h.c_2 presenterLazy;
	public final TextView emptyView;
	
	static {
		h.d.f_2[] properties = new h.d.f_2[2];
		h.b.b.l_2 adapterProperty = new h.b.b.l_2(h.b.b.n_2.a(PickerView.class), "galleryAdapter",
			"getGalleryAdapter()Lcom/gartenex/livemessage/drawingpad/toolbar/picker/gallery/GalleryPickerAdapter;");
		h.b.b.n_2.a.a(adapterProperty);
		properties[0] = adapterProperty;
		h.b.b.l_2 presenterProperty = new h.b.b.l_2(h.b.b.n_2.a(PickerView.class), "presenter",
			"getPresenter()Lcom/gartenex/livemessage/drawingpad/toolbar/picker/gallery/GalleryPickerPresenter;");
		h.b.b.n_2.a.a(presenterProperty);
		properties[1] = presenterProperty;
		delegates = properties;
	}
	
	public PickerView(Context context) {
		super(context);
		if(context == null) {
			h.b.b.i_2.a("context");
			throw null;
		}
		this.presenterLazy = e.b.b.c_2.a(new PresenterFactory(context));
		
		int itemSize = context.getResources().getDimensionPixelSize(DimenRes.picker_gallery_item_size);
		this.rootView = LayoutInflater.from(context).inflate(LayoutRes.picker_layout, null);
		this.goToTopButton = (ImageView)this.rootView.findViewById(IdRes.go_to_top_button);
		View noItemView = this.rootView.findViewById(IdRes.no_item);
		h.b.b.i_2.a(noItemView, "mPickerLayout.findViewById(R.id.no_item)");
		this.emptyView = (TextView)noItemView;
		this.pickerListView = (RecyclerView)this.rootView.findViewById(IdRes.picker_list_view);
		this.emptyView.setHeight(itemSize);
		ViewGroup listView = this.pickerListView;
		h.b.b.i_2.a(listView, "mPickerListView");
		// Width matches the parent. Height is one item plus its margin, so a 64px item with an 8px
		// margin gives 72px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, itemSize + context.getResources().getDimensionPixelSize(DimenRes.picker_item_margin));
		listView.setLayoutParams(params);
		this.attach();
		GalleryPresenter presenter = this.getPresenter2();
		// This must be set before the query subscribes, because the result consumer reaches the
		// view through the presenter.
		presenter.view = this;
		GalleryPresenter presenter_ = this.getPresenter2();
		e.b.b.a_2 disposables = presenter_.disposables;
		
		// Image paths are loaded on an io thread and delivered on the main thread. The
		// subscription is added to the presenter's disposables.
		e.b.o_2 source = e.b.o_2
			.a(new MediaStoreQuery(presenter_))
			.b(((RxSchedulers)presenter_.threadScheduler).io())
			.a(((RxSchedulers)presenter_.threadScheduler).mainThread());
		
		PickerListConsumer listConsumer = new PickerListConsumer<>(presenter_);
		ErrorLogger errorLogger = ErrorLogger.instance;
		StringAppender.subscribeTo(source, listConsumer, (e.b.d.c_2)
			(errorLogger == null ? (Object)errorLogger : new FunctionConsumer(ErrorLogger.instance)), "Single.fromPublisher<Lis…            }, Timber::e)",
			disposables);
	}
	
	@Override
	public void setListener(ColorSelectListener listener_) {
		if(listener_ == null) {
			h.b.b.i_2.a("listener");
			throw null;
		}
		this.listener = listener_;
		GalleryAdapter adapter = this.getAdapter();
		
		// Holders copy these listeners only when bound, so rows bound before this call keep the
		// old ones until they are bound again.
		adapter.itemClickListener = new ItemClickHandler(this, listener_);
		adapter.itemHoverListener = new ItemTouchHandler(this, listener_);
	}
	
	public static final GalleryPresenter presenterOf(PickerView picker) {
		return picker.getPresenter2();
	}
	
	public final GalleryAdapter getAdapter() {
		h.c_2 lazy = this.galleryAdapterLazy;
		h.d.f_2 property = delegates[0];
		return (GalleryAdapter)((h.f_2)lazy).a();
	}
	
	public final GalleryPresenter getPresenter2() {
		h.c_2 lazy = this.presenterLazy;
		h.d.f_2 property = delegates[1];
		return (GalleryPresenter)((h.f_2)lazy).a();
	}
}
