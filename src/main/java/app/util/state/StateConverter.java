package app.util.state;

import c.c.a.a.a.i_2;

import java.util.Date;

/**
 * Static conversions between state names, state values and dates; nothing here keeps state.
 */
public final class StateConverter {

  static {
    new StateConverter();
  }

  // Unknown state names fall back to Canceled.
  public static final i_2 parseState(String value) {
    if (value == null) {
      h.b.b.i_2.a("value");
      throw null;
    }

    // Matching is exact and case-sensitive, so a lowercase name also ends up as Canceled.
    try {
      return (i_2) Enum.valueOf(i_2.class, value);
    } catch (Exception e) {
      return i_2.Canceled;
    }
  }

  public static final String stateToString(i_2 state) {
    if (state == null) {
      h.b.b.i_2.a("state");
      throw null;
    }
    return state.toString();
  }

  public static final long dateToMillis(Date date) {
    if (date == null) {
      h.b.b.i_2.a("date");
      throw null;
    }
    return date.getTime();
  }

  /**
   * Any long is accepted, including negative values before the epoch; this is the inverse of
   * dateToMillis.
   */
  public static final Date millisToDate(long value) {
    return new Date(value);
  }
}
