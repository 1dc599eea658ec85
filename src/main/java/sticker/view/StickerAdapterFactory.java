package sticker.view;

/**
 * Creates the {@link StickerAdapter} with its diff callback.
 */
public final class StickerAdapterFactory extends h.b.b.j_2 implements h.b.a.a_2 {
  public static final StickerAdapterFactory INSTANCE = new StickerAdapterFactory();

  public StickerAdapterFactory() {
    super(0);
  }

  @Override
  public Object a() {
    // Every call builds a new adapter; all of them share the one static diff callback.
    return new StickerAdapter(StickerAdapter.getDiffCallback());
  }
}
