/*
 * Stamps the bound HomeViewModel's lastRefreshTime with the current local date and time whenever a
 * DynamicModel value arrives, as a coroutine body that never suspends.
 */
package app.ui.actions;

import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel;

import java.time.LocalDateTime;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LastUpdateTimeSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public LastUpdateTimeSetter(HomeViewModel viewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // The incoming model is dropped because only its arrival matters, so each call yields a
        // fresh instance bound to the same view model.
        return new LastUpdateTimeSetter(this.viewModel, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LastUpdateTimeSetter) create((DynamicModel) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // LocalDateTime.now reads the system clock in the default time zone and keeps no zone, so
        // the stamp shifts if the device zone changes.
        this.viewModel.lastRefreshTime = LocalDateTime.now();
        return Unit.INSTANCE;
    }
}
