/*
 * Static converters between PurchaseState and its name, and between Date and epoch milliseconds.
 * Null arguments are rejected by Kotlin parameter checks, which throw.
 */
package app.util.state;

import com.anjlab.android.iab.v3.PurchaseState;

import java.util.Date;

public final class StateConverter {

  static {
    new StateConverter();
  }

  // Unknown state names fall back to Canceled.
  public static final PurchaseState parseState(String value) {
    if (value == null) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
      throw null;
    }

    try {
      // valueOf needs an exact, case-sensitive constant name, so a lower-case or unknown name
      // falls to the catch.
      return (PurchaseState) Enum.valueOf(PurchaseState.class, value);
    } catch (Exception e) {
      return PurchaseState.Canceled;
    }
  }

  public static final String stateToString(PurchaseState state) {
    if (state == null) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
      throw null;
    }
    return state.toString();
  }

  public static final long dateToMillis(Date date) {
    if (date == null) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(date, "date");
      throw null;
    }
    return date.getTime();
  }

  /**
   * The value is read as milliseconds since the epoch, the same unit dateToMillis returns.
   */
  public static final Date millisToDate(long value) {
    return new Date(value);
  }
}
