/*
 * A mutable holder for a single Uri, which stays null until assigned.
 */
package app.model2;

import android.net.Uri;

public final class UriHolder {
    public Uri uri;
}
