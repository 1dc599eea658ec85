/*
 * An empty interface; MenuLayoutListener casts the click listener it gets back to MenuController.
 */
package app.ui.menu;

public interface MenuHost {
}
