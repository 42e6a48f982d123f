package lanlevex;

import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment;

import app.coroutines.CoroutineLauncher;

public final class ReceiptTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
   public final ReceiptWriteFragment fragment;

   public ReceiptTypeChangeListener(ReceiptWriteFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int initialValue = ReceiptWriteFragment.INITIAL_VALUE;
      LanleVexViewModel viewModel = this.fragment.getViewModel();
      // True only for that one button id; any other id, including -1 when the group is cleared,
      // gives false.
      boolean flag = checkedId == 2131363307;
      viewModel.getClass();
      // The update runs in the view model's scope, not inside this callback.
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SetFromSystemLambda(viewModel, flag, null), 3);
   }
}
