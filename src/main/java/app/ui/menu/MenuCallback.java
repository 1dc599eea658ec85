/*
 * An empty interface; MenuLayoutListener casts the stored callback to DrawingPresenter.
 */
package app.ui.menu;

public interface MenuCallback {
}
