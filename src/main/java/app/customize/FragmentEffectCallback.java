/*
 * Holds the dialog fragment so the controller can reach its bus, context and file chooser.
 */
package app.customize;

public final class FragmentEffectCallback implements EffectCallback {
    public final CustomizeDialogFragment fragment;

    public FragmentEffectCallback(CustomizeDialogFragment fragment) {
        this.fragment = fragment;
    }
}
