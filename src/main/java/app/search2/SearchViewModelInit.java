/*
 * Coroutine body that calls onFlowStart on the search view model it was built with. create makes a
 * copy holding the same view model for each new continuation, and invoke chains create with
 * invokeSuspend on Unit. invokeSuspend returns Unit in one step without suspending, so each
 * invocation makes exactly one onFlowStart call.
 */
package app.search2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SearchViewModelInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public SearchViewModelInit(SearchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SearchViewModelInit(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SearchViewModelInit) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, so onFlowStart is skipped after a failure.
        ResultKt.throwOnFailure(result);
        this.viewModel.onFlowStart();
        return Unit.INSTANCE;
    }
}
