/*
 * No-argument callback on a ReceiptWriteViewModel whose action depends on mode. Modes 0 and 1 only
 * emit login required; mode 2 logs a yes answer for the MY_UserInfoNeedBeforeReviewClick event and
 * shows a dialog; any other mode logs a no answer for that event and then emits login required.
 */
package lanlevex;

import app.dialog.EventBus;

import app.navigation.DialogHelper;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.ResponseProperty;
import jalvitro.mobile.domain.attribution.YesNoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.AppViewModel;

public final class ReceiptActionCallback implements Function0 {
   public final int mode;
   public final ReceiptWriteViewModel owner;

   public ReceiptActionCallback(ReceiptWriteViewModel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            this.owner.emitLoginRequired();
            return Unit.INSTANCE;
         case 1:
            this.owner.emitLoginRequired();
            return Unit.INSTANCE;
         case 2:
            {
               AttributionKeys keys = AttributionKeys.MY_UserInfoNeedBeforeReviewClick;
               ResponseProperty property = new ResponseProperty(YesNoType.YES.getValue());
               // The owner is used through its AppViewModel type for the logging and preference
               // calls.
               AppViewModel viewModel = this.owner;
               AppViewModel.logAttributionEvent$default(viewModel, keys, property, null, false, false, 20);
               // The dialog id passed depends only on whether the preference manager reports a
               // logged-in user.
               DialogHelper.show(
                  viewModel.getPreferenceManager().isLoggedIn() ? 2131361930 : 2131361929, null, EventBus.INSTANCE
               );
               return Unit.INSTANCE;
            }
         default:
            {
               AttributionKeys keys = AttributionKeys.MY_UserInfoNeedBeforeReviewClick;
               ResponseProperty property = new ResponseProperty(YesNoType.NO.getValue());
               AppViewModel viewModel = this.owner;
               // Logging comes before emitLoginRequired, so the no answer is logged before the
               // login flow starts.
               AppViewModel.logAttributionEvent$default(viewModel, keys, property, null, false, false, 20);
               viewModel.emitLoginRequired();
               return Unit.INSTANCE;
            }
      }
   }
}
