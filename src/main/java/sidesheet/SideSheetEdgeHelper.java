/*
 * Gives the side-sheet behavior edge-specific offsets, margins and a side ordinal. Each method
 * branches on the edge chosen at construction and combines fields of the behavior. Two static
 * helpers pack several flows into an array, in argument order, together with a transform.
 */
package sidesheet;

public final class SideSheetEdgeHelper {
  public final int edge;
  public final com.google.android.material.sidesheet.SideSheetBehavior sheetBehavior;
  // edge 0 is the left edge, any other value the right edge

  public SideSheetEdgeHelper(com.google.android.material.sidesheet.SideSheetBehavior behavior, int edge) {
    this.edge = edge;
    this.sheetBehavior = behavior;
  }

  public final int getEdgeOffset(android.view.View view) {
    switch (edge) {
      // For example, with o 16 and view right 300 the result is 316; on the other edge, left 700
      // gives 684.
      case 0: return sheetBehavior.o + view.getRight();
      default: return view.getLeft() - sheetBehavior.o;
    }
  }

  public final int getOuterMargin() {
    switch (edge) {
      // With l 280 and o 16, the left edge gives -296. The right edge returns m unchanged.
      case 0: return -(sheetBehavior.l + sheetBehavior.o);
      default: return sheetBehavior.m;
    }
  }

  public final int getInnerMargin() {
    switch (edge) {
      case 0: return java.lang.Math.max(0, sheetBehavior.n + sheetBehavior.o);
      // The result is clamped at zero. With m 1080, l 280 and o 16 this gives 784, and if l plus o
      // exceeds m the result is 0.
      default: return java.lang.Math.max(0, sheetBehavior.m - sheetBehavior.l - sheetBehavior.o);
    }
  }

  public final int getSideOrdinal() {
    switch (edge) {
      case 0: return 1;
      default: return 0;
    }
  }

  public final void setEdgeMargin(android.view.ViewGroup.MarginLayoutParams params, int margin) {
    switch (edge) {
      // Only one side's margin is written; the opposite margin keeps its old value.
      case 0: params.leftMargin = margin; break;
      default: params.rightMargin = margin; break;
    }
  }

  public static final Cg.i0_2 combineThreeFlows(
      Cg.i_2 f1, Cg.i_2 f2, Cg.H0 f3,
      hf.o_2 transform) {
    // The third flow has a different type from the others but still takes the third slot, so the
    // transform receives values in argument order.
    Cg.i_2[] flows = new Cg.i_2[]{f1, f2, f3};
    return new Cg.i0_2(flows, transform);
  }

  public static final Cg.i0_2 combineFiveFlows(
      Cg.i_2 f1, Cg.i_2 f2, Cg.i_2 f3,
      Cg.i_2 f4, Cg.i_2 f5,
      hf.q_2 transform) {
    // The five flows keep their argument order in the array.
    Cg.i_2[] flows = new Cg.i_2[]{f1, f2, f3, f4, f5};
    return new Cg.i0_2(flows, transform);
  }
}
