/*
 * Repository for purchases and premium products. Lookups and saves go through the database's
 * purchase DAO, cast to PurchaseDaoImpl, and come back as lazy Singles. The product list is built
 * from two static maps keyed by product id, one to a title string id and one to an icon drawable
 * id, which the Companion exposes to ProductListLoader. Each public method rejects a null argument
 * before doing any work.
 */
package app.purchase.db;

import app.model.Product;
import app.model.PurchaseEntity;
import app.res.extended.DrawableIds;
import app.res.extended.ExtendedStringIds;

import com.gartenex.livemessage.business.repository.AppDatabase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PurchaseRepository {

    public final AppDatabase db;

    public PurchaseRepository(AppDatabase db) {
        if (db == null) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            throw null;
        }
        this.db = db;
    }

    public final Single<PurchaseEntity> getPurchaseByProductId(String productId) {
        if (productId == null) {
            Intrinsics.checkParameterIsNotNull(productId, "productId");
            throw null;
        }
        // onErrorReturn swaps any error from the DAO's Single for PurchaseEntity.EMPTY, so callers
        // must test for EMPTY instead of handling an error.
        Single<PurchaseEntity> single = ((PurchaseDaoImpl) db.purchaseDao()).getPurchaseByProductId(productId).onErrorReturn(EmptyOnErrorMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "db.purchaseDao().getTran\u2026y.EMPTY\n                }");
        return single;
    }

    public final Single<PurchaseEntity> savePurchase(com.anjlab.android.iab.v3.TransactionDetails purchase) {
        if (purchase == null) {
            Intrinsics.checkParameterIsNotNull(purchase, "purchase");
            throw null;
        }
        // Nothing is written until the Single is subscribed; SavePurchaseCallable then builds the
        // entity, inserts it and emits it.
        Single single = Single.fromCallable(new SavePurchaseCallable(this, purchase));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026 purchaseEntity\n        }");
        return single;
    }

    public final Single<List<Product>> getProductList() {
        // Each subscription runs ProductListLoader again, rebuilding the list from the static
        // maps.
        Single single = Single.fromCallable(ProductListLoader.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026              }\n        }");
        return single;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final Map<String, Integer> getPremiumTitles() {
            return premiumTitleIds;
        }

        public final Map<String, Integer> getPremiumIcons() {
            return premiumIconIds;
        }

        public static Map<String, Integer> getPremiumTitleIds() {
            return premiumTitleIds;
        }

        public static Map<String, Integer> getPremiumIconIds() {
            return premiumIconIds;
        }
    }

    /**
     * This is created before the maps are assigned, but its getters read the static fields at call
     * time, so they see the maps once class initialization has finished.
     */
    public static final Companion companion = new Companion(null);
    public static final Map<String, Integer> premiumTitleIds;
    public static final Map<String, Integer> premiumIconIds;

    static {
        // Both maps must share the same keys, because ProductListLoader looks up each title key in
        // the icon map.
        Map<String, Integer> singletonMap = Collections.singletonMap("app_premium", ExtendedStringIds.settings_remove_watermark);
        Intrinsics.checkExpressionValueIsNotNull(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        premiumTitleIds = singletonMap;
        Map<String, Integer> singletonMap2 = Collections.singletonMap("app_premium", DrawableIds.ic_launcher_app);
        Intrinsics.checkExpressionValueIsNotNull(singletonMap2, "java.util.Collections.si\u2026(pair.first, pair.second)");
        premiumIconIds = singletonMap2;
    }

    public static final AppDatabase getDb(PurchaseRepository repository) {
        return repository.db;
    }
}
