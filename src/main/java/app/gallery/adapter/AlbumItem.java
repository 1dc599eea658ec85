/*
 * Immutable value type for one album row: the image count as text, a sample image path, the bucket
 * name and the bucket id. The constructor throws on any null argument, so every field is non-null.
 * equals, hashCode and toString all use the four fields in that same order.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumItem {
    public final String bucketId;
    public final String bucketName;
    /**
     * Kept as a String because it is read straight from a cursor column and shown as text.
     */
    public final String count;
    public final String path;

    /**
     * Arguments are checked in the order count, path, bucketName, bucketId; fields are assigned
     * only once all four pass.
     */
    public AlbumItem(String count, String path, String bucketName, String bucketId) {
        if (count == null) {
            Intrinsics.checkParameterIsNotNull(count, "count");
            throw null;
        }
        if (path == null) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            throw null;
        }
        if (bucketName == null) {
            Intrinsics.checkParameterIsNotNull(bucketName, "bucketName");
            throw null;
        }
        if (bucketId != null) {
            this.count = count;
            this.path = path;
            this.bucketName = bucketName;
            this.bucketId = bucketId;
            return;
        }
        Intrinsics.checkParameterIsNotNull(bucketId, "bucketId");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise a non-AlbumItem gives false, and an
        // AlbumItem must match on all four fields.
        if (this != other) {
            if (other instanceof AlbumItem) {
                AlbumItem albumItem = (AlbumItem) other;
                if (Intrinsics.areEqual((Object) this.count, (Object) albumItem.count) && Intrinsics.areEqual((Object) this.path, (Object) albumItem.path) && Intrinsics.areEqual((Object) this.bucketName, (Object) albumItem.bucketName) && Intrinsics.areEqual((Object) this.bucketId, (Object) albumItem.bucketId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31: ((count*31 + path)*31 + name)*31 + id. Each
        // term is that field's String hash, or 0 for null, and int overflow simply wraps.
        int hashCode;
        int i = 0;
        String str = this.count;
        int i2 = 0;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        String str2 = this.path;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        hashCode = (i2 + hashCode) * 31;
        str2 = this.bucketName;
        i2 = (str2 != null ? str2.hashCode() : 0) + hashCode;
        hashCode = i2 * 31;
        str2 = this.bucketId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlbumItem(count=");
        sb.append(this.count);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", bucketName=");
        sb.append(this.bucketName);
        sb.append(", bucketId=");
        sb.append(this.bucketId);
        sb.append(")");
        return sb.toString();
    }
}
