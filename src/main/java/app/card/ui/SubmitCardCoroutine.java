/*
 * Coroutine body that decides whether the password step may be skipped and then launches the
 * password check job with that choice. It packages onDone, the view model and the title into a
 * CardConfirmPasswordCoroutine that is handed to the check job. It never suspends itself, and
 * returns Unit after the launch.
 */
package app.card.ui;

import androidx.lifecycle.ViewModelKt;

import confirm.CardConfirmPasswordCoroutine;
import kotlin.coroutines.Continuation;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitCardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordViewModel viewModel;
    public final String password;
    public final Function0 onDone;
    public final String title;

    public SubmitCardCoroutine(PasswordViewModel passwordViewModel, String str, Function0 function0, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = passwordViewModel;
        this.password = str;
        this.onDone = function0;
        this.title = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitCardCoroutine(this.viewModel, this.password, this.onDone, this.title, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitCardCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PasswordViewModel passwordViewModel = this.viewModel;
        Boolean skipValue;
        // In the CREATE step only the agreement checkbox counts; in any other step the stored skip
        // flag wins, and the checkbox is only a fallback when that flag is null.
        if (passwordViewModel.getInitialViewType() == AccountVerificationStep.CREATE) {
            skipValue = passwordViewModel.getAgreeChecked().getValue();
        } else {
            skipValue = passwordViewModel.getPasswordSkipYn();
            if (skipValue == null) {
                skipValue = passwordViewModel.getAgreeChecked().getValue();
            }
        }
        // Null becomes false. For example, an UPDATE step with a null skip flag and a checked box
        // gives true, while a CREATE step with no checkbox value gives false.
        boolean skip = skipValue != null ? skipValue.booleanValue() : false;
        CardConfirmPasswordCoroutine cardConfirmPasswordCoroutine = new CardConfirmPasswordCoroutine(this.onDone, passwordViewModel, this.title);
        // Runs in the view model's scope, so cancellation follows the view model's lifetime.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(passwordViewModel), null, null, new CheckPasswordJob(passwordViewModel, this.password, skip, cardConfirmPasswordCoroutine, null), 3);
        return Unit.INSTANCE;
    }
}
