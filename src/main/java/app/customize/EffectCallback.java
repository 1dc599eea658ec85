/*
 * Marker type with no methods; the controller casts it to FragmentEffectCallback.
 */
package app.customize;

public interface EffectCallback {

}
