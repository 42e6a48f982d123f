/*
 * Suspend block that sends the AppBootstrap singleton through that singleton's own send method,
 * then finishes. It keeps no state, so every run does the same thing.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import app.dialog.AppBootstrap;
import app.dialog.EventChannel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every new instance is built with arity 2, which matches the two arguments of invoke.
        return new ReportSuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReportSuspendAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppBootstrap event = AppBootstrap.INSTANCE;
        // The singleton is both the receiver and the payload of send.
        event.send(event);
        return Unit.INSTANCE;
    }

    public ReportSuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
