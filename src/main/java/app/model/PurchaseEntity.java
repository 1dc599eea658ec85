/*
 * Value object for one purchase record: product id, order id, optional purchase time and a
 * billing-library purchase state. The constructor rejects null ids and a null state but accepts a
 * null time. EMPTY is a shared instance with blank ids, no time and the Canceled state. equals,
 * hashCode and toString all cover the four fields.
 */
package app.model;

import com.anjlab.android.iab.v3.PurchaseState;

import java.util.Date;

public final class PurchaseEntity {
    /**
     * Compare against this with equals rather than identity: any entity with blank ids, a null
     * time and Canceled status is equal to it.
     */
    public static final PurchaseEntity EMPTY = new PurchaseEntity("", "", null, PurchaseState.Canceled);

    public final String productId;
    public final String orderId;
    public final Date purchaseTime;
    public final PurchaseState status;

    /**
     * The checks run in the order productId, orderId, status, so the first null among them decides
     * which parameter name the thrown error reports.
     */
    public PurchaseEntity(String str, String str2, Date date, PurchaseState state) {
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "productId");
            throw null;
        } else if (str2 == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str2, "orderId");
            throw null;
        } else if (state != null) {
            this.productId = str;
            this.orderId = str2;
            // purchaseTime is the only field allowed to stay null.
            this.purchaseTime = date;
            this.status = state;
        } else {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "status");
            throw null;
        }
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final PurchaseState getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        Object obj2 = this;
        if (obj2 != obj) {
            if (obj instanceof PurchaseEntity) {
                PurchaseEntity purchaseEntity = (PurchaseEntity) obj;
                // Dates compare by their millisecond value, so two entities built from separate
                // Date objects for the same instant are equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.productId, (Object) purchaseEntity.productId)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.orderId, (Object) purchaseEntity.orderId)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.purchaseTime, purchaseEntity.purchaseTime)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.status, purchaseEntity.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.productId;
        int i = 0;
        // Each field's hash, or 0 when it is null, is added and then multiplied by 31. Only
        // purchaseTime can actually be null here.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.orderId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Date date = this.purchaseTime;
        int hashCode3 = (hashCode2 + (date != null ? date.hashCode() : 0)) * 31;
        PurchaseState state = this.status;
        if (state != null) {
            i = state.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchaseEntity(productId=");
        sb.append(this.productId);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", purchaseTime=");
        sb.append(this.purchaseTime);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
