/*
 * Marker list cell with no data; the single EMPTY instance stands for every empty cell.
 */
package app.lorvora;

public final class IxviNixEmptyCellModel extends IxviNixModel {

  public static final IxviNixEmptyCellModel EMPTY = new IxviNixEmptyCellModel();

  @Override
  public final Integer bindingVariableId() {
    return Integer.valueOf(38);
  }

  // All instances are interchangeable, so any two compare equal
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof IxviNixEmptyCellModel)) return false;
    return true;
  }

  /**
   * A constant hash matches equals, which treats all instances as equal.
   */
  @Override
  public final int hashCode() {
    return -982444423;
  }

  @Override
  public final int layoutId() {
    // Every instance binds the same fixed layout and binding variable, so one shared instance is
    // enough.
    return 2131558871;
  }

  @Override
  public final String toString() {
    return "IxviNixEmptyCell";
  }
}
