/*
 * Empty interface serving as the view type for ExportPresenterBase.
 */
package app.export;

public interface ExportView {
}
