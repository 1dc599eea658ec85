/*
 * Builds the product list from the repository's static premium maps each time its Single is
 * subscribed. The title map's entries are first copied into key/value pairs, then each pair
 * becomes a Product holding the key, the icon id found under the same key in the icon map, and the
 * title id. With the current one-entry maps, the single-entry branch is taken and the result holds
 * exactly one Product.
 */
package app.purchase.db;

import app.model.Product;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public final class ProductListLoader<V> implements Callable {
    public static final ProductListLoader INSTANCE = new ProductListLoader<>();

    @Override
    public Object call() {
        Map<String, Integer> titles = PurchaseRepository.companion.getPremiumTitles();
        if (titles == null) {
            Intrinsics.checkParameterIsNotNull(titles, "receiver$0");
            throw null;
        }
        // Copies the title map into a list of key/value pairs.
        Iterable entries;
        // An empty map and an iterator with no entries both yield kotlin.collections.EmptyList.INSTANCE. One entry becomes a
        // one-element list; more entries go into an ArrayList sized to the map.
        if (titles.size() != 0) {
            Iterator<Map.Entry<String, Integer>> iterator = titles.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = iterator.next();
                if (!iterator.hasNext()) {
                    entries = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair(entry.getKey(), entry.getValue()));
                } else {
                    ArrayList list = new ArrayList<>(titles.size());
                    list.add(new kotlin.Pair(entry.getKey(), entry.getValue()));
                    do {
                        Map.Entry nextEntry = iterator.next();
                        list.add(new kotlin.Pair(nextEntry.getKey(), nextEntry.getValue()));
                    } while (iterator.hasNext());
                    entries = list;
                }
            } else {
                entries = kotlin.collections.EmptyList.INSTANCE;
            }
        } else {
            entries = kotlin.collections.EmptyList.INSTANCE;
        }
        // collectionSizeOrDefault returns the size of a collection and 10 otherwise; entries is
        // always a list here, so the capacity equals the entry count.
        Collection products = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (kotlin.Pair pair : (Iterable<kotlin.Pair>) entries) {
            // MapsKt.getValue throws NoSuchElementException when the key is absent, so every title
            // key needs a matching icon key.
            int iconId = ((Number) kotlin.collections.MapsKt.getValue(PurchaseRepository.companion.getPremiumIcons(), (String) pair.getFirst())).intValue();
            products.add(new Product((String) pair.getFirst(), iconId, ((Number) pair.getSecond()).intValue()));
        }
        return products;
    }
}
