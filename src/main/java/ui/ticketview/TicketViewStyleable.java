/*
 * Attribute table for a TicketView custom view, in the layout that TypedArray lookups expect.
 * TicketView is the array of attribute ids, and each index constant names the position of one
 * attribute in that array.
 */
package ui.ticketview;

public final class TicketViewStyleable {
  /**
   * The order of this array must match the index constants below; reordering one without the other
   * reads the wrong attribute.
   */
  public static final int[] TicketView = { 16843840, 2130968630,
      2130968644, 2130968645, 2130968758, 2130968759, 2130968771, 2130968772,
      2130968773, 2130968776, 2130968778, 2130968983, 2130969013, 2130969014,
      2130969026, 2130969027, 2130969125 };

  /**
   * Index 0 is the framework elevation attribute, and the custom attributes follow in alphabetical
   * order.
   */
  public static final int TicketView_android_elevation = 0;
  public static final int TicketView_backgroundColor = 1;
  public static final int TicketView_borderColor = 2;
  public static final int TicketView_borderWidth = 3;
  public static final int TicketView_cornerRadius = 4;
  public static final int TicketView_cornerType = 5;
  public static final int TicketView_dividerColor = 6;
  public static final int TicketView_dividerDashGap = 7;
  public static final int TicketView_dividerDashLength = 8;
  public static final int TicketView_dividerType = 9;
  public static final int TicketView_dividerWidth = 10;
  public static final int TicketView_orientation = 11;
  public static final int TicketView_scallopPositionPercent = 12;
  public static final int TicketView_scallopRadius = 13;
  public static final int TicketView_showBorder = 14;
  public static final int TicketView_showDivider = 15;
  /**
   * The last index, 16, matches the 17 entries in the array.
   */
  public static final int TicketView_ticketElevation = 16;
}
