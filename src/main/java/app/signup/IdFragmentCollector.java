/*
 * Reacts to values emitted into flows observed by InputIdFragment, with the $r8$classId given at
 * construction choosing the behaviour. Id 0 ignores the value and empties the email input. Any
 * other id treats the value as a navigation destination, copies the view model's bundle with the
 * form text as its id, and navigates there with that bundle under SignUpKey.
 */
package app.signup;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import app.imagepicker.AppUtils;
import app.ui.binding.FragmentSignUpInputIdBinding;

import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel;
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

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
            case 0:
                ((FragmentSignUpInputIdBinding) inputIdFragment.getBinding()).emailInput.setText("");
                return Unit.INSTANCE;
            default:
                // A value that is not a Number throws ClassCastException here.
                int intValue = ((Number) obj).intValue();
                SignUpIdViewModel signUpViewModel4 = InputIdFragmentSupportKt.getViewModel(inputIdFragment);
                SignUpBundleModel signUpBundleModel = signUpViewModel4.getBundle();
                // With no bundle, withId is skipped and null is put in the navigation arguments.
                if (signUpBundleModel != null) {
                    // The form text is read when the value arrives, so the bundle carries whatever
                    // was typed at that moment.
                    String phoneNum = signUpViewModel4.getFormStateFlow().getValue().getText();
                    signUpBundleModel = InputIdFragmentSupportKt.withId(signUpBundleModel, phoneNum);
                }
                AppUtils.INSTANCE.navigateTo(FragmentKt.findNavController(inputIdFragment), intValue, BundleKt.bundleOf(new Pair("SignUpKey", signUpBundleModel)), null, false);
                return Unit.INSTANCE;
        }
    }
}
