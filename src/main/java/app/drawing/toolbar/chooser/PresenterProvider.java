package app.drawing.toolbar.chooser;

import effect.picker.adapter.EffectPresenter;
import app.rx.RxSchedulers;
import h.b.a.a_2;
import h.b.b.j_2;

/**
 * Builds the EffectPresenter for its chooser using the shared schedulers instance.
 */
public final class PresenterProvider extends j_2 implements a_2 {
    public final EffectChooser owner;

    @Override
    public Object a() {
        return new EffectPresenter(owner, RxSchedulers.Companion.getInstance());
    }

    public PresenterProvider(EffectChooser chooser) {
        super(0);
        this.owner = chooser;
    }
}
