/*
 * Factory that EffectChooser's presenterLazy runs once; it builds an EffectPresenter bound to that
 * chooser and the shared RxSchedulers instance.
 */
package app.drawing.toolbar.chooser;

import effect.picker.adapter.EffectPresenter;
import app.rx.RxSchedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterProvider extends Lambda implements Function0 {
    public final EffectChooser owner;

    @Override
    public Object invoke() {
        return new EffectPresenter(owner, RxSchedulers.companion.getInstance());
    }

    public PresenterProvider(EffectChooser chooser) {
        super(0);
        this.owner = chooser;
    }
}
