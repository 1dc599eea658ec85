/*
 * Receives each effect list and hands it to the adapter of the presenter's view, which must be an
 * EffectChooser or the cast fails.
 */
package effect.picker.adapter;

import app.drawing.toolbar.chooser.EffectChooser;

import java.util.List;

public final class EffectListConsumer<T>
  implements io.reactivex.functions.Consumer {
  public final EffectPresenter owner;

  public EffectListConsumer(EffectPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object value) {
    List items = (List)value;
    EffectListListener listView = this.owner.view;
    ((EffectChooser)listView).adapter.submitList(items);
  }
}
