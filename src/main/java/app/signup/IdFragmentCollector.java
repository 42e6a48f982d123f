package app.signup;

import androidx.core.os.BundleKt;

import app.form.FormState;
import app.imagepicker.AppUtils;
import app.ui.binding.InputFormBinding5;

import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel;
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Handles InputIdFragment flow events; the variant id picks the action taken.
 */
public final class IdFragmentCollector implements FlowCollector {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ InputIdFragment f$0;

    public /* synthetic */ IdFragmentCollector(InputIdFragment inputIdFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = inputIdFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        InputIdFragment inputIdFragment = this.f$0;
        switch (this.$r8$classId) {
            // Variant 0 ignores the emitted value and just empties the email field.
            case 0:
                ((InputFormBinding5) inputIdFragment.getBinding()).emailInput.setText("");
                return Unit.INSTANCE;
            default:
                // Any other variant treats the value as a navigation destination id.
                int intValue = ((Number) obj).intValue();
                int i = InputIdFragment.$stable;
                SignUpViewModel4 signUpViewModel4 = (SignUpViewModel4) inputIdFragment.viewModel26.getValue();
                SignUpBundleModel signUpBundleModel = signUpViewModel4.bundle;
                if (signUpBundleModel != null) {
                    String phoneNum = ((FormState) ((MutableStateFlow) signUpViewModel4.formStateFlow.a).getValue()).text;
                    // The bundle is copied with the form text as its second field. A null bundle
                    // stays null and is forwarded as null.
                    signUpBundleModel = SignUpBundleModel.copy(signUpBundleModel, null, phoneNum, null, null, null, null, null, 2045);
                }
                AppUtils.navigateTo(S7.b_2.e(inputIdFragment), intValue, BundleKt.bundleOf(new Pair("SignUpKey", signUpBundleModel)), null, false, 28);
                return Unit.INSTANCE;
        }
    }
}
