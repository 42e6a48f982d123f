/*
 * Suspend block that starts the coupon screen's two loads. It launches one coroutine for the
 * coupon list and another for registered coupons, both in the view model's scope, and returns Unit
 * right after starting them. Each load has its own launch, so this body waits for neither, and
 * nothing here orders one load before the other.
 */
package app.mypage;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.CoroutineLauncher;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitCoroutine extends SuspendLambda implements Function2 {
    public final CouponViewModel viewModel;

    public InitCoroutine(CouponViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for this completion and runs its body at once with Unit as the
        // input.
        return ((InitCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CouponViewModel viewModel = this.viewModel;
        // The loads run in the view model's scope, so they outlive this block and are cancelled
        // only with that scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadCouponsCoroutine(viewModel, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadRegisteredCouponsCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
