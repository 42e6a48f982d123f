/*
 * Four sides, START, TOP, END and BOTTOM, tagged with integer codes 0 to 3.
 */
package app.spinner;

public enum Side {
  START(0),

  TOP(1),

  END(2),

  BOTTOM(3);

  public final int value;

  Side(int value) {
    this.value = value;
  }
}
