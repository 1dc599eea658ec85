/*
 * A marker type with no methods for the view a presenter holds.
 */
package effect.picker.adapter;

public interface EffectListListener {
}
