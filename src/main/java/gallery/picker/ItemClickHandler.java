/*
 * Click callback the adapter calls with (view, index), which acts on the view id. An image tap
 * takes the path at that index, passes it through a Single that subscribes on io and delivers on
 * the main thread to SelectionConsumer, and sends errors to ErrorLogFallback. A header tap reaches
 * the drawing pad through the listener and asks its image picker to push the default controller.
 */
package gallery.picker;

import android.view.View;

import app.base.IdRes;
import app.drawing.pad.DrawingPadImpl;
import app.drawing.pad.PickerTypeCallback;
import app.drawing.pad.ui.TouchCallback;
import effect.picker.view.ColorSelectListener;
import app.rx.RxSchedulers;
import com.common.util.helpers.StringAppender;

public final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
	
	public final PickerView picker;
	public final ColorSelectListener listener;
	
	public ItemClickHandler(PickerView picker, ColorSelectListener listener) {
		super(2);
		this.picker = picker;
		this.listener = listener;
	}
	
	@Override
	public Object invoke(Object viewObject, Object positionObject) {
		View view = (View)viewObject;
		int position_ = ((Number)positionObject).intValue();
		if(view == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
			throw null;
		}
		if(view.getId() == IdRes.item_gallery_collection) {
			GalleryPresenter presenter = PickerView.presenterOf(picker);
			// position_ must index presenter.items. Image rows pass adapter position minus one, so
			// the first tile maps to item 0.
			String selectedItem = presenter.items.get(position_);
			io.reactivex.disposables.CompositeDisposable disposables = presenter.disposables;
			
			io.reactivex.Single source = io.reactivex.Single
				.just(selectedItem)
				.subscribeOn(((RxSchedulers)presenter.threadScheduler).io())
				.observeOn(((RxSchedulers)presenter.threadScheduler).mainThread());
			
			SelectionConsumer consumer = new SelectionConsumer<>(presenter);
			ErrorLogFallback fallback = ErrorLogFallback.instance;
			StringAppender.subscribeTo(source, consumer, (io.reactivex.functions.Consumer)(fallback == null ? fallback : new FunctionConsumer(ErrorLogFallback.instance)), "Single.just(selectedItem…            }, Timber::e)", disposables);
		}
		else if(view.getId() == IdRes.item_gallery_header) {
			// The listener must be a TouchCallback whose owner's callback is a PickerTypeCallback
			// hosted by a DrawingPadImpl, otherwise a cast throws ClassCastException.
			PickerTypeCallback pickerToolbarAction = (PickerTypeCallback)((TouchCallback)listener).owner.callback;
			DrawingPadImpl drawingPad = (DrawingPadImpl)pickerToolbarAction.host;
			drawingPad.imagePicker.pushDefaultController(drawingPad.imageLoader);
		}
		
		return kotlin.Unit.INSTANCE;
	}
}
