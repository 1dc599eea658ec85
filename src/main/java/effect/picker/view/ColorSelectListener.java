package effect.picker.view;

/**
 * Told of hover actions on a picker item; stored on the adapter through setListener.
 */
public interface ColorSelectListener {
    void onToolbarAction(android.view.View itemView, String text, int action);
}
