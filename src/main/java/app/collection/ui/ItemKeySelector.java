/*
 * Predicate for Kotlin sequence filtering that returns an item's selected flag as a Boolean;
 * CountItems uses it to keep only selected items, and a null item fails the parameter check.
 */
package app.collection.ui;

import app.collection.model.CollectionItemViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns whether an item is selected.
 */
public final class ItemKeySelector extends Lambda implements Function1 {
    public static final ItemKeySelector instance = new ItemKeySelector();
    public ItemKeySelector() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        CollectionItemViewModel item = (CollectionItemViewModel) p1;
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item.selected;
    }
}
