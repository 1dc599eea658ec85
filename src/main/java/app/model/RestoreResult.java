/*
 * Holds the transaction details looked up for one product, or null if none were passed in.
 * Equality and hash follow the wrapped details, so two results with null content are equal.
 */
package app.model;

import com.anjlab.android.iab.v3.TransactionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreResult {
    public final TransactionDetails content;

    public RestoreResult(TransactionDetails content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        Object obj2 = this;
        if (obj2 != obj) {
            // areEqual treats two nulls as equal and otherwise defers to
            // TransactionDetails.equals.
            return (obj instanceof RestoreResult) && Intrinsics.areEqual(this.content, ((RestoreResult) obj).content);
        }
        return true;
    }

    @Override
    public int hashCode() {
        TransactionDetails details = this.content;
        return details != null ? details.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RestoreResult(content=");
        sb.append(this.content);
        sb.append(")");
        return sb.toString();
    }
}
