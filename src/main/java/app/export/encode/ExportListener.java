/*
 * Marker type for export callbacks; RenderSession casts it to ExportController before each use.
 */
package app.export.encode;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface ExportListener {
}
