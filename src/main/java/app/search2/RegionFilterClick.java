/*
 * Coroutine body that forwards a region filter click to the search view model as
 * onSearchFilterClick with SearchFilterClick.REGION. create copies the lambda for a new
 * continuation while keeping the same fragment, invoke runs create and then invokeSuspend with
 * Unit, and invokeSuspend finishes in one step without suspending. The incoming value is ignored,
 * so every emission triggers the same call.
 */
package app.search2;

import jalvitro.mobile.domain.model.enums.SearchFilterClick;
import jalvitro.mobile.ui.screen.search.SearchFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RegionFilterClick extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchFragment fragment;

    public RegionFilterClick(SearchFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RegionFilterClick(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RegionFilterClick) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, so the click is not forwarded after a failure.
        ResultKt.throwOnFailure(result);
        this.fragment.getNavigator().onSearchFilterClick(SearchFilterClick.REGION);
        return Unit.INSTANCE;
    }
}
