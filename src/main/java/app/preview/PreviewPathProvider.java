/*
 * Supplies PreviewFragment's lazy path by reading the "key_path" string from the fragment's
 * arguments.
 */
package app.preview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewPathProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final PreviewFragment fragment;

    @Override
    public Object invoke() {
        String path = this.fragment.getArgs().getString("key_path");
        // A missing or null entry throws NullPointerException instead of returning null.
        if (path == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return path;
        }
    }

    public PreviewPathProvider(PreviewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }


}
