/*
 * Suspend block bound to a benefit collection fragment that asks its ticket list view model to
 * refresh. It reads the view model from the fragment's lazy holder and starts a
 * RefreshBenefitsCoroutine in the view model's own scope. The refresh therefore belongs to that
 * scope rather than to this block, and this block returns Unit as soon as the launch call returns.
 */
package app.mypage;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.CoroutineLauncher;
import kotlin.ResultKt;

import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectBenefitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsableBenefitCollectionFragment fragment;

    public CollectBenefitCoroutine(UsableBenefitCollectionFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance bound to the same fragment, so the fragment field is
        // never shared state between runs.
        return new CollectBenefitCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance for the given completion and runs its body straight away,
        // always starting from Unit.
        return ((CollectBenefitCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this block was resumed with a failed result, before any view model is
        // touched.
        ResultKt.throwOnFailure(result);
        TicketListViewModel viewModel = this.fragment.viewModelLazy.getValue();
        // The refresh is started in the view model's scope, not in this coroutine's scope, so it
        // keeps running after this body has returned.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshBenefitsCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
