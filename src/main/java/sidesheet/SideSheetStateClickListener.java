package sidesheet;

import E1.m_2;
import E1.u_2;

public final class SideSheetStateClickListener implements u_2 {
  public final com.google.android.material.sidesheet.SideSheetBehavior sheetBehavior;
  public final int targetState;

  public SideSheetStateClickListener(com.google.android.material.sidesheet.SideSheetBehavior behavior,
      int state) {
    this.sheetBehavior = behavior;
    this.targetState = state;
  }

  @Override
  public final boolean perform(android.view.View view, m_2 viewInfo) {
    sheetBehavior.w(targetState);
    return true;
  }
}
