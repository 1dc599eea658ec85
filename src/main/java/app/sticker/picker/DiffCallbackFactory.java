/*
 * Zero-argument function that builds a new StickerPickerAdapter with the diff callback taken from
 * GalleryAdapter. StickerPickerLayout passes its singleton INSTANCE to a lazy delegate, so the
 * adapter is built once, on first access.
 */
package app.sticker.picker;

import gallery.picker.GalleryAdapter;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiffCallbackFactory extends Lambda implements Function0 {

    public static final DiffCallbackFactory INSTANCE = new DiffCallbackFactory();

    @Override
    public Object invoke() {
        GalleryAdapter none = GalleryAdapter.NONE;
        DiffUtil.ItemCallback<String> diffCallback = GalleryAdapter.getDiffCallback();
        return new StickerPickerAdapter(diffCallback);
    }

    public DiffCallbackFactory() {
        super(0);
    }
}
