/*
 * Hover callback the adapter calls with (view, list index, event). It looks up the path at that
 * index in the presenter's list and forwards the view, the path and the event's action code to the
 * attached view's listener through TouchCallback.onToolbarAction.
 */
package gallery.picker;

import android.view.MotionEvent;
import android.view.View;

import app.drawing.pad.ui.TouchCallback;
import effect.picker.view.ColorSelectListener;

public final class ItemTouchHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
	public final PickerView picker;
	
	public ItemTouchHandler(PickerView picker, ColorSelectListener listener) {
		super(3);
		this.picker = picker;
	}
	
	@Override
	public Object invoke(Object viewObject, Object positionObject, Object eventObject) {
		View view = (View)viewObject;
		int position_ = ((Number)positionObject).intValue();
		MotionEvent event = (MotionEvent)eventObject;
		if(view == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
			throw null;
		}
		else {
			if(event == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
				throw null;
			}
			
			GalleryPresenter presenter = PickerView.presenterOf(picker);
			int action = event.getAction();
			String item = presenter.items.get(position_);
			PickerView view_ = (PickerView)presenter.requireView();
			if(item == null) {
				kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "path");
				throw null;
			}
			ColorSelectListener listener = view_.listener;
			if(listener == null) {
				// Throws when setListener has not run. PickerView installs this handler only
				// inside setListener, after it has stored the listener.
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
				throw null;
			}
			((TouchCallback)listener).onToolbarAction(view, item, action);
			return kotlin.Unit.INSTANCE;
		}
	}
}
