/*
 * Handles the two buttons of the terms bottom sheet. Mode 0 records an agree click and passes TRUE
 * to the dialog binding. Any other mode records a close and passes FALSE. Both then dismiss the
 * dialog.
 */
package attribution;

import jalvitro.mobile.domain.attribution.AttributionKeys;

public final class BottomSheetClickListener implements android.view.View.OnClickListener {
  public final int mode;
  public final TermsDialogFragment dialog;

  public BottomSheetClickListener(int mode, TermsDialogFragment dialog) {
    this.mode = mode;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(android.view.View view) {
    switch (mode) {
      case 0: {
        TermsDialogFragment d = dialog;
        AttributionKeys attributionKeys = AttributionKeys.LAP_AgreeAndContinueClick;
        // The view model is read through the fragment's viewModel holder at click time, and the
        // click is tracked before the binding changes or the dialog is dismissed.
        TermsViewModel termsViewModel = (TermsViewModel) d.viewModel.getValue();
        termsViewModel.trackClick(attributionKeys);
        Vf.w_2 binding = d.dialogBinding;
        // When the binding is null, only the binding update is skipped; tracking and dismissal
        // still happen.
        if (binding != null) {
          binding.b0(Boolean.TRUE);
        }
        d.dismiss();
        break;
      }
      default: {
        TermsDialogFragment d = dialog;
        AttributionKeys attributionKeys = AttributionKeys.LAP_AgreementBottomSheetClose;
        // The close branch uses trackClose, not trackClick, so the two buttons are reported
        // through different calls.
        TermsViewModel termsViewModel = (TermsViewModel) d.viewModel.getValue();
        termsViewModel.trackClose(attributionKeys);
        Vf.w_2 binding = d.dialogBinding;
        if (binding != null) {
          binding.b0(Boolean.FALSE);
        }
        d.dismiss();
        break;
      }
    }
  }
}
