/*
 * Immutable row state for one collection item: an id, thumbnail and background paths, format text,
 * a selected flag and a check-visibility int. Instances are never changed; copy and copy$default
 * build new ones, and the main constructor checks every string for null again. equals and hashCode
 * both cover all six fields, so two models with identical contents count as the same item state.
 */
package app.collection.model;

import c.b.b.a.a_2;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemViewModel {
    public final String itemId;
    public final String thumbnailPath;
    public final boolean selected;
    public final String format;
    public final String backgroundPath;
    public final int checkVisibility;

    /**
     * Rejects a null id, thumbnailPath, format or backgroundPath with an exception before any
     * field is assigned; selected and checkVisibility are primitives and accept any value.
     */
    public CollectionItemViewModel(String id, String thumbnailPath, boolean selected, String format, String backgroundPath, int checkVisibility) {
        if (id == null) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            throw null;
        }
        if (thumbnailPath == null) {
            Intrinsics.checkParameterIsNotNull(thumbnailPath, "thumbnailPath");
            throw null;
        }
        if (format == null) {
            Intrinsics.checkParameterIsNotNull(format, "format");
            throw null;
        }
        if (backgroundPath == null) {
            Intrinsics.checkParameterIsNotNull(backgroundPath, "backgroundPath");
            throw null;
        }

        this.itemId = id;
        this.thumbnailPath = thumbnailPath;
        this.selected = selected;
        this.format = format;
        this.backgroundPath = backgroundPath;
        this.checkVisibility = checkVisibility;
    }

    // Default-argument constructor: bit 4 defaults selected to false, bit 32 defaults checkVisibility to 8
    public CollectionItemViewModel(String id, String thumbnailPath, boolean selected, String format, String backgroundPath, int checkVisibility, int mod) {
        // Only bits 4 and 32 are read and all other bits are ignored. Example: mod = 36 (4 | 32)
        // gives selected false and checkVisibility 8 whatever was passed, while mod = 0 passes
        // both through unchanged.
        this(id, thumbnailPath, (mod & 4) != 0 ? false : selected, format, backgroundPath, (mod & 32) != 0 ? 8 : checkVisibility);
    }

    /**
     * Here a set bit means keep the source model's value, unlike the constructor above where it
     * means a fixed default. Bits 1, 2, 4, 8, 16 and 32 map to id, thumbnailPath, selected,
     * format, backgroundPath and checkVisibility. Example: mod = 60 (4 | 8 | 16 | 32) takes only
     * id and thumbnailPath from the arguments and everything else from the source. The source must
     * be non-null because its fields are read.
     */
    public static CollectionItemViewModel copy$default(CollectionItemViewModel CollectionItemViewModel,
                                                       String id, String thumbnailPath, boolean selected, String format,
                                                       String backgroundPath, int checkVisibility, int mod) {
        id = (mod & 1) != 0 ? CollectionItemViewModel.itemId : id;
        thumbnailPath = (mod & 2) != 0 ? CollectionItemViewModel.thumbnailPath : thumbnailPath;
        selected = (mod & 4) != 0 ? CollectionItemViewModel.selected : selected;
        format  = (mod & 8) != 0 ? CollectionItemViewModel.format : format;
        backgroundPath = (mod & 16) != 0 ? CollectionItemViewModel.backgroundPath : backgroundPath;
        checkVisibility = (mod & 32) != 0 ? CollectionItemViewModel.checkVisibility : checkVisibility;
        return CollectionItemViewModel.copy(id, thumbnailPath, selected, format, backgroundPath, checkVisibility);
    }

    /**
     * Returns a new instance and leaves this one untouched; null strings are rejected here and
     * again by the constructor.
     */
    public final CollectionItemViewModel copy(String id, String thumbnailPath, boolean selected,
                                              String format, String backgroundPath, int checkVisibility) {
        if (id == null) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            throw null;
        }
        if (thumbnailPath == null) {
            Intrinsics.checkParameterIsNotNull(thumbnailPath, "thumbnailPath");
            throw null;
        }
        if (format == null) {
            Intrinsics.checkParameterIsNotNull(format, "format");
            throw null;
        }
        if (backgroundPath == null) {
            Intrinsics.checkParameterIsNotNull(backgroundPath, "backgroundPath");
            throw null;
        }

        return new CollectionItemViewModel(id, thumbnailPath, selected, format, backgroundPath, checkVisibility);
    }

    public final String getBackgroundPath() {
        return this.backgroundPath;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final boolean isThumbnailAsset() {
        return StringsKt.startsWith(this.thumbnailPath, "file:///android_asset/", false);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; any other object must be a
        // CollectionItemViewModel with all six fields equal, and strings are compared null-safely.
        if (this != o) {
            if (o instanceof CollectionItemViewModel) {
                CollectionItemViewModel other = (CollectionItemViewModel) o;
                if (Intrinsics.areEqual((Object) this.itemId, (Object) other.itemId)
                        && Intrinsics.areEqual((Object) this.thumbnailPath, (Object) other.thumbnailPath)
                        && this.selected == other.selected
                        && Intrinsics.areEqual((Object) this.format, (Object) other.format)
                        && Intrinsics.areEqual((Object) this.backgroundPath, (Object) other.backgroundPath)
                        && this.checkVisibility == other.checkVisibility) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six fields in declaration order with multiplier 31. selected counts as 1 or 0,
        // and checkVisibility is added last without a further multiply. Overflow wraps silently.
        // It uses the same fields as equals, so equal models hash alike.
        String str = this.itemId;
        int result = (str != null ? str.hashCode() : 0) * 31;
        str = this.thumbnailPath;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        boolean bool = this.selected;
        int i = bool ? 1 : 0;
        result += i;
        result *= 31;
        str = this.format;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        str = this.backgroundPath;
        return ((result + (str != null ? str.hashCode() : 0)) * 31) + this.checkVisibility;
    }

    @Override
    public String toString() {
        // Writes each field after its label in declaration order; the last call receives the
        // builder, checkVisibility and the closing parenthesis.
        StringBuilder builder = a_2.a("CollectionItemViewModel(id=");
        builder.append(this.itemId);
        builder.append(", thumbnailPath=");
        builder.append(this.thumbnailPath);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(", format=");
        builder.append(this.format);
        builder.append(", backgroundPath=");
        builder.append(this.backgroundPath);
        builder.append(", checkVisibility=");
        return a_2.a(builder, this.checkVisibility, ")");
    }
}
