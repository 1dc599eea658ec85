package app.purchase.db;

import app.model.Product;

import h.b.b.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Builds one Product per entry of the premium title map, taking the icon from the icon map under
 * the same key.
 */
public final class ProductListLoader<V> implements Callable {
    public static final ProductListLoader INSTANCE = new ProductListLoader<>();

    @Override
    public Object call() {
        Map<String, Integer> titles = PurchaseRepository.companion.getPremiumTitles();
        if (titles == null) {
            i_2.a("receiver$0");
            throw null;
        }
        // Copies the title map into a list of key/value pairs.
        Iterable entries;
        // An empty map and an iterator with no entries both yield h.a.e_2.a. One entry becomes a
        // one-element list; more entries go into an ArrayList sized to the map.
        if (titles.size() != 0) {
            Iterator<Map.Entry<String, Integer>> iterator = titles.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = iterator.next();
                if (!iterator.hasNext()) {
                    entries = e.b.b.c_2.a(new h.e_2(entry.getKey(), entry.getValue()));
                } else {
                    ArrayList list = new ArrayList<>(titles.size());
                    list.add(new h.e_2(entry.getKey(), entry.getValue()));
                    do {
                        Map.Entry nextEntry = iterator.next();
                        list.add(new h.e_2(nextEntry.getKey(), nextEntry.getValue()));
                    } while (iterator.hasNext());
                    entries = list;
                }
            } else {
                entries = h.a.e_2.a;
            }
        } else {
            entries = h.a.e_2.a;
        }
        Collection products = new ArrayList<>(e.b.b.c_2.a(entries, 10));
        for (h.e_2 pair : (Iterable<h.e_2>) entries) {
            // The icon is read by the title's key, so every title key needs a matching icon entry.
            int iconId = ((Number) h.a.b_2.a(PurchaseRepository.companion.getPremiumIcons(), pair.a)).intValue();
            products.add(new Product((String) pair.a, iconId, ((Number) pair.b).intValue()));
        }
        return products;
    }
}
