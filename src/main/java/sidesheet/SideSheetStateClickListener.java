/*
 * Accessibility action that moves the side sheet to a fixed state and always reports success. The
 * view and command arguments are ignored, so every invocation requests the same state.
 */
package sidesheet;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public final class SideSheetStateClickListener implements AccessibilityViewCommand {
  public final com.google.android.material.sidesheet.SideSheetBehavior sheetBehavior;
  public final int targetState;

  public SideSheetStateClickListener(com.google.android.material.sidesheet.SideSheetBehavior behavior,
      int state) {
    this.sheetBehavior = behavior;
    this.targetState = state;
  }

  @Override
  public final boolean perform(android.view.View view, CommandArguments viewInfo) {
    sheetBehavior.setState(targetState);
    return true;
  }
}
