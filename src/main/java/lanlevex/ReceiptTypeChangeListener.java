/*
 * Radio group listener that forwards the new selection to the view model by launching, in the view
 * model's scope, the block SetFromSystemLaunch builds; each change starts a separate coroutine.
 */
package lanlevex;

import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment;
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel;

import app.coroutines.CoroutineLauncher;

public final class ReceiptTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
   public final ReceiptWriteFragment fragment;

   public ReceiptTypeChangeListener(ReceiptWriteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      LanleVexViewModel viewModel = this.fragment.getViewModel();
      // True only when the checked id equals this one constant; any other button yields false.
      boolean flag = checkedId == 2131363307;
      viewModel.getClass();
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, SetFromSystemLaunch.setFromSystemBlock(viewModel, flag), 3);
   }
}
