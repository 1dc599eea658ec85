/*
 * An empty interface with no members, so implementing it requires nothing.
 */
package app.download;

public interface DownloadMarker {
}
