/*
 * Empty marker type; EffectChooser casts its instance to SliderCallback.
 */
package app.drawing.toolbar.chooser;

public interface ChooserPresenter {
}
