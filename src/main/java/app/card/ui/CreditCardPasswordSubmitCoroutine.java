/*
 * Coroutine body that finishes card password entry: it logs a completion event, picks a title, and
 * starts a second coroutine that submits the confirmed password. The event and title depend on
 * whether the view model started in the UPDATE step; every other step is logged as a registration.
 * It has no suspension points, so invokeSuspend runs straight through and returns Unit.
 */
package app.card.ui;

import androidx.lifecycle.ViewModelKt;

import app.ui.AppViewModel;
import app.common.LocalizedStringResolver;
import kotlin.coroutines.Continuation;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import jalvitro.mobile.domain.attribution.AttributionKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditCardPasswordSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordViewModel viewModel;

    public CreditCardPasswordSubmitCoroutine(PasswordViewModel passwordViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreditCardPasswordSubmitCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the given continuation and runs it with
        // a Unit result.
        return ((CreditCardPasswordSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        PasswordViewModel passwordViewModel = this.viewModel;
        LocalizedStringResolver stringResolver = passwordViewModel.getResourceManager();
        String title;
        if (passwordViewModel.getInitialViewType() == AccountVerificationStep.UPDATE) {
            AppViewModel.logAttributionEvent(passwordViewModel, AttributionKeys.MY_ModifyCreditCardPasswordComplete, null, null, false, false, 22);
            title = stringResolver.getString(2132017959);
        } else {
            AppViewModel.logAttributionEvent(passwordViewModel, AttributionKeys.MY_RegisterCreditCardPasswordComplete, null, null, false, false, 22);
            title = stringResolver.getString(2132017960);
        }
        String value = passwordViewModel.getConfirmText().getValue();
        // An unset confirm text is sent as an empty string rather than null.
        String password = value == null ? "" : value;
        // The submit job runs in the view model's scope, so it is cancelled when the view model is
        // cleared; it receives no completion callback.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(passwordViewModel), null, null, new SubmitCardCoroutine(passwordViewModel, password, null, title, null), 3);
        return Unit.INSTANCE;
    }
}
