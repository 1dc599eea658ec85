/*
 * Zero-argument Kotlin lambda that builds a new ProductAdapter around the shared diff callback
 * each time it is invoked.
 */
package app.restore.view;

import kotlin.jvm.internal.Lambda;

public final class ProductAdapterFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProductAdapterFactory INSTANCE = new ProductAdapterFactory();

    public ProductAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        ProductAdapter companion = ProductAdapter.COMPANION;
        return new ProductAdapter(ProductAdapter.getDiffCallback());
    }
}
