package gallery.picker;

import android.view.MotionEvent;
import android.view.View;

import app.drawing.pad.ui.TouchCallback;
import effect.picker.view.ColorSelectListener;

/**
 * Forwards hover events on an image to the toolbar listener, with the image's path and action
 * code.
 */
public final class ItemTouchHandler extends h.b.b.j_2 implements h.b.a.d_2 {
	public final PickerView picker;
	
	public ItemTouchHandler(PickerView picker, ColorSelectListener listener) {
		super(3);
		this.picker = picker;
	}
	
	@Override
	public Object a(Object viewObject, Object positionObject, Object eventObject) {
		View view = (View)viewObject;
		int position_ = ((Number)positionObject).intValue();
		MotionEvent event = (MotionEvent)eventObject;
		if(view == null) {
			h.b.b.i_2.a("view");
			throw null;
		}
		else {
			if(event == null) {
				h.b.b.i_2.a("event");
				throw null;
			}
			
			GalleryPresenter presenter = PickerView.presenterOf(picker);
			int action = event.getAction();
			String item = presenter.items.get(position_);
			PickerView view_ = (PickerView)presenter.requireView();
			if(item == null) {
				h.b.b.i_2.a("path");
				throw null;
			}
			// The listener is read from the presenter's view when the event arrives, so
			// setListener must have run or this throws.
			ColorSelectListener listener = view_.listener;
			if(listener == null) {
				h.b.b.i_2.b("listener");
				throw null;
			}
			((TouchCallback)listener).onToolbarAction(view, item, action);
			return h.j_2.a;
		}
	}
}
