/*
 * Zero-argument function that the fragment's lazy delegate calls once to build the sticker adapter
 * with the shared url-based diff callback.
 */
package sticker.view;

/**
 * Creates the {@link StickerAdapter} with its diff callback.
 */
public final class StickerAdapterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final StickerAdapterFactory INSTANCE = new StickerAdapterFactory();

  public StickerAdapterFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new StickerAdapter(StickerAdapter.getDiffCallback());
  }
}
