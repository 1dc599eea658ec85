/*
 * Marker type for views that a StickerPickerPresenter can attach; it declares no methods.
 */
package app.sticker.picker;

public interface StickerPickerView {
}
