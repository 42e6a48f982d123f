/*
 * Handles events emitted to a TermsFragment, with $r8$classId choosing the behaviour. Id 0 treats
 * the value as a navigation destination: it copies the view model's sign-up bundle, replacing only
 * its last list argument with the timer value when that applies, and navigates with the copy under
 * SignUpKey. Any other id treats the value as TermsData, navigates to a fixed destination with the
 * data's url under extra_url, then sets the toolbar title from the data.
 */
package app.signup;

import androidx.core.os.BundleKt;

import app.imagepicker.AppUtils;

import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel;
import jalvitro.mobile.ui.screen.login.signup.TermsFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TermsEventCollector implements FlowCollector {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TermsFragment f$0;

    public /* synthetic */ TermsEventCollector(TermsFragment termsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = termsFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        TermsFragment termsFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int intValue = ((Number) obj).intValue();
                SignUpTermsViewModel viewModel = termsFragment.getViewModel5();
                // This empty list is shared by both fallback branches of the choice below.
                List list = kotlin.collections.CollectionsKt.emptyList();
                MutableStateFlow stateFlow = viewModel.getTimerSeconds();
                // The timer value is only passed on while it is running (not -1) and loading is set
                List singletonList = ((Number) stateFlow.getValue()).longValue() == -1L ? list : viewModel.getLoading().getValue().booleanValue() ? kotlin.collections.CollectionsKt.listOf(stateFlow.getValue()) : list;
                SignUpBundleModel signUpBundleModel = viewModel.getSignUpBundle();
                // With no bundle, null is sent; otherwise every field is copied as is and only the
                // list is replaced, e.g. a timer at 42 with loading true gives [42], and -1 gives
                // [].
                SignUpBundleModel copy = signUpBundleModel != null ? signUpBundleModel.copy(signUpBundleModel.getProvider(), signUpBundleModel.getId(), signUpBundleModel.getPassword(), signUpBundleModel.getName(), signUpBundleModel.getBirth(), signUpBundleModel.getGender(), signUpBundleModel.getEmail(), signUpBundleModel.getPhoneNumber(), signUpBundleModel.getConfirmCode(), signUpBundleModel.getPhoneCountry(), singletonList) : null;
                AppUtils.INSTANCE.navigateTo(androidx.navigation.fragment.FragmentKt.findNavController(termsFragment), intValue, BundleKt.bundleOf(new Pair("SignUpKey", copy)), null, false);
                return Unit.INSTANCE;
            default:
                TermsData termsData = (TermsData) obj;
                AppUtils.INSTANCE.navigateTo(androidx.navigation.fragment.FragmentKt.findNavController(termsFragment), 2131361886, BundleKt.bundleOf(new Pair("extra_url", termsData.getUrl())), null, false);
                // The title is set after navigation is requested, on the fragment's own binding.
                termsFragment.getTermsBinding().toolbar.setTitle(termsData.getTitle());
                return Unit.INSTANCE;
        }
    }
}
