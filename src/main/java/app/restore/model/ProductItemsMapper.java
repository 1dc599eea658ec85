/*
 * Turns a list of (purchase, product) pairs into row models. A product counts as purchased when
 * its id equals the paired purchase's id. A purchased product gets the purchased label and a false
 * flag; any other product gets the restore label and a true flag.
 */
package app.restore.model;

import app.files.ResourceStringProvider;
import app.files.StringResolver;
import app.model.Product;
import app.model.PurchaseEntity;
import app.res.extended.ExtendedStringIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItemsMapper<T, R> implements io.reactivex.functions.Function {
    public final RestorePurchaseViewModel viewModel;

    public ProductItemsMapper(RestorePurchaseViewModel restorePurchaseViewModel) {
        this.viewModel = restorePurchaseViewModel;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        if (list != null) {
            Iterable<kotlin.Pair> iterable = list;
            // The input is a List, so the helper sizes the output from the list's own size rather
            // than the fallback of 10.
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (kotlin.Pair pair : iterable) {
                // The pair holds the purchase first and the product second, which is the order
                // ProductPairMapper builds it in.
                boolean purchased = Intrinsics.areEqual((Object) ((Product) pair.getSecond()).productId, (Object) ((PurchaseEntity) pair.getFirst()).productId);
                StringResolver resolver;
                int textRes;
                if (purchased) {
                    resolver = RestorePurchaseViewModel.resourceProviderOf(this.viewModel);
                    textRes = ExtendedStringIds.restore_purchased;
                } else {
                    resolver = RestorePurchaseViewModel.resourceProviderOf(this.viewModel);
                    textRes = ExtendedStringIds.restore_action;
                }
                // The resolver must actually be a ResourceStringProvider; any other StringResolver
                // makes this cast fail.
                String actionText = ((ResourceStringProvider) resolver).getString(textRes);
                Product product = (Product) pair.getSecond();
                // The flag is the inverse of purchased, so only rows that have not been restored
                // get a true flag.
                arrayList.add(new ProductItemViewModel(product.productId, product.iconRes, product.nameRes, !purchased, actionText));
            }
            return arrayList;
        }
        Intrinsics.checkParameterIsNotNull(list, "it");
        throw null;
    }
}
