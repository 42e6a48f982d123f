/*
 * Runs an optional Function0 once each time it is invoked with a FlowCollector, as a coroutine
 * body that never suspends.
 */
package app.ui.actions;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionalCallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;


    public OptionalCallbackInvoker(Function0 function0, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.callback = function0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // The collector is not kept; each new instance carries only the same callback.
        return new OptionalCallbackInvoker(this.callback, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OptionalCallbackInvoker) create((FlowCollector) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Function0 function0 = this.callback;
        // A null callback makes the call a no-op that still returns Unit, so callers may pass null
        // when there is nothing to run.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
