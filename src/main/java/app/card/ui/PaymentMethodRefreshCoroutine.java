/*
 * Coroutine body run for the payment method fragment that asks its password setup view model to
 * load data; it never suspends, so each run finishes in one step and returns Unit.
 */
package app.card.ui;

import app.coroutines.Continuation2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import jalvitro.mobile.ui.screen.card.PaymentMethodFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodRefreshCoroutine extends SuspendLambda implements Function2 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodRefreshCoroutine(PaymentMethodFragment paymentMethodFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PaymentMethodRefreshCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for each call, bound to the supplied continuation.
        return ((PaymentMethodRefreshCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((PasswordSetupViewModel) this.fragment.passwordSetupViewModel.getValue()).loadData();
        return Unit.INSTANCE;
    }
}
