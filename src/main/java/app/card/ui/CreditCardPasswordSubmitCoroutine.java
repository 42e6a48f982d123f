package app.card.ui;

import androidx.lifecycle.p0_2;

import app.ui.AppViewModel;
import app.common.LocalizedStringResolver;
import app.coroutines.Continuation2;
import core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import jalvitro.mobile.domain.attribution.AttributionKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Records the completion event and picks a title string, then hands the password to
 * SubmitCardCoroutine.
 */
public final class CreditCardPasswordSubmitCoroutine extends SuspendLambda implements Function2 {
    public final PasswordViewModel viewModel;

    public CreditCardPasswordSubmitCoroutine(PasswordViewModel passwordViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new CreditCardPasswordSubmitCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CreditCardPasswordSubmitCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PasswordViewModel passwordViewModel = this.viewModel;
        LocalizedStringResolver stringResolver = passwordViewModel.stringResolver;
        String title;
        // Only UPDATE uses the modify key and title. Every other step, including CREATE, counts as
        // a registration.
        if (passwordViewModel.initialViewType == AccountVerificationStep.UPDATE) {
            AppViewModel.trackAttribution(passwordViewModel, AttributionKeys.MY_ModifyCreditCardPasswordComplete, null, null, false, false, 22);
            title = stringResolver.getString(2132017959);
        } else {
            AppViewModel.trackAttribution(passwordViewModel, AttributionKeys.MY_RegisterCreditCardPasswordComplete, null, null, false, false, 22);
            title = stringResolver.getString(2132017960);
        }
        String value = (String) passwordViewModel.password.getValue();
        // A null password is sent as an empty string rather than stopping the submit.
        String password = value == null ? "" : value;
        // onDone is passed as null. The title resolved above travels with the password.
        CoroutineLauncher.launch(p0_2.i(passwordViewModel), null, null, new SubmitCardCoroutine(passwordViewModel, password, null, title, null), 3);
        return Unit.INSTANCE;
    }
}
