/*
 * Item click handler for the effect list. EffectChooser.show installs it on the adapter, which
 * passes in the clicked view and its position; a null view throws.
 */
package app.drawing.toolbar.chooser;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EffectSelectListener extends Lambda implements Function2 {
    public final EffectChooser owner;

    @Override
    public Object invoke(Object item, Object position) {
        View view = (View) item;
        int index = ((Number) position).intValue();
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
            throw null;
        }

        // The position becomes selectedType and is applied at once, so the list index is used
        // directly as the effect type code.
        EffectChooser.setSelectedType(this.owner, index);
        EffectChooser.applyEffectType(this.owner, EffectChooser.getSelectedType(this.owner));
        return kotlin.Unit.INSTANCE;
    }

    public EffectSelectListener(EffectChooser chooser) {
        super(2);
        this.owner = chooser;
    }
}
