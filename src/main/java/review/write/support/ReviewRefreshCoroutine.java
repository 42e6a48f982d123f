/*
 * Coroutine body that ReviewSubmitAction launches in the view model's scope. It sends
 * AppBootstrap.INSTANCE through itself and then finishes. invoke builds a fresh instance through
 * create and runs its invokeSuspend with Unit.
 */
package review.write.support;

import app.dialog.AppBootstrap;
import app.dialog.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored because the body captures nothing. Arity 2 matches the
        // scope-and-continuation shape of Function2.
        return new ReviewRefreshCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReviewRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything is sent.
        kotlin.ResultKt.throwOnFailure(result);
        AppBootstrap channel = AppBootstrap.INSTANCE;
        channel.send(channel);
        return Unit.INSTANCE;
    }

    public ReviewRefreshCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
