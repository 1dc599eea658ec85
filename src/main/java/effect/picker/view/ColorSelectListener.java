/*
 * Receives an action from an item view along with its text and code.
 */
package effect.picker.view;

public interface ColorSelectListener {
    void onToolbarAction(android.view.View itemView, String text, int action);
}
