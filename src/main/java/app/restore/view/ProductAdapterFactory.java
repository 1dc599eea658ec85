package app.restore.view;

import h.b.b.j_2;

/**
 * No-argument function that builds a fresh adapter on each call. All of them share the static diff
 * callback.
 */
public final class ProductAdapterFactory extends j_2 implements h.b.a.a_2 {
    public static final ProductAdapterFactory INSTANCE = new ProductAdapterFactory();

    public ProductAdapterFactory() {
        super(0);
    }

    @Override
    public Object a() {
        ProductAdapter companion = ProductAdapter.COMPANION;
        return new ProductAdapter(ProductAdapter.getDiffCallback());
    }
}
