package app.drawing.toolbar.chooser;

import android.view.View;

import h.b.a.c_2;
import h.b.b.j_2;

/**
 * Handles a click on the effect list: stores the clicked position as the selected type, then
 * applies it. A null view throws.
 */
public final class EffectSelectListener extends j_2 implements c_2 {
    public final EffectChooser owner;

    @Override
    public Object a(Object item, Object position) {
        View view = (View) item;
        int index = ((Number) position).intValue();
        if (view == null) {
            h.b.b.i_2.a("<anonymous parameter 0>");
            throw null;
        }

        EffectChooser.setSelectedType(this.owner, index);
        EffectChooser.applyEffectType(this.owner, EffectChooser.getSelectedType(this.owner));
        return h.j_2.a;
    }

    public EffectSelectListener(EffectChooser chooser) {
        super(2);
        this.owner = chooser;
    }
}
