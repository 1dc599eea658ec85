/*
 * Base for the toolbar choosers: each one shows, hides and reports a type code, and notifySelected
 * forwards that code to listener when one is set.
 */
package app.drawing.toolbar.chooser;

public abstract class ChooserPopup {
    public ChooserPopup.OnSelectListener listener;

    public abstract void show();

    public abstract int getType();

    public abstract void hide();

    public final void notifySelected(){
        if(listener != null) listener.onSelect(getType());
    }

    public interface OnSelectListener {
        void onSelect(int type);
    }
}
