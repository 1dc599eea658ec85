package effect.picker.view;

/**
 * Has no members; it is only stored on the adapter through setListener.
 */
public interface ColorSelectListener {
}
